/*
 * Adapts MemberModule's providePushNotificationContest to Dagger's Factory for ContestEntryHelper.
 * The constructor stores the module and three dependency providers without resolving them. Each
 * get resolves all three, passes the values into the module method in a fixed order and rejects a
 * null result. create is a static shortcut to the same constructor.
 */
package com.altarix.android.injection.modules;

import android.os.Handler;

import com.altarix.android.member.MemberStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds ContestEntryHelper through module.providePushNotificationContest from a Handler, an AnalyticsTracker
 * and a MemberStore.
 */
public final class MemberModule_ProvidePushNotificationContestFactory
        implements Factory<com.altarix.android.network.gcm.ContestEntryHelper> {
    private final MemberModule module;
    private final Provider<Handler> handler;
    /**
     * Despite its name, this provider yields an AnalyticsTracker, which is passed as the second
     * argument.
     */
    private final Provider<com.altarix.android.network.analytics.AnalyticsTracker> networkClient;
    /**
     * Yields the MemberStore passed as the third argument.
     */
    private final Provider<MemberStore> contestStore;

    public MemberModule_ProvidePushNotificationContestFactory(
            MemberModule module,
            Provider<Handler> handler,
            Provider<com.altarix.android.network.analytics.AnalyticsTracker> networkClient,
            Provider<MemberStore> contestStore) {
        assert module != null;
        this.module = module;
        assert handler != null;
        this.handler = handler;
        assert networkClient != null;
        this.networkClient = networkClient;
        assert contestStore != null;
        this.contestStore = contestStore;
    }

    @Override
    public com.altarix.android.network.gcm.ContestEntryHelper get() {
        return providePushNotificationContest();
    }

    public com.altarix.android.network.gcm.ContestEntryHelper providePushNotificationContest() {
        // Providers resolve left to right: Handler, then AnalyticsTracker, then MemberStore. A
        // failure in any of them stops the call before the module runs, and a null result throws
        // NullPointerException.
        return Preconditions.checkNotNull(
                module.providePushNotificationContest(
                        handler.get(), networkClient.get(), contestStore.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<com.altarix.android.network.gcm.ContestEntryHelper>
            create(
                    MemberModule module,
                    Provider<Handler> handler,
                    Provider<com.altarix.android.network.analytics.AnalyticsTracker> networkClient,
                    Provider<MemberStore> contestStore) {
        return new MemberModule_ProvidePushNotificationContestFactory(
                module, handler, networkClient, contestStore);
    }
}
