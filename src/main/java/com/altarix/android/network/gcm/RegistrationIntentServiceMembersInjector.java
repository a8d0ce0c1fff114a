/*
 * Fills RegistrationIntentService's one injected field. create wraps the provider, and
 * injectMembers writes the provided store into the service's package-visible field. The service
 * reads that field in onHandleIntent to store or remove the token, so the field has to be set
 * before that point.
 */
package com.altarix.android.network.gcm;

import com.altarix.android.memory.PreferenceStore;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets RegistrationIntentService's preference store.
 */
public final class RegistrationIntentServiceMembersInjector implements MembersInjector<RegistrationIntentService> {
  private final Provider<PreferenceStore> memoryOperatorProvider;

  public RegistrationIntentServiceMembersInjector(Provider<PreferenceStore> memoryOperatorProvider) {
    this.memoryOperatorProvider = memoryOperatorProvider;
  }

  public static MembersInjector<RegistrationIntentService> create(Provider<PreferenceStore> memoryOperatorProvider) {
    return new RegistrationIntentServiceMembersInjector(memoryOperatorProvider);
  }

  @Override
  public void injectMembers(RegistrationIntentService instance) {
    // Fails before the provider is asked, so no store is requested for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() runs on every injection. A new service instance asks the provider again.
    instance.memoryOperator = memoryOperatorProvider.get();
  }
}
