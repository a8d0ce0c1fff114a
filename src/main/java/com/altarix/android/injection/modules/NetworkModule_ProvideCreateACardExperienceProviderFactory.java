/*
 * Adapts NetworkModule.provideCreateACardExperienceProvider to Dagger's Factory for
 * CartTermsHandler. get resolves four providers, passes the values to the module, which builds the
 * handler, and then rejects a null result.
 */
package com.altarix.android.injection.modules;

import com.altarix.android.network.account.CategoryApi;
import com.altarix.android.network.account.ShoppingApi;
import com.altarix.android.network.bus.EventSink;
import com.altarix.android.network.shopping.CartTermsHandler;
import com.altarix.android.network.shopping.CategoriesHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideCreateACardExperienceProviderFactory
        implements Factory<CartTermsHandler> {
    private NetworkModule module;
    private Provider<EventSink> eventSink;
    private Provider<CategoryApi> categoryApi;
    private Provider<ShoppingApi> shoppingApi;
    private Provider<CategoriesHandler> categoriesHandler;

    @Override
    public CartTermsHandler get() {
        return provideCreateACardExperienceProvider();
    }

    public CartTermsHandler provideCreateACardExperienceProvider() {
        // Arguments resolve in the module's parameter order: EventSink, CategoryApi, ShoppingApi,
        // CategoriesHandler. The module itself swaps shoppingApi and categoryApi when it calls the
        // CartTermsHandler constructor.
        return Preconditions.checkNotNull(
                module.provideCreateACardExperienceProvider(
                        eventSink.get(),
                        categoryApi.get(),
                        shoppingApi.get(),
                        categoriesHandler.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
