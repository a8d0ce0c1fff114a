/*
 * Fills the localModel and createACardNavigator fields of a Network instance. The providers are
 * fixed at construction and read again on each injectMembers call, so the objects a Network
 * receives depend on each provider's scoping.
 */
package com.altarix.android.ui.cac.views.tabs;

import com.altarix.android.ui.cac.model.CacModel;
import com.altarix.android.ui.cac.navigation.CreateACardNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NetworkMembersInjector implements MembersInjector<Network> {
  private final Provider<CacModel> localModelProvider;

  private final Provider<CreateACardNavigator> navigatorProvider;

  public NetworkMembersInjector(
      Provider<CacModel> localModelProvider, Provider<CreateACardNavigator> navigatorProvider) {
    // These null checks only take effect when assertions are enabled.
    assert localModelProvider != null;
    this.localModelProvider = localModelProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(Network instance) {
    // Rejects a null target before touching either provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.localModel = localModelProvider.get();
    instance.createACardNavigator = navigatorProvider.get();
  }

  /**
   * Factory that just forwards both providers to the constructor.
   */
  public static MembersInjector<Network> create(
      Provider<CacModel> localModelProvider, Provider<CreateACardNavigator> navigatorProvider) {
    return new NetworkMembersInjector(localModelProvider, navigatorProvider);
  }
}
