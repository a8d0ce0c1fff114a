/*
 * Adapts MemberModule to Dagger's Factory interface for CardSelection. get delegates to
 * providePaymentMethodManager, which calls the module on every call and rejects a null result.
 */
package com.altarix.android.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies CardSelection by calling module.providePaymentMethodManager, the only module method this
 * class uses.
 */
public final class MemberModule_ProvidePaymentMethodManagerFactory
        implements Factory<com.altarix.android.member.CardSelection> {
    private final MemberModule module;

    public MemberModule_ProvidePaymentMethodManagerFactory(MemberModule module) {
        // The assert runs only when the JVM enables assertions. Without that, a null module is
        // stored here and only fails later with a NullPointerException inside get.
        assert module != null;
        this.module = module;
    }

    @Override
    public com.altarix.android.member.CardSelection get() {
        return providePaymentMethodManager();
    }

    public com.altarix.android.member.CardSelection providePaymentMethodManager() {
        // Nothing is cached here, so the module method runs again on every call. A null return
        // throws NullPointerException carrying the message below.
        return Preconditions.checkNotNull(
                module.providePaymentMethodManager(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<com.altarix.android.member.CardSelection> create(MemberModule module) {
        return new MemberModule_ProvidePaymentMethodManagerFactory(module);
    }
}
