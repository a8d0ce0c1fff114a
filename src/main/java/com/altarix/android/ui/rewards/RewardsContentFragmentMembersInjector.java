/*
 * Injects a RewardsContentFragment by resolving three providers with get() and assigning them to
 * the fragment's package-visible fields. Unlike the activity injector, it does no base-class
 * injection step. create and the constructor only store the providers, and resolution happens in
 * injectFragment.
 */
package com.altarix.android.ui.rewards;

import com.altarix.android.member.MemberStore;
import com.altarix.android.member.SessionState;
import com.altarix.android.network.bus.EventSink;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RewardsContentFragmentMembersInjector
    implements MembersInjector<RewardsContentFragment> {
  private final Provider<EventSink> busImplementation;

  private final Provider<MemberStore> memberSessionManager;

  private final Provider<SessionState> consumerInfoController;

  public RewardsContentFragmentMembersInjector(
      Provider<EventSink> busImplementationProvider,
      Provider<MemberStore> memberSessionManagerProvider,
      Provider<SessionState> consumerInfoControllerProvider) {
    // Each assert runs only with assertions enabled. A null provider otherwise fails later, at its
    // get() call in injectFragment.
    assert busImplementationProvider != null;
    this.busImplementation = busImplementationProvider;
    assert memberSessionManagerProvider != null;
    this.memberSessionManager = memberSessionManagerProvider;
    assert consumerInfoControllerProvider != null;
    this.consumerInfoController = consumerInfoControllerProvider;
  }

  public static MembersInjector<RewardsContentFragment> create(
      Provider<EventSink> busImplementationProvider,
      Provider<MemberStore> memberSessionManagerProvider,
      Provider<SessionState> consumerInfoControllerProvider) {
    return new RewardsContentFragmentMembersInjector(
        busImplementationProvider, memberSessionManagerProvider, consumerInfoControllerProvider);
  }

  @Override
  public void injectMembers(RewardsContentFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(RewardsContentFragment instance) {
    // The null check comes first, so a null fragment causes no provider resolution at all.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every call resolves each provider again. Two fragments receive the same objects only if the
    // provider returns a shared instance.
    instance.busImplementation = busImplementation.get();
    instance.memberSessionManager = memberSessionManager.get();
    instance.consumerInfoController = consumerInfoController.get();
  }
}
