/*
 * Supplies a UuidProvider from a PreferenceStore. get() fetches the store from
 * deviceContextProvider, hands it to NetworkModule.provideUUIDProvider and rejects a null result.
 */
package com.altarix.android.injection.modules;

import com.altarix.android.memory.PreferenceStore;
import com.altarix.android.network.fraud.UuidProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a UuidProvider from a PreferenceStore through module.provideUUIDProvider.
 */
public final class NetworkModule_ProvideUUIDProviderFactory implements Factory<UuidProvider> {
  private final Provider<PreferenceStore> deviceContextProvider;
  private final NetworkModule module;

  public NetworkModule_ProvideUUIDProviderFactory(NetworkModule module, Provider<PreferenceStore> deviceContextProvider) {
    assert module != null;
    this.module = module;
    assert deviceContextProvider != null;
    this.deviceContextProvider = deviceContextProvider;
  }

  @Override
  public UuidProvider get() {
    // The factory keeps no UuidProvider of its own and asks the module again on each call. Any
    // sharing of one instance must come from the module method or from whatever calls get().
    return Preconditions.checkNotNull(this.module.provideUUIDProvider(this.deviceContextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UuidProvider> create(NetworkModule module, Provider<PreferenceStore> deviceContextProvider) {
    return new NetworkModule_ProvideUUIDProviderFactory(module, deviceContextProvider);
  }
}
