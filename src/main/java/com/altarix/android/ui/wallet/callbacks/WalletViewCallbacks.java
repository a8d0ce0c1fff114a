package com.altarix.android.ui.wallet.callbacks;

import com.altarix.android.ui.wallet.activities.WalletActivity;

/**
 * Lets wallet views show a dialog, hide progress and reach the hosting WalletActivity.
 */
public interface WalletViewCallbacks {
  void showDialog(String title, String message, String buttonText);

  void hideProgress();

  WalletActivity getWalletActivity();
}
