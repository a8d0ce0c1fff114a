/*
 * Dagger MembersInjector that sets a CardInfoController's walletSessionManager field from a single
 * WalletPinState provider each time injectMembers or injectController runs.
 */
package com.altarix.android.ui.cardmanager;

import com.altarix.android.ui.wallet.WalletPinState;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardInfoController_MembersInjector implements MembersInjector<CardInfoController> {
  private final Provider<WalletPinState> walletSessionManagerProvider;

  public CardInfoController_MembersInjector(
      Provider<WalletPinState> walletSessionManagerProvider) {
    // This check only runs with assertions enabled; otherwise a null provider fails at get().
    assert walletSessionManagerProvider != null;
    this.walletSessionManagerProvider = walletSessionManagerProvider;
  }

  public static MembersInjector<CardInfoController> create(
      Provider<WalletPinState> walletSessionManagerProvider) {
    return new CardInfoController_MembersInjector(walletSessionManagerProvider);
  }

  @Override
  public void injectMembers(CardInfoController instance) {
    injectController(instance);
  }

  public void injectController(CardInfoController instance) {
    // A null controller throws before the provider is asked for an instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.walletSessionManager = walletSessionManagerProvider.get();
  }
}
