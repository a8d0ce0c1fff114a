/*
 * Supplies the AnalyticsTracker. On every get() it pulls a Context and a TagManager from its
 * providers and passes them to DataModule.provideAnalyticsModule. It keeps no instance itself, so
 * returning one shared tracker is up to whoever wraps this factory.
 */
package com.altarix.android.injection.modules;

import android.content.Context;

import com.altarix.android.network.analytics.AnalyticsTracker;
import com.google.android.gms.tagmanager.TagManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideAnalyticsModuleFactory implements Factory<AnalyticsTracker> {

  private final DataModule module;
  private final Provider<Context> contextProvider;
  private final Provider<TagManager> tagManagerProvider;

  @Override public AnalyticsTracker get() {
    return provideAnalyticsModule();
  }

  public DataModule_ProvideAnalyticsModuleFactory(DataModule module,
      Provider<Context> contextProvider, Provider<TagManager> tagManagerProvider) {
    // These assertions run only when assertions are enabled at runtime. Otherwise a null argument
    // is stored and fails later, at get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert tagManagerProvider != null;
    this.tagManagerProvider = tagManagerProvider;
  }

  public AnalyticsTracker provideAnalyticsModule() {
    // Context is fetched before TagManager because Java evaluates arguments left to right. A null
    // from the module throws NullPointerException with the message given.
    return Preconditions.checkNotNull(
        module.provideAnalyticsModule(contextProvider.get(), tagManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnalyticsTracker> create(DataModule module,
      Provider<Context> contextProvider, Provider<TagManager> tagManagerProvider) {
    // Equivalent to calling the constructor; it returns the same provider arguments wrapped in a
    // new factory.
    return new DataModule_ProvideAnalyticsModuleFactory(module, contextProvider, tagManagerProvider);
  }
}
