/*
 * Fills WalletTabsFragment's walletSessionManager field. The provider is stored once, and each
 * injectMembers call assigns its get() result, a WalletPinState, to the fragment.
 */
package com.altarix.android.ui.wallet.fragments;

import com.altarix.android.ui.wallet.WalletPinState;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link WalletTabsFragment}.
 *
 */
public final class WalletTabsFragment_MembersInjector implements MembersInjector<WalletTabsFragment> {
  private final Provider<WalletPinState> walletSessionManagerProvider;

  public WalletTabsFragment_MembersInjector(Provider<WalletPinState> walletSessionManagerProvider) {  
    // Checked only when assertions are enabled. Otherwise a null provider is kept and fails only
    // when injectMembers calls get().
    assert walletSessionManagerProvider != null;
    this.walletSessionManagerProvider = walletSessionManagerProvider;
  }

  public static MembersInjector<WalletTabsFragment> create(Provider<WalletPinState> walletSessionManagerProvider) {    return new WalletTabsFragment_MembersInjector(walletSessionManagerProvider);
  }

  @Override
  public void injectMembers(WalletTabsFragment instance) {  
    // A null fragment throws before the provider is asked for the shared page state.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }    instance.walletSessionManager = walletSessionManagerProvider.get();
  }
}
