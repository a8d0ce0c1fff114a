package com.altarix.android.injection.modules;

import com.a.b.b_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideBusFactory implements Factory<b_2> {
    public AppModule_ProvideBusFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public b_2 get() {
        return create();
    }

    public b_2 create() {
        return Preconditions.checkNotNull(
                module.provideBus(), "Cannot return null from a non-@Nullable @Provides method");
    }

    private final AppModule module;

    public static Factory<b_2> create(AppModule module) {
        return new AppModule_ProvideBusFactory(module);
    }
}
