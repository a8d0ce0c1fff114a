/*
 * Adapts NetworkModule.provideRequestQueue to Dagger's Factory for Volley's RequestQueue. Each get
 * resolves a Context and an HttpStack and lets the module create the queue, rejecting a null
 * result.
 */
package com.altarix.android.injection.modules;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.altarix.android.network.http.HttpStack;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideRequestQueueFactory
        implements Factory<RequestQueue> {
    private final NetworkModule module;
    /**
     * The Context is passed straight to Volley.newRequestQueue, which uses it to set up the
     * queue's disk cache.
     */
    private final Provider<Context> context;
    private final Provider<HttpStack> httpStack;

    public NetworkModule_ProvideRequestQueueFactory(
            NetworkModule module, Provider<Context> context, Provider<HttpStack> httpStack) {
        assert module != null;
        this.module = module;
        assert context != null;
        this.context = context;
        assert httpStack != null;
        this.httpStack = httpStack;
    }

    @Override
    public RequestQueue get() {
        return provideRequestQueue();
    }

    public RequestQueue provideRequestQueue() {
        // Nothing is cached here: each call makes the module create and start another queue, so
        // reuse depends on the @Singleton scope applied around this factory.
        return Preconditions.checkNotNull(
                module.provideRequestQueue(context.get(), httpStack.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RequestQueue> create(
            NetworkModule module, Provider<Context> context, Provider<HttpStack> httpStack) {
        return new NetworkModule_ProvideRequestQueueFactory(module, context, httpStack);
    }
}
