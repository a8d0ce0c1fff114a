package com.altarix.android.ui.wallet.callbacks;

/**
 * Scroll movement is reported as dx and dy, and onScrollEnd marks the end of scrolling.
 */
public interface WalletScrollCallbacks {
  void onScrolled(int dx, int dy);

  void onScrollEnd();
}
