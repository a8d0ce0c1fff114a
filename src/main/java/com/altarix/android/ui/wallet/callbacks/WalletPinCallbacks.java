package com.altarix.android.ui.wallet.callbacks;

import android.support.annotation.NonNull;

/**
 * PIN flow events. onPinEntered gets the PIN as typed.
 */
public interface WalletPinCallbacks {
  void onPinEntered(@NonNull String pin);

  void onPinAccepted();

  void onPinLocked();

  void onPinCancelled();
}
