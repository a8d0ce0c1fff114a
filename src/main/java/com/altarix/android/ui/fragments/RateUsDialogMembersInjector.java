/*
 * Fills a RateUsDialog's preference-store and member-store fields from two providers, which are
 * fixed at construction through the constructor or the static create factory. Each injectMembers
 * call asks both providers for a value. Whether the dialog gets a shared or a fresh instance
 * therefore depends on how those providers are scoped.
 */
package com.altarix.android.ui.fragments;

import com.altarix.android.member.MemberStore;
import com.altarix.android.memory.PreferenceStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RateUsDialogMembersInjector implements MembersInjector<RateUsDialog> {
  private final Provider<PreferenceStore> memoryOperatorProvider;

  private final Provider<MemberStore> sessionManagerProvider;

  public RateUsDialogMembersInjector(
      Provider<PreferenceStore> memoryOperatorProvider,
      Provider<MemberStore> sessionManagerProvider) {
    // These asserts check for null only when JVM assertions are enabled. Otherwise a null provider
    // is stored and fails later at get().
    assert memoryOperatorProvider != null;
    this.memoryOperatorProvider = memoryOperatorProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public void injectMembers(RateUsDialog instance) {
    // Rejects a null dialog up front, before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.memoryOperator = memoryOperatorProvider.get();
    instance.memberSessionManager = sessionManagerProvider.get();
  }

  public static MembersInjector<RateUsDialog> create(
      Provider<PreferenceStore> memoryOperatorProvider,
      Provider<MemberStore> sessionManagerProvider) {
      return new RateUsDialogMembersInjector(memoryOperatorProvider, sessionManagerProvider);
  }
}
