/*
 * Fills the three injectable fields of a PolicyFragment: a RetryView, the EventSink bus and an
 * ApplicationApi. create and the constructor only store the providers. injectMembers hands off to
 * injectFragment, which rejects a null target and then calls each provider's get once, in the
 * order the fields are written.
 */
package com.altarix.android.ui.billing;

import com.altarix.android.network.account.ApplicationApi;
import com.altarix.android.network.bus.EventSink;
import com.altarix.android.utils.views.RetryView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PolicyFragment_MembersInjector implements MembersInjector<PolicyFragment> {
  private final Provider<RetryView> retryViewProvider;

  private final Provider<EventSink> busProvider;

  private final Provider<ApplicationApi> utilityServiceProvider;

  public PolicyFragment_MembersInjector(
      Provider<RetryView> retryViewProvider,
      Provider<EventSink> busProvider,
      Provider<ApplicationApi> utilityServiceProvider) {
    // These asserts reject null providers only when assertions are enabled. Otherwise a null is
    // stored and fails with a NullPointerException at the first injection.
    assert retryViewProvider != null;
    this.retryViewProvider = retryViewProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert utilityServiceProvider != null;
    this.utilityServiceProvider = utilityServiceProvider;
  }

  public static MembersInjector<PolicyFragment> create(Provider<RetryView> retryViewProvider,
      Provider<EventSink> busProvider,
      Provider<ApplicationApi> utilityServiceProvider) {
    return new PolicyFragment_MembersInjector(retryViewProvider, busProvider, utilityServiceProvider);
  }

  @Override
  public void injectMembers(PolicyFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(PolicyFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The writes compile only because these PolicyFragment fields are non-private in the same
    // package. Each injection calls get again, so every PolicyFragment gets whatever its provider
    // returns at that moment.
    instance.retryView = retryViewProvider.get();
    instance.bus = busProvider.get();
    instance.utilityService = utilityServiceProvider.get();
  }
}
