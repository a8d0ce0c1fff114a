/*
 * Connects WalletTransactionsActivity's transaction list and empty view to their layout views. The
 * list must be a ListView, and the empty view may be any View. unbind nulls both fields and drops
 * the target, and a second unbind throws.
 */
package com.altarix.android.ui.wallet.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altarix.android.config.pro.R;

public class WalletTransactionsActivity_ViewBinding implements Unbinder {
  private WalletTransactionsActivity target;

  @UiThread
  public WalletTransactionsActivity_ViewBinding(WalletTransactionsActivity target, View source) {
    this.target = target;

    target.transactionList = Utils.findRequiredViewAsType(source, R.id.list_transactions, "field 'transactionList'", ListView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.txt_empty_transactions, "field 'emptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletTransactionsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.transactionList = null;
    target.emptyView = null;
  }
}
