/*
 * Fills the bus and presenter fields of a MessageFragment from two Dagger providers. The create
 * factory builds the injector, and injectMembers asks each provider for a value on every call, so
 * whether fragments share instances is decided by the providers' scope.
 */
package com.altarix.android.ui.virtual.tabs;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.altarix.android.network.bus.EventSink;
import com.altarix.android.ui.virtual.VirtualGiftsPresenter;

public final class MessageFragmentMembersInjector implements MembersInjector<MessageFragment> {
  private final Provider<EventSink> busProvider;
  private final Provider<VirtualGiftsPresenter> virtualGiftsPresenterProvider;
  public MessageFragmentMembersInjector(Provider<EventSink> busProvider, Provider<VirtualGiftsPresenter> virtualGiftsPresenterProvider) { 
    assert busProvider != null;
    this.busProvider = busProvider;
    assert virtualGiftsPresenterProvider != null;
    this.virtualGiftsPresenterProvider = virtualGiftsPresenterProvider;
  }

  public static MembersInjector<MessageFragment> create(Provider<EventSink> busProvider, Provider<VirtualGiftsPresenter> virtualGiftsPresenterProvider){
      return new MessageFragmentMembersInjector(busProvider, virtualGiftsPresenterProvider);
  }
  @Override
  public void injectMembers(MessageFragment instance) {
    // A null fragment fails fast with NullPointerException before any provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.busImplementation = busProvider.get();
    instance.virtualGiftsPresenter = virtualGiftsPresenterProvider.get();
  }

}
