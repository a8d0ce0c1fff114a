/*
 * Supplies a TextFormatWatcher. get() fetches an EventSink and a PostalCodeApi from their
 * providers and passes them to ViewModule.provideZipEntryMonitor, which builds the watcher from
 * both. A null return throws a NullPointerException.
 */
package com.altarix.android.injection.modules;

import com.altarix.android.network.account.PostalCodeApi;
import com.altarix.android.network.bus.EventSink;
import com.altarix.android.utils.TextFormatWatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModule_ProvideZipEntryMonitorFactory implements Factory<TextFormatWatcher> {
  private final Provider<EventSink> appContextProvider;
  private final ViewModule module;
  private final Provider<PostalCodeApi> shippingServiceProvider;

  public ViewModule_ProvideZipEntryMonitorFactory(ViewModule module, Provider<EventSink> appContextProvider, Provider<PostalCodeApi> shippingServiceProvider) {
    assert module != null;
    this.module = module;
    assert appContextProvider != null;
    this.appContextProvider = appContextProvider;
    assert shippingServiceProvider != null;
    // No dependency is resolved at construction time. Both providers are first read when get()
    // runs.
    this.shippingServiceProvider = shippingServiceProvider;
  }

  @Override
  public TextFormatWatcher get() {
    // The EventSink is resolved before the PostalCodeApi because arguments are evaluated left to
    // right.
    return Preconditions.checkNotNull(this.module.provideZipEntryMonitor(this.appContextProvider.get(), this.shippingServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TextFormatWatcher> create(ViewModule module, Provider<EventSink> appContextProvider, Provider<PostalCodeApi> shippingServiceProvider) {
    return new ViewModule_ProvideZipEntryMonitorFactory(module, appContextProvider, shippingServiceProvider);
  }
}
