/*
 * Fills PinPopup's bus field. The provider is stored at construction, and each injectMembers call
 * assigns the provider's get() result to the dialog.
 */
package com.altarix.android.ui.wallet.fragments;

import com.altarix.android.network.bus.EventSink;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link PinPopup}.
 *
 */
public final class PinPopup_MembersInjector implements MembersInjector<PinPopup> {
  private final Provider<EventSink> busProvider;

  public PinPopup_MembersInjector(Provider<EventSink> busProvider) {  
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<PinPopup> create(Provider<EventSink> busProvider) {    return new PinPopup_MembersInjector(busProvider);
  }

  @Override
  public void injectMembers(PinPopup instance) {  
    // A null dialog throws before the provider is asked for an event bus.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }    instance.bus = busProvider.get();
  }
}
