/*
 * Sets a VirtualGiftsTabFragment's event sink and presenter from two Dagger providers, calling
 * get() on each when injectMembers runs.
 */
package com.altarix.android.ui.virtual;

import com.altarix.android.network.bus.EventSink;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VirtualGiftsTabFragmentMembersInjector implements MembersInjector<VirtualGiftsTabFragment> {
  private final Provider<EventSink> bus;

  private final Provider<VirtualGiftsPresenter> presenter;

  /**
   * The asserts guard against null providers only when Java assertions are enabled.
   */
  public VirtualGiftsTabFragmentMembersInjector(Provider<EventSink> bus, Provider<VirtualGiftsPresenter> presenter) {  
    assert bus != null;
    this.bus = bus;
    assert presenter != null;
    this.presenter = presenter;
  }

  public static MembersInjector<VirtualGiftsTabFragment> create(Provider<EventSink> bus, Provider<VirtualGiftsPresenter> presenter) {  
    return new VirtualGiftsTabFragmentMembersInjector(bus, presenter);
  }

  /**
   * A null fragment is rejected with NullPointerException before either provider is called.
   */
  @Override
  public void injectMembers(VirtualGiftsTabFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.busImplementation = bus.get();
    instance.virtualGiftsPresenter = presenter.get();
  }
}
