/*
 * Fills three fields of a ShoppingCart from stored providers through Dagger's MembersInjector.
 * create and the constructor only store the providers. injectMembers forwards to injectCart, which
 * calls each provider once on every injection.
 */
package com.altarix.android.ui.cart;

import com.google.gson.Gson;

import com.altarix.android.memory.PreferenceStore;
import com.altarix.android.network.fraud.RiskifiedInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShoppingCart_MembersInjector implements MembersInjector<ShoppingCart> {
  private final Provider<Gson> gson;
  private final Provider<PreferenceStore> memoryOperator;
  private final Provider<RiskifiedInteractor> riskifiedInteractor;

  public ShoppingCart_MembersInjector(Provider<Gson> gson,
      Provider<PreferenceStore> memoryOperator,
      Provider<RiskifiedInteractor> riskifiedInteractor) {
    // These asserts check anything only when assertions are enabled. Otherwise a null provider
    // fails later, at the first injection.
    assert gson != null;
    this.gson = gson;
    assert memoryOperator != null;
    this.memoryOperator = memoryOperator;
    assert riskifiedInteractor != null;
    this.riskifiedInteractor = riskifiedInteractor;
  }

  public static MembersInjector<ShoppingCart> create(Provider<Gson> gson,
      Provider<PreferenceStore> memoryOperator,
      Provider<RiskifiedInteractor> riskifiedInteractor) {
    return new ShoppingCart_MembersInjector(gson, memoryOperator, riskifiedInteractor);
  }

  @Override
  public void injectMembers(ShoppingCart instance) {
    injectCart(instance);
  }

  public void injectCart(ShoppingCart instance) {
    // A null cart is rejected with a descriptive NullPointerException before any provider is
    // called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are filled in a fixed order. If a provider throws, the fields after it stay
    // unassigned.
    instance.gson = gson.get();
    instance.memoryOperator = memoryOperator.get();
    instance.riskifiedInteractor = riskifiedInteractor.get();
  }
}
