/*
 * Adapts NetworkModule.provideEGiftNetworkService to Dagger's Factory for DesignApi. get pulls an
 * ApiRequester, has the module wrap it in a DesignApi and rejects a null result.
 */
package com.altarix.android.injection.modules;

import com.altarix.android.network.account.ApiRequester;
import com.altarix.android.network.account.DesignApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideEGiftNetworkServiceFactory
        implements Factory<DesignApi> {
    private final NetworkModule module;
    /**
     * Resolved per get, so constructing the factory builds no ApiRequester.
     */
    private final Provider<ApiRequester> apiRequester;

    public NetworkModule_ProvideEGiftNetworkServiceFactory(
            NetworkModule module, Provider<ApiRequester> apiRequester) {
        assert module != null;
        this.module = module;
        assert apiRequester != null;
        this.apiRequester = apiRequester;
    }

    @Override
    public DesignApi get() {
        return provideEGiftNetworkService();
    }

    public DesignApi provideEGiftNetworkService() {
        // DesignApi is the type ShoppingExperienceLoader takes in NetworkModule. This method adds
        // no caching, so the module runs on every call.
        return Preconditions.checkNotNull(
                module.provideEGiftNetworkService(apiRequester.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DesignApi> create(
            NetworkModule module, Provider<ApiRequester> apiRequester) {
        return new NetworkModule_ProvideEGiftNetworkServiceFactory(module, apiRequester);
    }
}
