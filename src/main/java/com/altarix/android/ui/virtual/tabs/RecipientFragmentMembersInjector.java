/*
 * Fills three fields of a RecipientFragment from Dagger providers: the event bus, the contact
 * picker and the virtual gifts presenter. The constructor checks the providers only with assert,
 * which runs only when assertions are enabled. injectMembers then pulls one value from each
 * provider, in field order.
 */
package com.altarix.android.ui.virtual.tabs;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.altarix.android.network.bus.EventSink;
import com.altarix.android.ui.shipping.ContactPicker;
import com.altarix.android.ui.virtual.VirtualGiftsPresenter;

public final class RecipientFragmentMembersInjector implements MembersInjector<RecipientFragment> {
  private final Provider<EventSink> busProvider;
  private final Provider<ContactPicker> contactsAssistantProvider;
  private final Provider<VirtualGiftsPresenter> virtualGiftsPresenterProvider;
  public RecipientFragmentMembersInjector(Provider<EventSink> busProvider, Provider<ContactPicker> contactsAssistantProvider, Provider<VirtualGiftsPresenter> virtualGiftsPresenterProvider) { 
    assert busProvider != null;
    this.busProvider = busProvider;
    assert contactsAssistantProvider != null;
    this.contactsAssistantProvider = contactsAssistantProvider;
    assert virtualGiftsPresenterProvider != null;
    this.virtualGiftsPresenterProvider = virtualGiftsPresenterProvider;
  }

  public static MembersInjector<RecipientFragment> create(Provider<EventSink> busProvider, Provider<ContactPicker> contactsAssistantProvider, Provider<VirtualGiftsPresenter> virtualGiftsPresenterProvider){
      return new RecipientFragmentMembersInjector(busProvider, contactsAssistantProvider, virtualGiftsPresenterProvider);
  }
  @Override
  public void injectMembers(RecipientFragment instance) {
    // A null fragment throws NullPointerException before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get runs on every injection, so whether two fragments share an instance depends on how each
    // provider is scoped.
    instance.busImplementation = busProvider.get();
    instance.contactsAssistant = contactsAssistantProvider.get();
    instance.virtualGiftsPresenter = virtualGiftsPresenterProvider.get();
  }

}
