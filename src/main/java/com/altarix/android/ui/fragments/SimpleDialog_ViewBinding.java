/*
 * Finds the OK view, title and body by id in a SimpleDialog's layout and stores them on the
 * dialog, then nulls them again on unbind. The OK view is fetched as a plain View, while the other
 * two must be TextViews. Any missing id makes the constructor throw, and a repeated unbind throws
 * because target is cleared on the first call.
 */
package com.altarix.android.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altarix.android.config.pro.R;

public class SimpleDialog_ViewBinding implements Unbinder {
  private SimpleDialog target;

  @UiThread
  public SimpleDialog_ViewBinding(SimpleDialog target, View source) {
    this.target = target;

    target.btnOk = Utils.findRequiredView(source, R.id.txt_simple_dialog_ok, "field 'btnOk'");
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_simple_dialog_title, "field 'txtTitle'", TextView.class);
    target.txtBody = Utils.findRequiredViewAsType(source, R.id.txt_simple_dialog_body, "field 'txtBody'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOk = null;
    target.txtTitle = null;
    target.txtBody = null;
  }
}
