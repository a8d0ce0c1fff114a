/*
 * Supplies a CardScanner. get() fetches an EventSink and a Handler from their providers and passes
 * them to ViewModule.provideCardIOImplementation, which builds the scanner. A null return throws a
 * NullPointerException.
 */
package com.altarix.android.injection.modules;

import android.os.Handler;

import com.altarix.android.network.bus.EventSink;
import com.altarix.android.utils.CardScanner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModule_ProvideCardIOImplementationFactory implements Factory<CardScanner> {
  private final Provider<EventSink> appContextProvider;
  private final Provider<Handler> handlerProvider;
  private final ViewModule module;

  public ViewModule_ProvideCardIOImplementationFactory(ViewModule module, Provider<EventSink> appContextProvider, Provider<Handler> handlerProvider) {
    assert module != null;
    this.module = module;
    assert appContextProvider != null;
    this.appContextProvider = appContextProvider;
    assert handlerProvider != null;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public CardScanner get() {
    // The module takes the EventSink first and the Handler second, matching the order the
    // providers are read here. The swap to (handler, appContext) happens inside the module method.
    return Preconditions.checkNotNull(this.module.provideCardIOImplementation(this.appContextProvider.get(), this.handlerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes its arguments in the same order as the constructor.
   */
  public static Factory<CardScanner> create(ViewModule module, Provider<EventSink> appContextProvider, Provider<Handler> handlerProvider) {
    return new ViewModule_ProvideCardIOImplementationFactory(module, appContextProvider, handlerProvider);
  }
}
