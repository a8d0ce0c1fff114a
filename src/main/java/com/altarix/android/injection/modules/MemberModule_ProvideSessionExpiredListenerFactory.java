/*
 * Adapts MemberModule's provideSessionExpiredListener to Dagger's Factory for SessionManager. On
 * each get it feeds the module the EventSink from the stored provider and rejects a null result.
 */
package com.altarix.android.injection.modules;

import com.altarix.android.member.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MemberModule_ProvideSessionExpiredListenerFactory
        implements Factory<SessionManager> {
    private final MemberModule module;
    /**
     * Holds an EventSink provider despite the field name. It is resolved on every get, never at
     * construction.
     */
    private final Provider<com.altarix.android.network.bus.EventSink> networkClient;

    public MemberModule_ProvideSessionExpiredListenerFactory(
            MemberModule module,
            Provider<com.altarix.android.network.bus.EventSink> networkClient) {
        assert module != null;
        this.module = module;
        assert networkClient != null;
        this.networkClient = networkClient;
    }

    @Override
    public SessionManager get() {
        return provideSessionExpiredListener();
    }

    public SessionManager provideSessionExpiredListener() {
        // The module method is called afresh on every get, so any scoping must come from whatever
        // wraps this factory. A null return throws NullPointerException.
        return Preconditions.checkNotNull(
                module.provideSessionExpiredListener(networkClient.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SessionManager> create(
            MemberModule module,
            Provider<com.altarix.android.network.bus.EventSink> networkClient) {
        return new MemberModule_ProvideSessionExpiredListenerFactory(module, networkClient);
    }
}
