/*
 * Adapts NetworkModule.provideCardManagerService to Dagger's Factory for CardWalletApi. Each get
 * fetches an ApiRequester from the stored provider, passes it to the module and rejects a null
 * result.
 */
package com.altarix.android.injection.modules;

import com.altarix.android.network.account.ApiRequester;
import com.altarix.android.network.account.CardWalletApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideCardManagerServiceFactory
        implements Factory<CardWalletApi> {
    private final NetworkModule module;
    /**
     * Resolved lazily on each get rather than in the constructor, so building this factory creates
     * no ApiRequester.
     */
    private final Provider<ApiRequester> apiRequester;

    public NetworkModule_ProvideCardManagerServiceFactory(
            NetworkModule module, Provider<ApiRequester> apiRequester) {
        assert module != null;
        this.module = module;
        assert apiRequester != null;
        this.apiRequester = apiRequester;
    }

    @Override
    public CardWalletApi get() {
        return provideCardManagerService();
    }

    public CardWalletApi provideCardManagerService() {
        // A null return from the module throws NullPointerException carrying the message below.
        return Preconditions.checkNotNull(
                module.provideCardManagerService(apiRequester.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CardWalletApi> create(
            NetworkModule module, Provider<ApiRequester> apiRequester) {
        return new NetworkModule_ProvideCardManagerServiceFactory(module, apiRequester);
    }
}
