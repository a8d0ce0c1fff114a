package com.altarix.android.ui.wallet.callbacks;

/**
 * Reports whether a wallet load finished or failed.
 */
public interface WalletLoadCallbacks {
  void onWalletLoaded();

  void onWalletError();
}
