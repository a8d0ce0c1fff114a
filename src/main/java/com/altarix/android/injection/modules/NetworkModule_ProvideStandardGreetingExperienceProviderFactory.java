/*
 * Supplies an ExperienceCardsLoader built from three dependencies: an EventSink, a ShoppingApi and
 * a CategoriesHandler. get() pulls each from its own provider and hands them to
 * NetworkModule.provideStandardGreetingExperienceProvider. A null return is turned into a
 * NullPointerException. The factory stores providers rather than values, so every get() call
 * resolves all three again.
 */
package com.altarix.android.injection.modules;

import com.altarix.android.network.bus.EventSink;
import com.altarix.android.network.account.ShoppingApi;
import com.altarix.android.network.shopping.CategoriesHandler;
import com.altarix.android.network.shopping.ExperienceCardsLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds an ExperienceCardsLoader from an EventSink, a ShoppingApi and a CategoriesHandler through
 * module.provideStandardGreetingExperienceProvider.
 */
public final class NetworkModule_ProvideStandardGreetingExperienceProviderFactory implements Factory<ExperienceCardsLoader> {
  private final Provider<EventSink> appContextProvider;
  private final Provider<CategoriesHandler> controllerProvider;
  private final Provider<ShoppingApi> greetingServiceProvider;
  private final NetworkModule module;

  /**
   * Parameters follow the module method's order (EventSink, ShoppingApi, CategoriesHandler), not
   * the field declaration order. The generic provider types stop a caller from passing one in the
   * wrong slot.
   */
  public NetworkModule_ProvideStandardGreetingExperienceProviderFactory(NetworkModule module, Provider<EventSink> appContextProvider, Provider<ShoppingApi> greetingServiceProvider, Provider<CategoriesHandler> controllerProvider) {
    assert module != null;
    this.module = module;
    assert appContextProvider != null;
    this.appContextProvider = appContextProvider;
    assert greetingServiceProvider != null;
    this.greetingServiceProvider = greetingServiceProvider;
    assert controllerProvider != null;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public ExperienceCardsLoader get() {
    // The CategoriesHandler provider is asked last, after the EventSink and ShoppingApi ones,
    // because Java evaluates the arguments left to right.
    return Preconditions.checkNotNull(this.module.provideStandardGreetingExperienceProvider(this.appContextProvider.get(), this.greetingServiceProvider.get(), this.controllerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExperienceCardsLoader> create(NetworkModule module, Provider<EventSink> appContextProvider, Provider<ShoppingApi> greetingServiceProvider, Provider<CategoriesHandler> controllerProvider) {
    return new NetworkModule_ProvideStandardGreetingExperienceProviderFactory(module, appContextProvider, greetingServiceProvider, controllerProvider);
  }
}
