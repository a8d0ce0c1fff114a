/*
 * Supplies a PostalCodeApi on request. get() takes an ApiRequester from the stored provider,
 * passes it to NetworkModule.provideShippingNetworkService and refuses a null result. Nothing is
 * cached here, so each get() call runs the module method again.
 */
package com.altarix.android.injection.modules;

import com.altarix.android.network.account.ApiRequester;
import com.altarix.android.network.account.PostalCodeApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a PostalCodeApi from an ApiRequester through module.provideShippingNetworkService.
 */
public final class NetworkModule_ProvideShippingNetworkServiceFactory implements Factory<PostalCodeApi> {
  private final NetworkModule module;
  private final Provider<ApiRequester> serviceProvider;

  public NetworkModule_ProvideShippingNetworkServiceFactory(NetworkModule module, Provider<ApiRequester> serviceProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null argument is stored
    // as is and shows up later as a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PostalCodeApi get() {
    return Preconditions.checkNotNull(this.module.provideShippingNetworkService(this.serviceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PostalCodeApi> create(NetworkModule module, Provider<ApiRequester> serviceProvider) {
    return new NetworkModule_ProvideShippingNetworkServiceFactory(module, serviceProvider);
  }
}
