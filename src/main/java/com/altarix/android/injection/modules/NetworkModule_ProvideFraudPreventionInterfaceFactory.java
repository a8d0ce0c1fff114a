/*
 * Adapts NetworkModule.provideFraudPreventionInterface to Dagger's Factory for
 * RiskifiedInteractor. The constructor stores the module and the BeaconApi and UuidProvider
 * providers without resolving them. Each get resolves both and hands them to the module. create
 * mirrors the constructor for callers that want the Factory type.
 */
package com.altarix.android.injection.modules;

import com.android.beacon.BeaconApi;
import com.altarix.android.network.fraud.RiskifiedInteractor;
import com.altarix.android.network.fraud.UuidProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies RiskifiedInteractor from BeaconApi and UuidProvider; RequestDispatcher depends on it.
 */
public final class NetworkModule_ProvideFraudPreventionInterfaceFactory
        implements Factory<RiskifiedInteractor> {
    private final NetworkModule module;
    /**
     * In NetworkModule this binding needs nothing but the module and returns a BeaconMain.
     */
    private final Provider<BeaconApi> beaconApi;
    /**
     * In NetworkModule a UuidProvider is built from PreferenceStore, so resolving this provider
     * pulls in that binding too.
     */
    private final Provider<UuidProvider> uuidProvider;

    public NetworkModule_ProvideFraudPreventionInterfaceFactory(
            NetworkModule module,
            Provider<BeaconApi> beaconApi,
            Provider<UuidProvider> uuidProvider) {
        // Assertions fire only when enabled at run time. Without them, a null argument is stored
        // and fails later in get.
        assert module != null;
        this.module = module;
        assert beaconApi != null;
        this.beaconApi = beaconApi;
        assert uuidProvider != null;
        this.uuidProvider = uuidProvider;
    }

    @Override
    public RiskifiedInteractor get() {
        return provideFraudPreventionInterface();
    }

    public RiskifiedInteractor provideFraudPreventionInterface() {
        // The BeaconApi provider resolves before UuidProvider. Each call builds a new
        // RiskifiedInteractorImpl, returned under the interface type. A null result throws
        // NullPointerException.
        return Preconditions.checkNotNull(
                module.provideFraudPreventionInterface(beaconApi.get(), uuidProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RiskifiedInteractor> create(
            NetworkModule module,
            Provider<BeaconApi> beaconApi,
            Provider<UuidProvider> uuidProvider) {
        return new NetworkModule_ProvideFraudPreventionInterfaceFactory(
                module, beaconApi, uuidProvider);
    }
}
