/*
 * Adapts NetworkModule.provideNetwork to Dagger's Factory for RequestDispatcher. get resolves a
 * RequestQueue and a RiskifiedInteractor, passes them to the module in that order and rejects a
 * null result. create is a static alias for the constructor.
 */
package com.altarix.android.injection.modules;

import com.android.volley.RequestQueue;
import com.altarix.android.network.RequestDispatcher;
import com.altarix.android.network.fraud.RiskifiedInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideNetworkFactory
        implements Factory<RequestDispatcher> {
    private final NetworkModule module;
    /**
     * Its binding in NetworkModule creates and starts a Volley queue from a Context and an
     * HttpStack.
     */
    private final Provider<RequestQueue> requestQueue;
    /**
     * Its binding wraps BeaconApi and UuidProvider in a RiskifiedInteractorImpl.
     */
    private final Provider<RiskifiedInteractor> riskifiedInteractor;

    public NetworkModule_ProvideNetworkFactory(
            NetworkModule module,
            Provider<RequestQueue> requestQueue,
            Provider<RiskifiedInteractor> riskifiedInteractor) {
        assert module != null;
        this.module = module;
        assert requestQueue != null;
        this.requestQueue = requestQueue;
        assert riskifiedInteractor != null;
        this.riskifiedInteractor = riskifiedInteractor;
    }

    @Override
    public RequestDispatcher get() {
        return provideNetwork();
    }

    public RequestDispatcher provideNetwork() {
        // The queue resolves before the interactor, and the module is called afresh on every get.
        // A null return throws NullPointerException.
        return Preconditions.checkNotNull(
                module.provideNetwork(requestQueue.get(), riskifiedInteractor.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RequestDispatcher> create(
            NetworkModule module,
            Provider<RequestQueue> requestQueue,
            Provider<RiskifiedInteractor> riskifiedInteractor) {
        return new NetworkModule_ProvideNetworkFactory(module, requestQueue, riskifiedInteractor);
    }
}
