/*
 * Binds five views of a Value from a source view by resource id, and later clears them again. The
 * constructor assigns each field through Utils lookups, which also cast the view to the declared
 * type where one is given. unbind nulls the same fields so the Value no longer holds the views.
 */
package com.altarix.android.ui.cac.views.tabs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altarix.android.config.pro.R;
import com.altarix.android.utils.views.ValueRestrictiveEditText;

public class Value_ViewBinding implements Unbinder {
  private Value target;

  @UiThread
  public Value_ViewBinding(Value target, View source) {
    this.target = target;

    // infoValue is taken as a plain View, so no type is checked for it.
    target.infoValue = Utils.findRequiredView(source, R.id.img_info_value, "field 'infoValue'");
    target.txtBigValue = Utils.findRequiredViewAsType(source, R.id.txt_value_big, "field 'txtBigValue'", TextView.class);
    target.txtTotalValue = Utils.findRequiredViewAsType(source, R.id.txt_total_value, "field 'txtTotalValue'", TextView.class);
    target.txtFeeValue = Utils.findRequiredViewAsType(source, R.id.txt_fee_value, "field 'txtFeeValue'", TextView.class);
    target.inputValue = Utils.findRequiredViewAsType(source, R.id.input_value_card, "field 'inputValue'", ValueRestrictiveEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Value target = this.target;
    // Clearing this.target makes a second unbind throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoValue = null;
    target.txtBigValue = null;
    target.txtTotalValue = null;
    target.txtFeeValue = null;
    target.inputValue = null;
  }
}
