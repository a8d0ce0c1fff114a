/*
 * Fills four fields of a Packaging instance from providers captured at construction: localModel,
 * busImplementation, createACardNavigator and createACardNetworkService. Each injectMembers call
 * reads every provider once, so the values are as fresh or as shared as the providers make them.
 */
package com.altarix.android.ui.cac.views.tabs;

import com.altarix.android.network.account.ShoppingApi;
import com.altarix.android.network.bus.EventSink;
import com.altarix.android.ui.cac.model.CacModel;
import com.altarix.android.ui.cac.navigation.CreateACardNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PackagingMembersInjector implements MembersInjector<Packaging> {
  private final Provider<CacModel> localModelProvider;

  /**
   * The EventSink from this provider is stored in the field named busImplementation, not bus.
   */
  private final Provider<EventSink> busProvider;

  private final Provider<CreateACardNavigator> navigatorProvider;

  /**
   * Supplies the ShoppingApi that is stored as createACardNetworkService.
   */
  private final Provider<ShoppingApi> networkServiceProvider;

  public PackagingMembersInjector(
      Provider<CacModel> localModelProvider,
      Provider<EventSink> busProvider,
      Provider<CreateACardNavigator> navigatorProvider,
      Provider<ShoppingApi> networkServiceProvider) {
    // The asserts check for null providers only when assertions are enabled at runtime.
    assert localModelProvider != null;
    this.localModelProvider = localModelProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert networkServiceProvider != null;
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public void injectMembers(Packaging instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.localModel = localModelProvider.get();
    instance.busImplementation = busProvider.get();
    instance.createACardNavigator = navigatorProvider.get();
    instance.createACardNetworkService = networkServiceProvider.get();
  }

  /**
   * Forwards the four providers in constructor order, which is also the order injectMembers
   * assigns them.
   */
  public static MembersInjector<Packaging> create(
      Provider<CacModel> localModelProvider,
      Provider<EventSink> busProvider,
      Provider<CreateACardNavigator> navigatorProvider,
      Provider<ShoppingApi> networkServiceProvider) {
    return new PackagingMembersInjector(
        localModelProvider, busProvider, navigatorProvider, networkServiceProvider);
  }
}
