/*
 * Adapts NetworkModule.provideImageUploadService to Dagger's Factory for ImageApi. Each get hands
 * an ApiRequester from the provider to the module and rejects a null result.
 */
package com.altarix.android.injection.modules;

import com.altarix.android.network.account.ApiRequester;
import com.altarix.android.network.account.ImageApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideImageUploadServiceFactory
        implements Factory<ImageApi> {
    private final NetworkModule module;
    /**
     * Resolved lazily on each get, so constructing the factory touches no dependency.
     */
    private final Provider<ApiRequester> apiRequester;

    public NetworkModule_ProvideImageUploadServiceFactory(
            NetworkModule module, Provider<ApiRequester> apiRequester) {
        assert module != null;
        this.module = module;
        assert apiRequester != null;
        this.apiRequester = apiRequester;
    }

    @Override
    public ImageApi get() {
        return provideImageUploadService();
    }

    public ImageApi provideImageUploadService() {
        // Nothing is cached here, so the module builds a new ImageApi per call. A null return
        // throws NullPointerException.
        return Preconditions.checkNotNull(
                module.provideImageUploadService(apiRequester.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ImageApi> create(
            NetworkModule module, Provider<ApiRequester> apiRequester) {
        return new NetworkModule_ProvideImageUploadServiceFactory(module, apiRequester);
    }
}
