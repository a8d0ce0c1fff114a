/*
 * Supplies a CategoryApi by fetching an ApiRequester from clientProvider and passing it to
 * NetworkModule.provideShoppingExperienceService. It fails with a NullPointerException if the
 * module returns null.
 */
package com.altarix.android.injection.modules;

import com.altarix.android.network.account.ApiRequester;
import com.altarix.android.network.account.CategoryApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a CategoryApi from an ApiRequester through module.provideShoppingExperienceService.
 */
public final class NetworkModule_ProvideShoppingExperienceServiceFactory implements Factory<CategoryApi> {
  private final Provider<ApiRequester> clientProvider;
  private final NetworkModule module;

  public NetworkModule_ProvideShoppingExperienceServiceFactory(NetworkModule module, Provider<ApiRequester> clientProvider) {
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override
  public CategoryApi get() {
    // The requester is fetched anew on every call, so the module gets whatever clientProvider
    // returns at that moment, shared or not.
    return Preconditions.checkNotNull(this.module.provideShoppingExperienceService(this.clientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shorthand for the constructor.
   */
  public static Factory<CategoryApi> create(NetworkModule module, Provider<ApiRequester> clientProvider) {
    return new NetworkModule_ProvideShoppingExperienceServiceFactory(module, clientProvider);
  }
}
