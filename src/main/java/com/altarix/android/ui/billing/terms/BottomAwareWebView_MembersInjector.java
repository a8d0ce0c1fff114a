/*
 * Sets the bus field of a BottomAwareWebView from an EventSink provider. injectMembers delegates
 * to injectView, which rejects a null view and then calls get once per injection.
 */
package com.altarix.android.ui.billing.terms;

import com.altarix.android.network.bus.EventSink;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BottomAwareWebView_MembersInjector implements MembersInjector<BottomAwareWebView> {
  private final Provider<EventSink> busProvider;

  public BottomAwareWebView_MembersInjector(Provider<EventSink> busProvider) {
    // The null check runs only with assertions enabled; otherwise a null provider fails at get.
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<BottomAwareWebView> create(Provider<EventSink> busProvider) {
    return new BottomAwareWebView_MembersInjector(busProvider);
  }

  @Override
  public void injectMembers(BottomAwareWebView instance) {
    injectView(instance);
  }

  public void injectView(BottomAwareWebView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is package-visible in BottomAwareWebView, which is what lets this class assign it.
    instance.busImplementation = busProvider.get();
  }
}
