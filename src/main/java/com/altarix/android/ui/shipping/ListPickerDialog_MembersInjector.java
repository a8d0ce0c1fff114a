/*
 * Fills the three injected fields of a ListPickerDialog from providers, making one get() per field
 * on every injectMembers call, with create as the static factory for the injector.
 */
package com.altarix.android.ui.shipping;

import com.altarix.android.member.CardSelection;
import com.altarix.android.member.SessionState;
import com.altarix.android.network.bus.EventSink;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListPickerDialog_MembersInjector implements MembersInjector<ListPickerDialog> {
  private final Provider<EventSink> busProvider;

  private final Provider<CardSelection> paymentMethodManagerProvider;

  private final Provider<SessionState> consumerInfoControllerProvider;

  public ListPickerDialog_MembersInjector(
      Provider<EventSink> busProvider,
      Provider<CardSelection> paymentMethodManagerProvider,
      Provider<SessionState> consumerInfoControllerProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // only fails once injectMembers calls it.
    assert busProvider != null;
    this.busProvider = busProvider;
    assert paymentMethodManagerProvider != null;
    this.paymentMethodManagerProvider = paymentMethodManagerProvider;
    assert consumerInfoControllerProvider != null;
    this.consumerInfoControllerProvider = consumerInfoControllerProvider;
  }

  public static MembersInjector<ListPickerDialog> create(
      Provider<EventSink> busProvider,
      Provider<CardSelection> paymentMethodManagerProvider,
      Provider<SessionState> consumerInfoControllerProvider) {
    return new ListPickerDialog_MembersInjector(
      busProvider, paymentMethodManagerProvider, consumerInfoControllerProvider);
  }

  @Override
  public void injectMembers(ListPickerDialog instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct field writes require these three fields to be non-private in ListPickerDialog; each
    // injection makes fresh get() calls.
    instance.bus = busProvider.get();
    instance.paymentMethodManager = paymentMethodManagerProvider.get();
    instance.consumerInfoController = consumerInfoControllerProvider.get();
  }
}
