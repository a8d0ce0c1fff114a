/*
 * Supplies a CategoriesHandler. get() fetches an EventSink and a CategoryApi from their providers,
 * passes both to NetworkModule.provideShoppingExperienceController and rejects a null return. The
 * class keeps only the module and the two providers, so two get() calls mean two module calls.
 */
package com.altarix.android.injection.modules;

import com.altarix.android.network.account.CategoryApi;
import com.altarix.android.network.bus.EventSink;
import com.altarix.android.network.shopping.CategoriesHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a CategoriesHandler from an EventSink and a CategoryApi through
 * module.provideShoppingExperienceController.
 */
public final class NetworkModule_ProvideShoppingExperienceControllerFactory implements Factory<CategoriesHandler> {
  private final Provider<EventSink> appContextProvider;
  private final NetworkModule module;
  private final Provider<CategoryApi> shoppingServiceProvider;

  public NetworkModule_ProvideShoppingExperienceControllerFactory(NetworkModule module, Provider<EventSink> appContextProvider, Provider<CategoryApi> shoppingServiceProvider) {
    assert module != null;
    this.module = module;
    assert appContextProvider != null;
    this.appContextProvider = appContextProvider;
    assert shoppingServiceProvider != null;
    this.shoppingServiceProvider = shoppingServiceProvider;
  }

  @Override
  public CategoriesHandler get() {
    // Arguments are evaluated left to right, so the EventSink provider is asked before the
    // CategoryApi provider. A null handler makes checkNotNull throw a NullPointerException
    // carrying the message shown.
    return Preconditions.checkNotNull(this.module.provideShoppingExperienceController(this.appContextProvider.get(), this.shoppingServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes its arguments in the same order as the constructor.
   */
  public static Factory<CategoriesHandler> create(NetworkModule module, Provider<EventSink> appContextProvider, Provider<CategoryApi> shoppingServiceProvider) {
    return new NetworkModule_ProvideShoppingExperienceControllerFactory(module, appContextProvider, shoppingServiceProvider);
  }
}
