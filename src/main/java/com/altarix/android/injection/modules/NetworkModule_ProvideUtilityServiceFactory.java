/*
 * Supplies an ApplicationApi built from a DefaultDispatcher, a PreferenceStore and a Gson
 * instance. get() fetches all three from providers and passes them to
 * NetworkModule.provideUtilityService. The constructor only stores the module and the three
 * providers, so no dependency is resolved until get() runs. A null result from the module raises a
 * NullPointerException.
 */
package com.altarix.android.injection.modules;

import com.altarix.android.memory.PreferenceStore;
import com.altarix.android.network.account.ApplicationApi;
import com.altarix.android.network.account.DefaultDispatcher;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds an ApplicationApi from a DefaultDispatcher, a PreferenceStore and a Gson through
 * module.provideUtilityService.
 */
public final class NetworkModule_ProvideUtilityServiceFactory implements Factory<ApplicationApi> {
  private final Provider<DefaultDispatcher> configProvider;
  private final Provider<PreferenceStore> deviceContextProvider;
  private final Provider<Gson> gsonProvider;
  private final NetworkModule module;

  /**
   * Provider parameters come in the module method's order: dispatcher, preference store, Gson.
   */
  public NetworkModule_ProvideUtilityServiceFactory(NetworkModule module, Provider<DefaultDispatcher> configProvider, Provider<PreferenceStore> deviceContextProvider, Provider<Gson> gsonProvider) {
    assert module != null;
    this.module = module;
    assert configProvider != null;
    this.configProvider = configProvider;
    assert deviceContextProvider != null;
    this.deviceContextProvider = deviceContextProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ApplicationApi get() {
    // Left-to-right evaluation resolves the DefaultDispatcher first and the Gson last. If one
    // provider throws, the later ones are not asked.
    return Preconditions.checkNotNull(this.module.provideUtilityService(this.configProvider.get(), this.deviceContextProvider.get(), this.gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApplicationApi> create(NetworkModule module, Provider<DefaultDispatcher> configProvider, Provider<PreferenceStore> deviceContextProvider, Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideUtilityServiceFactory(module, configProvider, deviceContextProvider, gsonProvider);
  }
}
