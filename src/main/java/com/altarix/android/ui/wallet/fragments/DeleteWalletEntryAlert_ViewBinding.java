/*
 * Assigns DeleteWalletEntryAlert's confirm and cancel views from source by ID, throwing if either
 * is missing, and sets both back to null on unbind.
 */
package com.altarix.android.ui.wallet.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altarix.android.config.pro.R;

public class DeleteWalletEntryAlert_ViewBinding implements Unbinder {
  private DeleteWalletEntryAlert target;

  @UiThread
  public DeleteWalletEntryAlert_ViewBinding(DeleteWalletEntryAlert target, View source) {
    this.target = target;

    // Both are plain Views, so no type check is made.
    target.btnOK = Utils.findRequiredView(source, R.id.txt_wallet_delete_confirm, "field 'btnOK'");
    target.btnCancel = Utils.findRequiredView(source, R.id.txt_wallet_delete_cancel, "field 'btnCancel'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DeleteWalletEntryAlert target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a second unbind throws IllegalStateException.
    this.target = null;

    target.btnOK = null;
    target.btnCancel = null;
  }
}
