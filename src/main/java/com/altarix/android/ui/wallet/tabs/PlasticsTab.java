/*
 * A wallet tab holding the title it is built with, whose createFragment calls
 * PlasticListFragment.newInstance() on every call.
 */
package com.altarix.android.ui.wallet.tabs;

import android.support.v4.app.Fragment;

import com.altarix.android.ui.wallet.fragments.PlasticListFragment;

public class PlasticsTab extends WalletTab {
  public PlasticsTab(String tilte) {
    this.title = tilte;
  }


  @Override  public Fragment createFragment() {
    return PlasticListFragment.newInstance();
  }
}
