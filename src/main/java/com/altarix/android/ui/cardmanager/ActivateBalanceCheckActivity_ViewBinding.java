/*
 * Looks up the five views ActivateBalanceCheckActivity uses by id in a source view and assigns
 * them to its fields, then sets them back to null on unbind. It needs the layout to be inflated
 * first, which the activity's setupScreen does before calling ButterKnife.bind.
 */
package com.altarix.android.ui.cardmanager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altarix.android.config.pro.R;
import com.altarix.android.utils.views.input_cc.CreditCardEditText;

public class ActivateBalanceCheckActivity_ViewBinding implements Unbinder {
  private ActivateBalanceCheckActivity target;

  @UiThread
  public ActivateBalanceCheckActivity_ViewBinding(ActivateBalanceCheckActivity target,
      View source) {
    this.target = target;

    // The string argument names the field in the error that is reported when a required view id is
    // not found in source.
    target.inputCvn = Utils.findRequiredViewAsType(source, R.id.input_cvn, "field 'inputCvn'", EditText.class);
    target.inputCardNumber = Utils.findRequiredViewAsType(source, R.id.input_card_number, "field 'inputCardNumber'", CreditCardEditText.class);
    target.inputExpiry = Utils.findRequiredViewAsType(source, R.id.input_lookup_expiration, "field 'inputExpiry'", TextInputEditText.class);
    target.btnSubmit = Utils.findRequiredView(source, R.id.btn_activate_submit, "field 'btnSubmit'");
    target.btnHelp = Utils.findRequiredView(source, R.id.txt_activate_help, "field 'btnHelp'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivateBalanceCheckActivity target = this.target;
    // A binding can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputCvn = null;
    target.inputCardNumber = null;
    target.inputExpiry = null;
    target.btnSubmit = null;
    target.btnHelp = null;
  }
}
