package com.altarix.android.ui.wallet.callbacks;

import android.support.annotation.NonNull;

/**
 * PIN flow events. showPinError expects a non-null message.
 */
public interface WalletPinCallbacks {
  void showPinError(@NonNull String errorMessage);

  void onPinAccepted();

  void onPinCleared();

  void onPinRequested();
}
