/*
 * Connects ProfileActivity's ten view fields to the views with matching ids inside a source view,
 * and clears them again on unbind. The constructor is marked for the UI thread and looks up each
 * required view, casting it to EditText, ImageView or TextView where the field needs that type;
 * Butterknife's required lookups throw if a view is missing. unbind nulls every bound field and
 * can succeed only once.
 */
package com.altarix.android.ui.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altarix.android.config.pro.R;

public class ProfileActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null on unbind, and that null is what makes a second unbind fail.
   */
  private ProfileActivity target;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target, View source) {
    this.target = target;

    // The string given with each id only names the field in the error raised when that view is
    // absent or of the wrong type.
    target.inputFirstName = Utils.findRequiredViewAsType(source, R.id.input_profile_first_name, "field 'inputFirstName'", EditText.class);
    target.inputLastName = Utils.findRequiredViewAsType(source, R.id.input_profile_last_name, "field 'inputLastName'", EditText.class);
    target.inputZip = Utils.findRequiredViewAsType(source, R.id.input_profile_zip, "field 'inputZip'", EditText.class);
    target.btnPaymentMethods = Utils.findRequiredView(source, R.id.card_add_profile, "field 'btnPaymentMethods'");
    target.framePrimaryPayment = Utils.findRequiredView(source, R.id.frame_primary_payment, "field 'framePrimaryPayment'");
    target.cardPrimaryPayment = Utils.findRequiredView(source, R.id.card_primary_payment, "field 'cardPrimaryPayment'");
    target.btnUpdateProfile = Utils.findRequiredView(source, R.id.card_profile_update, "field 'btnUpdateProfile'");
    target.imgPaymentCC = Utils.findRequiredViewAsType(source, R.id.img_payment_cc, "field 'imgPaymentCC'", ImageView.class);
    target.txtPaymentCCNumber = Utils.findRequiredViewAsType(source, R.id.txt_payment_cc_number, "field 'txtPaymentCCNumber'", TextView.class);
    target.txtAddBilling = Utils.findRequiredViewAsType(source, R.id.txt_profile_add_billing, "field 'txtAddBilling'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileActivity target = this.target;
    // The target is taken and cleared before the fields are nulled, so a repeat call throws
    // IllegalStateException instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputFirstName = null;
    target.inputLastName = null;
    target.inputZip = null;
    target.btnPaymentMethods = null;
    target.framePrimaryPayment = null;
    target.cardPrimaryPayment = null;
    target.btnUpdateProfile = null;
    target.imgPaymentCC = null;
    target.txtPaymentCCNumber = null;
    target.txtAddBilling = null;
  }
}
