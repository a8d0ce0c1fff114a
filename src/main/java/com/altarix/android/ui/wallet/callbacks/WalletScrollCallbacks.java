package com.altarix.android.ui.wallet.callbacks;

/**
 * A tapped wallet entry is reported with its type (0 eGift, 1 plastic) and its position in that
 * list, and onAddCardClicked marks a tap on add card.
 */
public interface WalletScrollCallbacks {
  void onEntrySelected(int entryType, int position);

  void onAddCardClicked();
}
