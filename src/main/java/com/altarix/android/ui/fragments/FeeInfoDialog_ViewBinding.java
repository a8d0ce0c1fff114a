/*
 * Holds ButterKnife's binding for FeeInfoDialog. The constructor finds the OK view in the inflated
 * layout and stores it in btnOkay, and unbind clears it again.
 */
package com.altarix.android.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altarix.android.config.pro.R;

public class FeeInfoDialog_ViewBinding implements Unbinder {
  private FeeInfoDialog target;

  @UiThread
  public FeeInfoDialog_ViewBinding(FeeInfoDialog target, View source) {
    this.target = target;

    target.btnOkay = Utils.findRequiredView(source, R.id.txt_feeinfo_ok, "field 'btnOkay'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FeeInfoDialog target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOkay = null;
  }
}
