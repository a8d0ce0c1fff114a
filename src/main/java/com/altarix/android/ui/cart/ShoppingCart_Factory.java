/*
 * Builds ShoppingCart objects for Dagger: each get() creates a cart with its no-argument
 * constructor and then passes it to the stored MembersInjector, which fills its fields.
 */
package com.altarix.android.ui.cart;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ShoppingCart_Factory implements Factory<ShoppingCart> {
  private final MembersInjector<ShoppingCart> membersInjector;

  public ShoppingCart_Factory(MembersInjector<ShoppingCart> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ShoppingCart get() {
    // Every call creates a new cart; the factory itself keeps no instance between calls.
    return MembersInjectors.injectMembers(membersInjector, new ShoppingCart());
  }

  public static Factory<ShoppingCart> create(MembersInjector<ShoppingCart> membersInjector) {
    return new ShoppingCart_Factory(membersInjector);
  }
}
