/*
 * Adapts NetworkModule.provideHttpStack to Dagger's Factory. Each get resolves an AnalyticsTracker
 * and lets the module build an HttpStack through its builder chain.
 */
package com.altarix.android.injection.modules;

import com.altarix.android.network.analytics.AnalyticsTracker;
import com.altarix.android.network.http.HttpStack;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies HttpStack.
 */
public final class NetworkModule_ProvideHttpStackFactory
        implements Factory<HttpStack> {
    private final NetworkModule module;
    /**
     * In the module, the tracker is applied as the last builder step, after defaults and retries.
     */
    private final Provider<AnalyticsTracker> analyticsTracker;

    public NetworkModule_ProvideHttpStackFactory(
            NetworkModule module,
            Provider<AnalyticsTracker> analyticsTracker) {
        assert module != null;
        this.module = module;
        assert analyticsTracker != null;
        this.analyticsTracker = analyticsTracker;
    }

    @Override
    public HttpStack get() {
        return provideHttpStack();
    }

    public HttpStack provideHttpStack() {
        // The module builds a new stack on every call here, and RequestQueue consumes it in
        // NetworkModule. A null result throws NullPointerException.
        return Preconditions.checkNotNull(
                module.provideHttpStack(analyticsTracker.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HttpStack> create(
            NetworkModule module,
            Provider<AnalyticsTracker> analyticsTracker) {
        return new NetworkModule_ProvideHttpStackFactory(module, analyticsTracker);
    }
}
