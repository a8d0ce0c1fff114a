/*
 * A wallet tab holding the title it is built with, whose createFragment calls
 * AllGiftsListFragment.newInstance() on every call.
 */
package com.altarix.android.ui.wallet.tabs;

import android.support.v4.app.Fragment;

import com.altarix.android.ui.wallet.fragments.AllGiftsListFragment;

public class AllGiftsTab extends WalletTab {
  public AllGiftsTab(String tilte) {
    this.title = tilte;
  }


  @Override
  public Fragment createFragment() {
    return AllGiftsListFragment.newInstance();
  }
}
