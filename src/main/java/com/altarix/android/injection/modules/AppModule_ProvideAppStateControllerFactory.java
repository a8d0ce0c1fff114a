/*
 * Dagger factory for the AppStarter binding: it holds AppModule plus one provider per dependency
 * and, on each request, pulls a value from every provider and hands them to
 * provideAppStateController. The static create and the constructor build the same object, and get
 * simply delegates to create.
 */
package com.altarix.android.injection.modules;

import com.android.volley.RequestQueue;
import com.altarix.android.appstate.AppStarter;
import com.altarix.android.member.SessionManager;
import com.altarix.android.memory.PreferenceStore;
import com.altarix.android.network.analytics.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppStateControllerFactory implements Factory<AppStarter> {
    /**
     * The null checks are assert statements, which run only when assertions are enabled; otherwise
     * a null provider is stored and fails later, when create calls get on it.
     */
    public AppModule_ProvideAppStateControllerFactory(
            AppModule module,
            Provider<RequestQueue> requestQueueProvider,
            Provider<PreferenceStore> preferenceStoreProvider,
            Provider<AnalyticsTracker> networkServiceProvider,
            Provider<SessionManager> dataManagerProvider) {
        assert module != null;
        this.module = module;
        assert requestQueueProvider != null;
        this.requestQueueProvider = requestQueueProvider;
        assert preferenceStoreProvider != null;
        this.preferenceStoreProvider = preferenceStoreProvider;
        assert networkServiceProvider != null;
        this.networkServiceProvider = networkServiceProvider;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public AppStarter get() {
        return create();
    }

    /**
     * Arguments are fetched in parameter order: request queue, preference store, analytics
     * tracker, session manager. Nothing is cached, and the module method constructs a new
     * AppStarter, so each call yields a distinct object.
     */
    public AppStarter create() {
        return Preconditions.checkNotNull(
                module.provideAppStateController(
                        requestQueueProvider.get(),
                        preferenceStoreProvider.get(),
                        networkServiceProvider.get(),
                        dataManagerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Field names follow AppModule's parameter names, so networkServiceProvider is the one that
     * supplies the AnalyticsTracker.
     */
    private final Provider<RequestQueue> requestQueueProvider;
    private final Provider<PreferenceStore> preferenceStoreProvider;
    private final Provider<AnalyticsTracker> networkServiceProvider;
    private final Provider<SessionManager> dataManagerProvider;
    private final AppModule module;

    public static Factory<AppStarter> create(
            AppModule module,
            Provider<RequestQueue> requestQueueProvider,
            Provider<PreferenceStore> preferenceStoreProvider,
            Provider<AnalyticsTracker> networkServiceProvider,
            Provider<SessionManager> dataManagerProvider) {
        return new AppModule_ProvideAppStateControllerFactory(
                module,
                requestQueueProvider,
                preferenceStoreProvider,
                networkServiceProvider,
                dataManagerProvider);
    }
}
