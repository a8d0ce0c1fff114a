/*
 * Dagger factory for the ContactPicker binding; each request takes a Handler and an EventSink from
 * their providers and passes both to AppModule.
 */
package com.altarix.android.injection.modules;

import android.os.Handler;

import com.altarix.android.network.bus.EventSink;
import com.altarix.android.ui.shipping.ContactPicker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideContactsAssistantFactory implements Factory<ContactPicker> {
    /**
     * Only references are stored here; neither provider is queried until create runs, so building
     * this factory creates no Handler or EventSink.
     */
    public AppModule_ProvideContactsAssistantFactory(
            AppModule module, Provider<Handler> handlerProvider, Provider<EventSink> eventBusAdapterProvider) {
        assert module != null;
        this.module = module;
        assert handlerProvider != null;
        this.handlerProvider = handlerProvider;
        assert eventBusAdapterProvider != null;
        this.eventBusAdapterProvider = eventBusAdapterProvider;
    }

    @Override
    public ContactPicker get() {
        return create();
    }

    /**
     * The Handler is fetched before the EventSink, matching the parameter order of
     * provideContactsAssistant; each call produces a new ContactPicker, and a null one triggers a
     * NullPointerException.
     */
    public ContactPicker create() {
        return Preconditions.checkNotNull(
                module.provideContactsAssistant(handlerProvider.get(), eventBusAdapterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    private final AppModule module;
    private final Provider<Handler> handlerProvider;
    private final Provider<EventSink> eventBusAdapterProvider;

    public static Factory<ContactPicker> create(
            AppModule module, Provider<Handler> handlerProvider, Provider<EventSink> eventBusAdapterProvider) {
        return new AppModule_ProvideContactsAssistantFactory(
                module, handlerProvider, eventBusAdapterProvider);
    }
}
