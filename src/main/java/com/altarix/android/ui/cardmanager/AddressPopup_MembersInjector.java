/*
 * Dagger MembersInjector for AddressPopup: it keeps two providers and, on each injection, assigns
 * the popup's bus and zipEntryMonitor fields from fresh get() calls.
 */
package com.altarix.android.ui.cardmanager;

import com.altarix.android.network.bus.EventSink;
import com.altarix.android.utils.TextFormatWatcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressPopup_MembersInjector implements MembersInjector<AddressPopup> {
  private final Provider<EventSink> busProvider;
  private final Provider<TextFormatWatcher> zipEntryMonitorProvider;

  public AddressPopup_MembersInjector(
      Provider<EventSink> busProvider, Provider<TextFormatWatcher> zipEntryMonitorProvider) {
    // These asserts run only with assertions enabled; otherwise a null provider fails at its first
    // get().
    assert busProvider != null;
    this.busProvider = busProvider;
    assert zipEntryMonitorProvider != null;
    this.zipEntryMonitorProvider = zipEntryMonitorProvider;
  }

  public static MembersInjector<AddressPopup> create(
      Provider<EventSink> busProvider, Provider<TextFormatWatcher> zipEntryMonitorProvider) {
    return new AddressPopup_MembersInjector(busProvider, zipEntryMonitorProvider);
  }

  @Override
  public void injectMembers(AddressPopup instance) {
    injectPopup(instance);
  }

  public void injectPopup(AddressPopup instance) {
    // A null popup throws before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bus = busProvider.get();
    instance.zipEntryMonitor = zipEntryMonitorProvider.get();
  }
}
