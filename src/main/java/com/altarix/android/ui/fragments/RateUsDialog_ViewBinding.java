/*
 * Looks up four required TextViews by id in a RateUsDialog's view tree and assigns them to the
 * dialog's fields, then clears those fields on unbind. findRequiredViewAsType throws if an id is
 * absent or the view is not a TextView, and the quoted field name identifies the culprit in that
 * error.
 */
package com.altarix.android.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altarix.android.config.pro.R;

public class RateUsDialog_ViewBinding implements Unbinder {
  private RateUsDialog target;

  @UiThread
  public RateUsDialog_ViewBinding(RateUsDialog target, View source) {
    this.target = target;

    target.btnOk = Utils.findRequiredViewAsType(source, R.id.txt_rateus_dialog_ok, "field 'btnOk'", TextView.class);
    target.btnNope = Utils.findRequiredViewAsType(source, R.id.txt_rateus_dialog_no, "field 'btnNope'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_rateus_dialog_title, "field 'txtTitle'", TextView.class);
    target.txtBody = Utils.findRequiredViewAsType(source, R.id.txt_rateus_dialog_body, "field 'txtBody'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RateUsDialog target = this.target;
    // Nulling target before the fields makes a second unbind call throw instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOk = null;
    target.btnNope = null;
    target.txtTitle = null;
    target.txtBody = null;
  }
}
