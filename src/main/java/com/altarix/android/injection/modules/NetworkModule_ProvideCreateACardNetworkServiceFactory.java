/*
 * Adapts NetworkModule.provideCreateACardNetworkService to Dagger's Factory for ShoppingApi. Each
 * get takes an ApiRequester from the stored provider, lets the module wrap it in a ShoppingApi and
 * rejects a null result.
 */
package com.altarix.android.injection.modules;

import com.altarix.android.network.account.ApiRequester;
import com.altarix.android.network.account.ShoppingApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideCreateACardNetworkServiceFactory
        implements Factory<ShoppingApi> {
    private final NetworkModule module;
    /**
     * Looked up on every get, never in the constructor.
     */
    private final Provider<ApiRequester> apiRequester;

    public NetworkModule_ProvideCreateACardNetworkServiceFactory(
            NetworkModule module, Provider<ApiRequester> apiRequester) {
        assert module != null;
        this.module = module;
        assert apiRequester != null;
        this.apiRequester = apiRequester;
    }

    @Override
    public ShoppingApi get() {
        return provideCreateACardNetworkService();
    }

    public ShoppingApi provideCreateACardNetworkService() {
        // ShoppingApi is the type NetworkModule passes to CartTermsHandler and
        // ExperienceCardsLoader. A null result throws NullPointerException.
        return Preconditions.checkNotNull(
                module.provideCreateACardNetworkService(apiRequester.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ShoppingApi> create(
            NetworkModule module, Provider<ApiRequester> apiRequester) {
        return new NetworkModule_ProvideCreateACardNetworkServiceFactory(module, apiRequester);
    }
}
