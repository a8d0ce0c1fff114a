/*
 * Base for wallet tabs: a public, mutable title plus an abstract fragment factory.
 */
package com.altarix.android.ui.wallet.tabs;

import android.support.v4.app.Fragment;

public abstract class WalletTab {
  public String title;


  public abstract Fragment createFragment();
}
