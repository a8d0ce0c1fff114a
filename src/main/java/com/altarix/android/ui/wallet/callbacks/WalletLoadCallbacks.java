package com.altarix.android.ui.wallet.callbacks;

/**
 * Reports a finished wallet load, or a request to delete the shown entry.
 */
public interface WalletLoadCallbacks {
  void onWalletLoaded();

  void onDeleteRequested();
}
