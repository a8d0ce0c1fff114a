/*
 * A wallet tab holding its constructor title, whose createFragment asks
 * EGiftListFragment.newInstance() for its page on each call.
 */
package com.altarix.android.ui.wallet.tabs;

import android.support.v4.app.Fragment;

import com.altarix.android.ui.wallet.fragments.EGiftListFragment;

public class EGiftsTab extends WalletTab {
  public EGiftsTab(String tilte) {
    this.title = tilte;
  }


  @Override  public Fragment createFragment() {
    return EGiftListFragment.newInstance();
  }
}
