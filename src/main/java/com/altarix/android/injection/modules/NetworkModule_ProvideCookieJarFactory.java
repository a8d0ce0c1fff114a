/*
 * Adapts NetworkModule.provideCookieJar to Dagger's Factory for KeySetStore. On each get it passes
 * a PreferenceStore and a Gson from its providers into the module and rejects a null result.
 */
package com.altarix.android.injection.modules;

import com.altarix.android.memory.PreferenceStore;
import com.altarix.android.network.KeySetStore;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideCookieJarFactory
        implements Factory<KeySetStore> {
    private final NetworkModule module;
    /**
     * Passed first here, but the module then hands it to KeySetStore second, after Gson.
     */
    private final Provider<PreferenceStore> preferenceStore;
    private final Provider<Gson> gson;

    public NetworkModule_ProvideCookieJarFactory(
            NetworkModule module,
            Provider<PreferenceStore> preferenceStore,
            Provider<Gson> gson) {
        assert module != null;
        this.module = module;
        assert preferenceStore != null;
        this.preferenceStore = preferenceStore;
        assert gson != null;
        this.gson = gson;
    }

    @Override
    public KeySetStore get() {
        return provideCookieJar();
    }

    public KeySetStore provideCookieJar() {
        // Providers resolve PreferenceStore first, then Gson. The module method runs again on
        // every call, so this factory on its own yields a new KeySetStore each time.
        return Preconditions.checkNotNull(
                module.provideCookieJar(preferenceStore.get(), gson.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<KeySetStore> create(
            NetworkModule module,
            Provider<PreferenceStore> preferenceStore,
            Provider<Gson> gson) {
        return new NetworkModule_ProvideCookieJarFactory(module, preferenceStore, gson);
    }
}
