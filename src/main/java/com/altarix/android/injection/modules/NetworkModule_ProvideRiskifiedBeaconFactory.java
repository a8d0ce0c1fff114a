package com.altarix.android.injection.modules;

import com.android.beacon.BeaconApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies BeaconApi; it needs nothing but the module.
 */
public final class NetworkModule_ProvideRiskifiedBeaconFactory
        implements Factory<BeaconApi> {
    private final NetworkModule module;

    public NetworkModule_ProvideRiskifiedBeaconFactory(NetworkModule module) {
        // Runs only with assertions enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public BeaconApi get() {
        return provideRiskifiedBeacon();
    }

    public BeaconApi provideRiskifiedBeacon() {
        // Each call returns a new BeaconMain typed as BeaconApi. A null result throws NullPointerException.
        return Preconditions.checkNotNull(
                module.provideRiskifiedBeacon(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BeaconApi> create(NetworkModule module) {
        return new NetworkModule_ProvideRiskifiedBeaconFactory(module);
    }
}
