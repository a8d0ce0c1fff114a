/*
 * Adapts NetworkModule.provideGiftCardsNetworkService to Dagger's Factory for ApiRequester, the
 * object that most *Api services in NetworkModule wrap. The constructor keeps four dependency
 * providers unresolved. get resolves them, passes the values to the module in parameter order and
 * rejects a null result. create is a static alias for the constructor.
 */
package com.altarix.android.injection.modules;

import com.altarix.android.network.KeySetStore;
import com.altarix.android.network.account.ApiRequester;
import com.altarix.android.network.account.DefaultDispatcher;
import com.altarix.android.network.bus.EventSink;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideGiftCardsNetworkServiceFactory
        implements Factory<ApiRequester> {
    private final NetworkModule module;
    /**
     * Resolving this provider pulls in the RequestDispatcher, EventSink and Gson bindings that
     * DefaultDispatcher needs.
     */
    private final Provider<DefaultDispatcher> defaultDispatcher;
    /**
     * KeySetStore comes from NetworkModule.provideCookieJar, which builds it from PreferenceStore
     * and Gson.
     */
    private final Provider<KeySetStore> keySetStore;
    private final Provider<Gson> gson;
    private final Provider<EventSink> eventSink;

    public NetworkModule_ProvideGiftCardsNetworkServiceFactory(
            NetworkModule module,
            Provider<DefaultDispatcher> defaultDispatcher,
            Provider<KeySetStore> keySetStore,
            Provider<Gson> gson,
            Provider<EventSink> eventSink) {
        assert module != null;
        this.module = module;
        assert defaultDispatcher != null;
        this.defaultDispatcher = defaultDispatcher;
        assert keySetStore != null;
        this.keySetStore = keySetStore;
        assert gson != null;
        this.gson = gson;
        assert eventSink != null;
        this.eventSink = eventSink;
    }

    @Override
    public ApiRequester get() {
        return provideGiftCardsNetworkService();
    }

    public ApiRequester provideGiftCardsNetworkService() {
        // Resolution order is DefaultDispatcher, KeySetStore, Gson, EventSink. A failure in any
        // provider stops the call before the module runs, and a null result throws
        // NullPointerException.
        return Preconditions.checkNotNull(
                module.provideGiftCardsNetworkService(
                        defaultDispatcher.get(),
                        keySetStore.get(),
                        gson.get(),
                        eventSink.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ApiRequester> create(
            NetworkModule module,
            Provider<DefaultDispatcher> defaultDispatcher,
            Provider<KeySetStore> keySetStore,
            Provider<Gson> gson,
            Provider<EventSink> eventSink) {
        return new NetworkModule_ProvideGiftCardsNetworkServiceFactory(
                module, defaultDispatcher, keySetStore, gson, eventSink);
    }
}
