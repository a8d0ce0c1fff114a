/*
 * Supplies the VirtualGiftsPresenter. Four providers are held, and on each get() it takes one
 * value from each and passes them to DataModule.providesInstantGiftsModel. The analytics provider
 * is the one that ultimately yields the tracker built from the Tag Manager binding. The factory
 * caches nothing, so scoping to one presenter happens outside it.
 */
package com.altarix.android.injection.modules;

import com.altarix.android.network.analytics.AnalyticsTracker;
import com.altarix.android.network.bus.EventSink;
import com.altarix.android.network.subscribers.shopping.ShoppingExperienceLoader;
import com.altarix.android.ui.virtual.VirtualGiftsPresenter;
import com.altarix.android.utils.ImageUploader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvidesInstantGiftsModelFactory implements Factory<VirtualGiftsPresenter> {

  private final DataModule module;
  private final Provider<ShoppingExperienceLoader> serviceProvider;
  private final Provider<EventSink> clientProvider;
  private final Provider<AnalyticsTracker> analyticsProvider;
  private final Provider<ImageUploader> utilsProvider;

  /**
   * Delegates so that callers of the Factory interface and direct callers of
   * provideInstantGiftsModel get identical behaviour.
   */
  @Override public VirtualGiftsPresenter get() {
    return provideInstantGiftsModel();
  }

  public DataModule_ProvidesInstantGiftsModelFactory(DataModule module,
      Provider<ShoppingExperienceLoader> serviceProvider,
      Provider<EventSink> clientProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<ImageUploader> utilsProvider) {
    // Assertions are skipped unless enabled at runtime, so these do not guard release builds. A
    // null provider would instead throw when get() dereferences it.
    assert module != null;
    this.module = module;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
  }

  public VirtualGiftsPresenter provideInstantGiftsModel() {
    // Providers are queried in argument order: loader, event sink, tracker, uploader. Any of them
    // may itself build its value on this call. A null presenter from the module throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providesInstantGiftsModel(
            serviceProvider.get(), clientProvider.get(), analyticsProvider.get(), utilsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that takes the same five arguments as the constructor and simply forwards
   * them.
   */
  public static Factory<VirtualGiftsPresenter> create(DataModule module,
      Provider<ShoppingExperienceLoader> serviceProvider,
      Provider<EventSink> clientProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<ImageUploader> utilsProvider) {
    return new DataModule_ProvidesInstantGiftsModelFactory(
        module, serviceProvider, clientProvider, analyticsProvider, utilsProvider);
  }
}
