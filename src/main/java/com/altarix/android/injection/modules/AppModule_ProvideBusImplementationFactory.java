package com.altarix.android.injection.modules;

import com.squareup.otto.Bus;
import com.altarix.android.network.bus.EventSink;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideBusImplementationFactory implements Factory<EventSink> {
    /**
     * The Bus provider is resolved only inside create(). Construction therefore does not build the
     * Bus instance.
     */
    public AppModule_ProvideBusImplementationFactory(AppModule module, Provider<Bus> busProvider) {
        assert module != null;
        this.module = module;
        assert busProvider != null;
        this.busProvider = busProvider;
    }

    @Override
    public EventSink get() {
        return create();
    }

    public EventSink create() {
        // The Bus value is fetched before provideBusImplementation runs, and that method returns
        // the shared EventSink.DEFAULT.
        return Preconditions.checkNotNull(
                module.provideBusImplementation(busProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    private final AppModule module;
    private final Provider<Bus> busProvider;

    public static Factory<EventSink> create(AppModule module, Provider<Bus> busProvider) {
        return new AppModule_ProvideBusImplementationFactory(module, busProvider);
    }
}
