/*
 * Fills six fields of an Embossment, each from its own provider: the Gson instance, the EventSink
 * bus, the CacModel, the ShoppingCart, the navigator and the ShoppingApi. The providers are
 * captured once by the constructor or by create. Every injectMembers call reads each of them
 * again, so whether instances share objects depends on how the providers are scoped.
 */
package com.altarix.android.ui.cac.views.tabs;

import com.altarix.android.network.account.ShoppingApi;
import com.altarix.android.network.bus.EventSink;
import com.altarix.android.ui.cac.model.CacModel;
import com.altarix.android.ui.cac.navigation.CreateACardNavigator;
import com.altarix.android.ui.cart.ShoppingCart;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmbossmentMembersInjector implements MembersInjector<Embossment> {
  private final Provider<Gson> gsonProvider;

  private final Provider<EventSink> busProvider;

  private final Provider<CacModel> localModelProvider;

  private final Provider<ShoppingCart> shoppingCartProvider;

  private final Provider<CreateACardNavigator> navigatorProvider;

  /**
   * The ShoppingApi from this provider ends up in the field named createACardNetworkService.
   */
  private final Provider<ShoppingApi> networkServiceProvider;

  public EmbossmentMembersInjector(
      Provider<Gson> gsonProvider,
      Provider<EventSink> busProvider,
      Provider<CacModel> localModelProvider,
      Provider<ShoppingCart> shoppingCartProvider,
      Provider<CreateACardNavigator> navigatorProvider,
      Provider<ShoppingApi> networkServiceProvider) {
    // These asserts only run with assertions enabled. Otherwise a null provider can be stored and
    // fails at injection time.
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert localModelProvider != null;
    this.localModelProvider = localModelProvider;
    assert shoppingCartProvider != null;
    this.shoppingCartProvider = shoppingCartProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert networkServiceProvider != null;
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public void injectMembers(Embossment instance) {
    // A null target is rejected before any provider is read, so no provider is called when there
    // is nowhere to store its value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.gson = gsonProvider.get();
    instance.bus = busProvider.get();
    instance.localModel = localModelProvider.get();
    instance.shoppingCart = shoppingCartProvider.get();
    instance.createACardNavigator = navigatorProvider.get();
    instance.createACardNetworkService = networkServiceProvider.get();
  }

  /**
   * Static factory taking the same parameters in the same order as the constructor and passing
   * them straight through.
   */
  public static MembersInjector<Embossment> create(
      Provider<Gson> gsonProvider,
      Provider<EventSink> busProvider,
      Provider<CacModel> localModelProvider,
      Provider<ShoppingCart> shoppingCartProvider,
      Provider<CreateACardNavigator> navigatorProvider,
      Provider<ShoppingApi> networkServiceProvider) {
    return new EmbossmentMembersInjector(
        gsonProvider,
        busProvider,
        localModelProvider,
        shoppingCartProvider,
        navigatorProvider,
        networkServiceProvider);
  }
}
