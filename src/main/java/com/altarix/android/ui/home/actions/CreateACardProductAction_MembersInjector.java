/*
 * Dagger members injector that fills the three injected fields of CreateACardProductAction from
 * providers supplied at construction. create is a static factory around the constructor.
 * injectMembers calls each provider once per call and writes the result into the target's
 * package-visible fields.
 */
package com.altarix.android.ui.home.actions;

import com.altarix.android.member.MemberStore;
import com.altarix.android.ui.cac.navigation.CreateACardNavigator;
import com.altarix.android.ui.cart.ShoppingCart;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateACardProductAction_MembersInjector
    implements MembersInjector<CreateACardProductAction> {
  private final Provider<CreateACardNavigator> navigatorProvider;

  private final Provider<ShoppingCart> cartProvider;

  private final Provider<MemberStore> sessionManagerProvider;

  public CreateACardProductAction_MembersInjector(
      Provider<CreateACardNavigator> navigatorProvider,
      Provider<ShoppingCart> cartProvider,
      Provider<MemberStore> sessionManagerProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and fails later inside injectMembers.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert cartProvider != null;
    this.cartProvider = cartProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<CreateACardProductAction> create(
      Provider<CreateACardNavigator> navigatorProvider,
      Provider<ShoppingCart> cartProvider,
      Provider<MemberStore> sessionManagerProvider) {
    return new CreateACardProductAction_MembersInjector(
        navigatorProvider, cartProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(CreateACardProductAction instance) {
    // A null target fails fast with NullPointerException before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.createACardNavigator = navigatorProvider.get();
    instance.shoppingCart = cartProvider.get();
    instance.memberSessionManager = sessionManagerProvider.get();
  }
}
