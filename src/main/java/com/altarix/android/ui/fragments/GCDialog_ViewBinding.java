/*
 * Holds ButterKnife's binding for GCDialog. The constructor finds the body, title, OK and Cancel
 * views in the dialog layout and stores them in the target's fields. unbind nulls those fields and
 * drops the target.
 */
package com.altarix.android.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altarix.android.config.pro.R;

public class GCDialog_ViewBinding implements Unbinder {
  private GCDialog target;

  @UiThread
  public GCDialog_ViewBinding(GCDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not a TextView, so a
    // layout mismatch fails at bind time rather than at first use.
    target.txtBody = Utils.findRequiredViewAsType(source, R.id.txt_dialog_body, "field 'txtBody'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_dialog_title, "field 'txtTitle'", TextView.class);
    target.btnOkay = Utils.findRequiredViewAsType(source, R.id.txt_dialog_ok, "field 'btnOkay'", TextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.txt_dialog_cancel, "field 'btnCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GCDialog target = this.target;
    // Clearing happens once: after target is null, another unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBody = null;
    target.txtTitle = null;
    target.btnOkay = null;
    target.btnCancel = null;
  }
}
