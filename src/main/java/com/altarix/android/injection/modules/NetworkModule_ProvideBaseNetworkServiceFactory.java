/*
 * Adapts NetworkModule.provideBaseNetworkService to Dagger's Factory for DefaultDispatcher. The
 * constructor stores the module and three providers. get resolves those providers and hands the
 * values to the module, which builds the dispatcher, and a null result is rejected. create is a
 * static alias for the constructor.
 */
package com.altarix.android.injection.modules;

import com.altarix.android.network.RequestDispatcher;
import com.altarix.android.network.account.DefaultDispatcher;
import com.altarix.android.network.bus.EventSink;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideBaseNetworkServiceFactory
        implements Factory<DefaultDispatcher> {
    private final NetworkModule module;
    /**
     * This is the heaviest dependency, because RequestDispatcher itself needs a RequestQueue and a
     * RiskifiedInteractor.
     */
    private final Provider<RequestDispatcher> requestDispatcher;
    private final Provider<EventSink> eventSink;
    private final Provider<Gson> gson;

    public NetworkModule_ProvideBaseNetworkServiceFactory(
            NetworkModule module,
            Provider<RequestDispatcher> requestDispatcher,
            Provider<EventSink> eventSink,
            Provider<Gson> gson) {
        assert module != null;
        this.module = module;
        assert requestDispatcher != null;
        this.requestDispatcher = requestDispatcher;
        assert eventSink != null;
        this.eventSink = eventSink;
        assert gson != null;
        this.gson = gson;
    }

    @Override
    public DefaultDispatcher get() {
        return provideBaseNetworkService();
    }

    public DefaultDispatcher provideBaseNetworkService() {
        // Arguments resolve in the order RequestDispatcher, EventSink, Gson. get does no caching,
        // so the module runs on every call and any @Singleton reuse has to be applied around this
        // factory.
        return Preconditions.checkNotNull(
                module.provideBaseNetworkService(
                        requestDispatcher.get(), eventSink.get(), gson.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DefaultDispatcher> create(
            NetworkModule module,
            Provider<RequestDispatcher> requestDispatcher,
            Provider<EventSink> eventSink,
            Provider<Gson> gson) {
        return new NetworkModule_ProvideBaseNetworkServiceFactory(
                module, requestDispatcher, eventSink, gson);
    }
}
