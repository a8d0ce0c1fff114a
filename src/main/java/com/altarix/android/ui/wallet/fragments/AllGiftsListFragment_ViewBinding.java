/*
 * Assigns AllGiftsListFragment's six view fields from views found by ID in source, throwing if any
 * required view is absent, and sets them all back to null on unbind.
 */
package com.altarix.android.ui.wallet.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.altarix.android.config.pro.R;

public class AllGiftsListFragment_ViewBinding implements Unbinder {
  private AllGiftsListFragment target;

  @UiThread
  public AllGiftsListFragment_ViewBinding(AllGiftsListFragment target, View source) {
    this.target = target;

    // The AsType lookups also check the view's class, here ListView; plain findRequiredView
    // returns an untyped View.
    target.walletList = Utils.findRequiredViewAsType(source, R.id.list_wallet_all, "field 'walletList'", ListView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.txt_empty_wallet_all, "field 'emptyView'");
    target.btnPlastic = Utils.findRequiredView(source, R.id.fab_plastic, "field 'btnPlastic'");
    target.btnEGift = Utils.findRequiredView(source, R.id.fab_egift, "field 'btnEGift'");
    target.floatingActionsMenu = Utils.findRequiredViewAsType(source, R.id.fab_add_wallet, "field 'floatingActionsMenu'", FloatingActionsMenu.class);
    target.mask = Utils.findRequiredView(source, R.id.all_mask, "field 'mask'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AllGiftsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail with IllegalStateException instead of
    // running twice.
    this.target = null;

    target.walletList = null;
    target.emptyView = null;
    target.btnPlastic = null;
    target.btnEGift = null;
    target.floatingActionsMenu = null;
    target.mask = null;
  }
}
