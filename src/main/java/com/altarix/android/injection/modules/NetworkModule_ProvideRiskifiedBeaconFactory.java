package com.altarix.android.injection.modules;

import com.android.beacon.b_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies b_2; it needs nothing but the module.
 */
public final class NetworkModule_ProvideRiskifiedBeaconFactory
        implements Factory<b_2> {
    private final NetworkModule module;

    public NetworkModule_ProvideRiskifiedBeaconFactory(NetworkModule module) {
        // Runs only with assertions enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public b_2 get() {
        return provideRiskifiedBeacon();
    }

    public b_2 provideRiskifiedBeacon() {
        // Each call returns a new a_2 typed as b_2. A null result throws NullPointerException.
        return Preconditions.checkNotNull(
                module.provideRiskifiedBeacon(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<b_2> create(NetworkModule module) {
        return new NetworkModule_ProvideRiskifiedBeaconFactory(module);
    }
}
