/*
 * Dagger factory returning AppModule's LayoutInflater binding after a null check.
 */
package com.altarix.android.injection.modules;

import android.view.LayoutInflater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideLayoutInflaterFactory implements Factory<LayoutInflater> {
    public AppModule_ProvideLayoutInflaterFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public LayoutInflater get() {
        return create();
    }

    /**
     * Invokes provideLayoutInflater on every call, which asks LayoutInflater.from for an inflater
     * tied to the App context; nothing is cached here.
     */
    public LayoutInflater create() {
        return Preconditions.checkNotNull(
                module.provideLayoutInflater(), "Cannot return null from a non-@Nullable @Provides method");
    }

    private AppModule module;
}
