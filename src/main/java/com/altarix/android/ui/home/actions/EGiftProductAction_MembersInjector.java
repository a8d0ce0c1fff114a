/*
 * Dagger members injector for EGiftProductAction. It holds a cart provider and a member store
 * provider, and on each injectMembers call it writes one value from each into the target's fields.
 */
package com.altarix.android.ui.home.actions;

import com.altarix.android.member.MemberStore;
import com.altarix.android.ui.cart.ShoppingCart;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EGiftProductAction_MembersInjector
    implements MembersInjector<EGiftProductAction> {
  private final Provider<ShoppingCart> cartProvider;

  private final Provider<MemberStore> sessionManagerProvider;

  public EGiftProductAction_MembersInjector(
      Provider<ShoppingCart> cartProvider, Provider<MemberStore> sessionManagerProvider) {
    // Checked only when assertions are enabled; with them off, a null provider is kept and fails
    // at injection time.
    assert cartProvider != null;
    this.cartProvider = cartProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<EGiftProductAction> create(
      Provider<ShoppingCart> cartProvider, Provider<MemberStore> sessionManagerProvider) {
    return new EGiftProductAction_MembersInjector(cartProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(EGiftProductAction instance) {
    // Rejects a null target before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.shoppingCart = cartProvider.get();
    instance.memberSessionManager = sessionManagerProvider.get();
  }
}
