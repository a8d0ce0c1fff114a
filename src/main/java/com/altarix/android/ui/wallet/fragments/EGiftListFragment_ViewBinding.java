/*
 * Assigns EGiftListFragment's list, empty view and add button from source by ID, throwing if any
 * is missing, and sets them back to null on unbind.
 */
package com.altarix.android.ui.wallet.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altarix.android.config.pro.R;

public class EGiftListFragment_ViewBinding implements Unbinder {
  private EGiftListFragment target;

  @UiThread
  public EGiftListFragment_ViewBinding(EGiftListFragment target, View source) {
    this.target = target;

    // Only the list lookup checks its class, ListView; the others are plain Views.
    target.egiftList = Utils.findRequiredViewAsType(source, R.id.list_wallet_egifts, "field 'egiftList'", ListView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.txt_empty_egifts, "field 'emptyView'");
    target.addView = Utils.findRequiredView(source, R.id.fab_add_wallet, "field 'addView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    EGiftListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw IllegalStateException.
    this.target = null;

    target.egiftList = null;
    target.emptyView = null;
    target.addView = null;
  }
}
