/*
 * Butter Knife binding for AddPaymentActivity: the constructor finds each annotated view in the
 * inflated layout by id and assigns it to the activity's matching field, and unbind clears those
 * fields again. ButterKnife.bind in the activity's setupViews creates it with the inflated form as
 * the source view.
 */
package com.altarix.android.ui.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altarix.android.config.pro.R;

public class AddPaymentActivity_ViewBinding implements Unbinder {
  private AddPaymentActivity target;

  /**
   * Every lookup is required, so a missing view or a view of the wrong type fails with an error
   * that names the quoted field. btnAddCard is fetched as a plain View because its field is
   * declared as View.
   */
  @UiThread
  public AddPaymentActivity_ViewBinding(AddPaymentActivity target, View source) {
    this.target = target;

    target.inputMemberName = Utils.findRequiredViewAsType(source, R.id.input_payment_user_name, "field 'inputMemberName'", EditText.class);
    target.inputCardNumber = Utils.findRequiredViewAsType(source, R.id.input_wallet_add_card, "field 'inputCardNumber'", EditText.class);
    target.inputExpiration = Utils.findRequiredViewAsType(source, R.id.input_payment_expiration, "field 'inputExpiration'", EditText.class);
    target.inputAddressOne = Utils.findRequiredViewAsType(source, R.id.input_payment_address, "field 'inputAddressOne'", EditText.class);
    target.inputAddressTwo = Utils.findRequiredViewAsType(source, R.id.input_payment_address2, "field 'inputAddressTwo'", EditText.class);
    target.inputZip = Utils.findRequiredViewAsType(source, R.id.input_payment_zip, "field 'inputZip'", EditText.class);
    target.inputCity = Utils.findRequiredViewAsType(source, R.id.input_payment_city, "field 'inputCity'", EditText.class);
    target.inputState = Utils.findRequiredViewAsType(source, R.id.input_payment_state, "field 'inputState'", EditText.class);
    target.inputPhone = Utils.findRequiredViewAsType(source, R.id.input_payment_phone, "field 'inputPhone'", EditText.class);
    target.switchPrimaryMethod = Utils.findRequiredViewAsType(source, R.id.switch_primary_payment, "field 'switchPrimaryMethod'", SwitchCompat.class);
    target.txtScanCard = Utils.findRequiredViewAsType(source, R.id.txt_payment_add_scan, "field 'txtScanCard'", TextView.class);
    target.txtPaymentAdd = Utils.findRequiredViewAsType(source, R.id.btn_payment_add, "field 'txtPaymentAdd'", TextView.class);
    target.btnAddCard = Utils.findRequiredView(source, R.id.card_payment_add, "field 'btnAddCard'");
    target.scrollViewAddPayment = Utils.findRequiredViewAsType(source, R.id.scroll_payment_add, "field 'scrollViewAddPayment'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPaymentActivity target = this.target;
    // Clearing target first means that a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the activity from keeping references to the released views.
    target.inputMemberName = null;
    target.inputCardNumber = null;
    target.inputExpiration = null;
    target.inputAddressOne = null;
    target.inputAddressTwo = null;
    target.inputZip = null;
    target.inputCity = null;
    target.inputState = null;
    target.inputPhone = null;
    target.switchPrimaryMethod = null;
    target.txtScanCard = null;
    target.txtPaymentAdd = null;
    target.btnAddCard = null;
    target.scrollViewAddPayment = null;
  }
}
