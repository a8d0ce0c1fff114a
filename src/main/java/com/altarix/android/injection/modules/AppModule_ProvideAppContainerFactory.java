/*
 * Dagger factory that hands out AppModule's AppContainer binding, turning a null result into an
 * error.
 */
package com.altarix.android.injection.modules;

import com.altarix.android.utils.views.AppContainer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAppContainerFactory implements Factory<AppContainer> {

    private AppModule module;

    public AppModule_ProvideAppContainerFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    /**
     * Calls the module on every invocation without caching; a null from provideAppContainer makes
     * checkNotNull throw a NullPointerException carrying this message.
     */
    public AppContainer create() {
        return Preconditions.checkNotNull(
                module.provideAppContainer(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AppContainer get() {
        return create();
    }
}
