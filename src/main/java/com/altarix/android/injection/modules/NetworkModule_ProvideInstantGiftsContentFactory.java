/*
 * Adapts NetworkModule.provideInstantGiftsContent to Dagger's Factory for
 * ShoppingExperienceLoader. It keeps providers for EventSink, DesignApi and Gson. get resolves
 * them in that order and passes them to the module, which constructs the loader, then rejects a
 * null result. create mirrors the constructor.
 */
package com.altarix.android.injection.modules;

import com.altarix.android.network.account.DesignApi;
import com.altarix.android.network.bus.EventSink;
import com.altarix.android.network.subscribers.shopping.ShoppingExperienceLoader;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideInstantGiftsContentFactory
        implements Factory<ShoppingExperienceLoader> {
    private final NetworkModule module;
    private final Provider<EventSink> eventSink;
    /**
     * DesignApi is itself built from ApiRequester in NetworkModule, so resolving this provider
     * pulls in the ApiRequester binding.
     */
    private final Provider<DesignApi> designApi;
    private final Provider<Gson> gson;

    public NetworkModule_ProvideInstantGiftsContentFactory(
            NetworkModule module,
            Provider<EventSink> eventSink,
            Provider<DesignApi> designApi,
            Provider<Gson> gson) {
        assert module != null;
        this.module = module;
        assert eventSink != null;
        this.eventSink = eventSink;
        assert designApi != null;
        this.designApi = designApi;
        assert gson != null;
        this.gson = gson;
    }

    @Override
    public ShoppingExperienceLoader get() {
        return provideInstantGiftsContent();
    }

    public ShoppingExperienceLoader provideInstantGiftsContent() {
        // Argument order must match the module signature: EventSink, DesignApi, Gson. The module
        // runs on every call, since nothing is cached here.
        return Preconditions.checkNotNull(
                module.provideInstantGiftsContent(eventSink.get(), designApi.get(), gson.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ShoppingExperienceLoader> create(
            NetworkModule module,
            Provider<EventSink> eventSink,
            Provider<DesignApi> designApi,
            Provider<Gson> gson) {
        return new NetworkModule_ProvideInstantGiftsContentFactory(
                module, eventSink, designApi, gson);
    }
}
