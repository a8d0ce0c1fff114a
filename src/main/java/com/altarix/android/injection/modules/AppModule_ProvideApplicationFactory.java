/*
 * Dagger factory that returns the Context binding from AppModule, which is the App object the
 * module was built with.
 */
package com.altarix.android.injection.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideApplicationFactory implements Factory<Context> {
    public AppModule_ProvideApplicationFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Context get() {
        return create();
    }

    /**
     * Because provideApplication returns the stored App, every call yields that same object; a
     * null App fails here with a NullPointerException.
     */
    public Context create() {
        return Preconditions.checkNotNull(
                module.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
    }

    private final AppModule module;

    public static Factory<Context> create(AppModule module) {
        return new AppModule_ProvideApplicationFactory(module);
    }
}
