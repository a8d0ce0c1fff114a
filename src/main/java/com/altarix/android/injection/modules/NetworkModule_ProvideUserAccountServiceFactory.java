/*
 * Supplies an AccountApi by fetching an ApiRequester from clientProvider and passing it to
 * NetworkModule.provideUserAccountService. A null return becomes a NullPointerException.
 */
package com.altarix.android.injection.modules;

import com.altarix.android.network.account.AccountApi;
import com.altarix.android.network.account.ApiRequester;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds an AccountApi from an ApiRequester through module.provideUserAccountService.
 */
public final class NetworkModule_ProvideUserAccountServiceFactory implements Factory<AccountApi> {
  private final Provider<ApiRequester> clientProvider;
  private final NetworkModule module;

  public NetworkModule_ProvideUserAccountServiceFactory(NetworkModule module, Provider<ApiRequester> clientProvider) {
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override
  public AccountApi get() {
    // The requester is resolved inside get(), not in the constructor, so building the factory does
    // not touch clientProvider. The first lookup happens on the first get() call.
    return Preconditions.checkNotNull(this.module.provideUserAccountService(this.clientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shorthand for the constructor, with the same argument order.
   */
  public static Factory<AccountApi> create(NetworkModule module, Provider<ApiRequester> clientProvider) {
    return new NetworkModule_ProvideUserAccountServiceFactory(module, clientProvider);
  }
}
