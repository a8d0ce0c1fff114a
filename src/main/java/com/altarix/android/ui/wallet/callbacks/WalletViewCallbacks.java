package com.altarix.android.ui.wallet.callbacks;

import com.altarix.android.ui.wallet.activities.WalletActivity;

/**
 * Lets wallet views hand on an entered card, hide progress and reach the hosting WalletActivity.
 */
public interface WalletViewCallbacks {
  void onCardEntered(String cardNumber, String cvv, String expiration);

  void hideProgress();

  WalletActivity getWalletActivity();
}
