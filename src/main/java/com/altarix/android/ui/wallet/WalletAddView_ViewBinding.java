/*
 * Butter Knife binding for WalletAddView. The constructor looks up each annotated id in the source
 * view and assigns it to the matching field, and unbind clears those fields again. Lookups go
 * through the required-view helpers, so a missing id or a view of the wrong type fails at bind
 * time with an error naming the field.
 */
package com.altarix.android.ui.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altarix.android.config.pro.R;
import com.altarix.android.utils.views.input_cc.CreditCardEditText;

public class WalletAddView_ViewBinding implements Unbinder {
  private WalletAddView target;

  @UiThread
  public WalletAddView_ViewBinding(WalletAddView target, View source) {
    this.target = target;

    target.btnCancel = Utils.findRequiredView(source, R.id.txt_wallet_cancel, "field 'btnCancel'");
    target.btnOkay = Utils.findRequiredView(source, R.id.txt_wallet_add, "field 'btnOkay'");
    target.inputCvn = Utils.findRequiredViewAsType(source, R.id.input_wallet_add_cvn, "field 'inputCvn'", EditText.class);
    target.infoCvv = Utils.findRequiredViewAsType(source, R.id.txt_wallet_add_cvv, "field 'infoCvv'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_wallet_add_title, "field 'txtTitle'", TextView.class);
    target.frameCvv = Utils.findRequiredView(source, R.id.frame_input_cvn, "field 'frameCvv'");
    target.inputPlastic = Utils.findRequiredViewAsType(source, R.id.input_wallet_add_card, "field 'inputPlastic'", CreditCardEditText.class);
    target.inputExpiry = Utils.findRequiredViewAsType(source, R.id.input_lookup_expiration, "field 'inputExpiry'", EditText.class);
    target.imgDisclaimerInfo = Utils.findRequiredViewAsType(source, R.id.img_wallet_add_disclaimer, "field 'imgDisclaimerInfo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletAddView target = this.target;
    // A second unbind throws, because target is nulled on the first one. This makes the binding
    // single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the controller's references to the layout's views.
    target.btnCancel = null;
    target.btnOkay = null;
    target.inputCvn = null;
    target.infoCvv = null;
    target.txtTitle = null;
    target.frameCvv = null;
    target.inputPlastic = null;
    target.inputExpiry = null;
    target.imgDisclaimerInfo = null;
  }
}
