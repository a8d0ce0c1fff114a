/*
 * Fills GcmService's one injected field. create wraps the provider in a new injector, and
 * injectMembers asks that provider for a helper and writes it into the service's package-visible
 * field.
 */
package com.altarix.android.network.gcm;


import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets GcmService's contest entry helper.
 */
public final class GcmServiceMembersInjector implements MembersInjector<GcmService> {
  private final Provider<ContestEntryHelper> pushNotificationContestProvider;

  public GcmServiceMembersInjector(Provider<ContestEntryHelper> pushNotificationContestProvider) {
    this.pushNotificationContestProvider = pushNotificationContestProvider;
  }

  public static MembersInjector<GcmService> create(Provider<ContestEntryHelper> pushNotificationContestProvider) {
    return new GcmServiceMembersInjector(pushNotificationContestProvider);
  }

  @Override
  public void injectMembers(GcmService instance) {
    // Fails before the provider is asked, so no helper is created for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() once per injection. Whether two services share one helper depends on how the
    // provider is bound.
    instance.pushNotificationContest = pushNotificationContestProvider.get();
  }
}
