/*
 * Finds WalletTabsFragment's tab layout and pager by id in the given view and assigns them to the
 * fragment. unbind clears both fields and detaches the fragment from this binding.
 */
package com.altarix.android.ui.wallet.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altarix.android.config.pro.R;

public class WalletTabsFragment_ViewBinding implements Unbinder {
  private WalletTabsFragment target;

  @UiThread
  public WalletTabsFragment_ViewBinding(WalletTabsFragment target, View source) {
    this.target = target;

    // Each lookup fails, naming the field, if the view is absent or is not of the expected type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs_wallet, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.wallet_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletTabsFragment target = this.target;
    // The first unbind clears target, so a repeated call throws rather than clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
