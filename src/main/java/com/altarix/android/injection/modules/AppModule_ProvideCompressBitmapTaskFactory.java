/*
 * Dagger factory for the ImageUploader binding, which needs the EventSink from its provider along
 * with the App held by AppModule.
 */
package com.altarix.android.injection.modules;

import com.altarix.android.network.bus.EventSink;
import com.altarix.android.utils.ImageUploader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideCompressBitmapTaskFactory implements Factory<ImageUploader> {
    /**
     * These asserts guard against null arguments only when assertions are enabled.
     */
    public AppModule_ProvideCompressBitmapTaskFactory(AppModule module, Provider<EventSink> eventBusAdapterProvider) {
        assert module != null;
        this.module = module;
        assert eventBusAdapterProvider != null;
        this.eventBusAdapterProvider = eventBusAdapterProvider;
    }

    @Override
    public ImageUploader get() {
        return create();
    }

    /**
     * The EventSink is fetched from its provider first, then passed to provideCompressBitmapTask,
     * which creates a new ImageUploader on each call; a null result throws a NullPointerException.
     */
    public ImageUploader create() {
        return Preconditions.checkNotNull(
                module.provideCompressBitmapTask(eventBusAdapterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    private final AppModule module;
    private final Provider<EventSink> eventBusAdapterProvider;

    public static Factory<ImageUploader> create(AppModule module,
                                                Provider<EventSink> eventBusAdapterProvider) {
        return new AppModule_ProvideCompressBitmapTaskFactory(module, eventBusAdapterProvider);
    }
}
