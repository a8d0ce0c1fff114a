/*
 * Wires 29 BillingFragment view fields to their layout ids when built with the fragment and its
 * root view, and sets those same 29 fields back to null on unbind. Every lookup is required, so a
 * missing id throws an error that quotes the field description. A typed lookup also fails when the
 * view found has a different class. The card, the frames and tilCity/tilState are bound without a
 * type and stay plain View references.
 */
package com.altarix.android.ui.billing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altarix.android.config.pro.R;

public class BillingFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value here means the bindings have already been cleared.
     */
    private BillingFragment target;

    @UiThread
    public BillingFragment_ViewBinding(BillingFragment target, View source) {
        this.target = target;

        // Each lookup reads its own id from the source view, so their order has no effect on the
        // result.
        target.txtPolicies = Utils.findRequiredViewAsType(source, R.id.txt_policy_policies, "field 'txtPolicies'", TextView.class);
        target.cardApplyPromo = Utils.findRequiredView(source, R.id.card_apply_promo, "field 'cardApplyPromo'");
        target.imgContacts = Utils.findRequiredViewAsType(source, R.id.img_billing_contacts, "field 'imgContacts'", ImageView.class);
        // The save-payment frame is a plain View and its switch below is a SwitchCompat; they are
        // separate fields from different ids.
        target.frameSavePaymentMethod = Utils.findRequiredView(source, R.id.frame_save_payment, "field 'frameSavePaymentMethod'");
        target.switchSavePaymentMethod = Utils.findRequiredViewAsType(source, R.id.switch_save_payment, "field 'switchSavePaymentMethod'", SwitchCompat.class);
        target.inputCVV = Utils.findRequiredViewAsType(source, R.id.input_billing_cvv, "field 'inputCVV'", EditText.class);
        target.btnCheckout = Utils.findRequiredViewAsType(source, R.id.btn_billing_next, "field 'btnCheckout'", TextView.class);
        target.inputCoupon = Utils.findRequiredViewAsType(source, R.id.input_billing_promo, "field 'inputCoupon'", EditText.class);
        target.policySwitch = Utils.findRequiredViewAsType(source, R.id.switch_billing_policy, "field 'policySwitch'", SwitchCompat.class);
        target.frameInputState = Utils.findRequiredView(source, R.id.frame_billing_state, "field 'frameInputState'");
        target.frameInputAddress = Utils.findRequiredView(source, R.id.frame_input_address, "field 'frameInputAddress'");
        target.frameInputAddress2 = Utils.findRequiredView(source, R.id.frame_input_address2, "field 'frameInputAddress2'");
        target.scrollerBilling = Utils.findRequiredViewAsType(source, R.id.scroll_billing, "field 'scrollerBilling'", ScrollView.class);
        target.txtCouponSuccess = Utils.findRequiredViewAsType(source, R.id.txt_coupon_success, "field 'txtCouponSuccess'", TextView.class);
        // tilCity and tilState point to the frame_input_city and frame_input_state containers.
        // These differ from frameInputState above, which is bound to frame_billing_state.
        target.tilCity = Utils.findRequiredView(source, R.id.frame_input_city, "field 'tilCity'");
        target.tilState = Utils.findRequiredView(source, R.id.frame_input_state, "field 'tilState'");
        target.billShippingSwitch = Utils.findRequiredViewAsType(source, R.id.switch_billing_address, "field 'billShippingSwitch'", SwitchCompat.class);
        target.frameBillShippingSwitch = Utils.findRequiredView(source, R.id.frame_bill_shipping_switch, "field 'frameBillShippingSwitch'");
        target.framePrimaryPaymentMethod = Utils.findRequiredView(source, R.id.frame_payments_spinner, "field 'framePrimaryPaymentMethod'");
        target.spinnerPaymentMethods = Utils.findRequiredViewAsType(source, R.id.spinner_payment_methods, "field 'spinnerPaymentMethods'", Spinner.class);
        target.inputName = Utils.findRequiredViewAsType(source, R.id.input_billing_name, "field 'inputName'", EditText.class);
        target.inputCC = Utils.findRequiredViewAsType(source, R.id.input_billing_cc, "field 'inputCC'", EditText.class);
        target.inputExpiry = Utils.findRequiredViewAsType(source, R.id.input_billing_expiration, "field 'inputExpiry'", EditText.class);
        target.inputAddress = Utils.findRequiredViewAsType(source, R.id.input_billing_address, "field 'inputAddress'", EditText.class);
        target.inputAddress2 = Utils.findRequiredViewAsType(source, R.id.input_billing_address2, "field 'inputAddress2'", EditText.class);
        target.inputCity = Utils.findRequiredViewAsType(source, R.id.input_billing_city, "field 'inputCity'", EditText.class);
        target.inputState = Utils.findRequiredViewAsType(source, R.id.input_billing_state, "field 'inputState'", EditText.class);
        target.inputZip = Utils.findRequiredViewAsType(source, R.id.input_billing_zip, "field 'inputZip'", EditText.class);
        target.inputPhone = Utils.findRequiredViewAsType(source, R.id.input_billing_phone, "field 'inputPhone'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BillingFragment target = this.target;
        // The target is cleared before the fields, so a second call throws here instead of nulling
        // the fragment's fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on, the fragment's view fields are null until a new binding is constructed, so
        // code that runs after unbind must not use them.
        target.txtPolicies = null;
        target.cardApplyPromo = null;
        target.imgContacts = null;
        target.frameSavePaymentMethod = null;
        target.switchSavePaymentMethod = null;
        target.inputCVV = null;
        target.btnCheckout = null;
        target.inputCoupon = null;
        target.policySwitch = null;
        target.frameInputState = null;
        target.frameInputAddress = null;
        target.frameInputAddress2 = null;
        target.scrollerBilling = null;
        target.txtCouponSuccess = null;
        target.tilCity = null;
        target.tilState = null;
        target.billShippingSwitch = null;
        target.frameBillShippingSwitch = null;
        target.framePrimaryPaymentMethod = null;
        target.spinnerPaymentMethods = null;
        target.inputName = null;
        target.inputCC = null;
        target.inputExpiry = null;
        target.inputAddress = null;
        target.inputAddress2 = null;
        target.inputCity = null;
        target.inputState = null;
        target.inputZip = null;
        target.inputPhone = null;
    }
}
