/*
 * Supplies a SubmissionApi. get() asks clientProvider for an ApiRequester and passes it to
 * NetworkModule.provideSubmissionService. If the module returns null, it throws a
 * NullPointerException with the fixed message.
 */
package com.altarix.android.injection.modules;

import com.altarix.android.network.account.ApiRequester;
import com.altarix.android.network.account.SubmissionApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a SubmissionApi from an ApiRequester through module.provideSubmissionService.
 */
public final class NetworkModule_ProvideSubmissionServiceFactory implements Factory<SubmissionApi> {
  private final Provider<ApiRequester> clientProvider;
  private final NetworkModule module;

  public NetworkModule_ProvideSubmissionServiceFactory(NetworkModule module, Provider<ApiRequester> clientProvider) {
    assert module != null;
    this.module = module;
    // With assertions disabled, as is the Java default, a null provider passes this check and
    // fails only when get() calls it.
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override
  public SubmissionApi get() {
    return Preconditions.checkNotNull(this.module.provideSubmissionService(this.clientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor directly.
   */
  public static Factory<SubmissionApi> create(NetworkModule module, Provider<ApiRequester> clientProvider) {
    return new NetworkModule_ProvideSubmissionServiceFactory(module, clientProvider);
  }
}
