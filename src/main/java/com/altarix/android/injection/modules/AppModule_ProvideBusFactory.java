/*
 * Dagger factory for AppModule's Bus binding, with a null check on the result.
 */
package com.altarix.android.injection.modules;

import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideBusFactory implements Factory<Bus> {
    public AppModule_ProvideBusFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Bus get() {
        return create();
    }

    /**
     * provideBus constructs a fresh Bus on each call, so two create calls give two separate buses,
     * and events posted on one never reach subscribers of the other.
     */
    public Bus create() {
        return Preconditions.checkNotNull(
                module.provideBus(), "Cannot return null from a non-@Nullable @Provides method");
    }

    private final AppModule module;

    public static Factory<Bus> create(AppModule module) {
        return new AppModule_ProvideBusFactory(module);
    }
}
