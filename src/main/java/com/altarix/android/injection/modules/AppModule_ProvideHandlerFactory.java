/*
 * Dagger factory for AppModule's Handler binding, null-checked.
 */
package com.altarix.android.injection.modules;

import android.os.Handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideHandlerFactory implements Factory<Handler> {
    public AppModule_ProvideHandlerFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Handler get() {
        return create();
    }

    /**
     * Each call yields a new Handler on the main looper, since provideHandler constructs one; the
     * instances differ, but all of them post to the same main thread.
     */
    public Handler create() {
        return Preconditions.checkNotNull(
                module.provideHandler(), "Cannot return null from a non-@Nullable @Provides method");
    }

    private final AppModule module;

    public static Factory<Handler> create(AppModule module) {
        return new AppModule_ProvideHandlerFactory(module);
    }
}
