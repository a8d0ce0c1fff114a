/*
 * Binds ShippingActivity's view fields to views in a layout by resource id and clears them again
 * on unbind. The constructor looks up each of the twenty-three views in source and writes it
 * straight into the activity's matching field. unbind nulls the same fields, and a binding can be
 * unbound only once.
 */
package com.altarix.android.ui.shipping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altarix.android.config.pro.R;

public class ShippingActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private ShippingActivity target;

  /**
   * Must run on the UI thread; a missing id or a view of the wrong class makes the lookup throw
   * with the quoted field name in its message, and fields bound before that point stay set.
   */
  @UiThread
  public ShippingActivity_ViewBinding(ShippingActivity target, View source) {
    this.target = target;

    // The untyped lookup accepts a view of any class for btnNext.
    target.btnNext = Utils.findRequiredView(source, R.id.btn_shipping_next, "field 'btnNext'");
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner_shipping_methods, "field 'spinner'", Spinner.class);
    target.frameSpinner = Utils.findRequiredViewAsType(source, R.id.frame_shipping_spinner, "field 'frameSpinner'", RelativeLayout.class);
    target.zipInput = Utils.findRequiredViewAsType(source, R.id.input_shipping_zip, "field 'zipInput'", EditText.class);
    target.inputName = Utils.findRequiredViewAsType(source, R.id.input_shipping_name, "field 'inputName'", EditText.class);
    target.inputAddress = Utils.findRequiredViewAsType(source, R.id.input_shipping_address, "field 'inputAddress'", EditText.class);
    target.inputCity = Utils.findRequiredViewAsType(source, R.id.input_shipping_city, "field 'inputCity'", EditText.class);
    target.inputAddress2 = Utils.findRequiredViewAsType(source, R.id.input_shipping_address2, "field 'inputAddress2'", EditText.class);
    target.inputState = Utils.findRequiredViewAsType(source, R.id.input_shipping_state, "field 'inputState'", EditText.class);
    target.txtSubtotal = Utils.findRequiredViewAsType(source, R.id.txt_ship_subtotal, "field 'txtSubtotal'", TextView.class);
    target.txtQuantity = Utils.findRequiredViewAsType(source, R.id.txt_ship_quantity, "field 'txtQuantity'", TextView.class);
    target.txtTotal = Utils.findRequiredViewAsType(source, R.id.txt_ship_total, "field 'txtTotal'", TextView.class);
    target.txtTotalInfo = Utils.findRequiredViewAsType(source, R.id.txt_ship_total_label, "field 'txtTotalInfo'", TextView.class);
    target.imgTotalInfo = Utils.findRequiredViewAsType(source, R.id.img_shipping_total_info, "field 'imgTotalInfo'", ImageView.class);
    target.txtShippingInfo = Utils.findRequiredViewAsType(source, R.id.txt_shipping_method_info, "field 'txtShippingInfo'", TextView.class);
    target.btnContacts = Utils.findRequiredViewAsType(source, R.id.img_shipping_contacts, "field 'btnContacts'", ImageView.class);
    target.tilName = Utils.findRequiredViewAsType(source, R.id.frame_input_name, "field 'tilName'", TextInputLayout.class);
    target.tilAddress = Utils.findRequiredViewAsType(source, R.id.frame_input_address, "field 'tilAddress'", TextInputLayout.class);
    target.tilAddress2 = Utils.findRequiredViewAsType(source, R.id.frame_input_address2, "field 'tilAddress2'", TextInputLayout.class);
    target.tilCity = Utils.findRequiredViewAsType(source, R.id.frame_input_city, "field 'tilCity'", TextInputLayout.class);
    target.tilState = Utils.findRequiredViewAsType(source, R.id.frame_input_state, "field 'tilState'", TextInputLayout.class);
    target.tilZip = Utils.findRequiredViewAsType(source, R.id.frame_input_zip, "field 'tilZip'", TextInputLayout.class);
    target.scrollShippingForm = Utils.findRequiredViewAsType(source, R.id.scroll_shipping_form, "field 'scrollShippingForm'", ScrollView.class);
  }

  /**
   * An overriding subclass must call this method so these fields are cleared too.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShippingActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding drops its reference to the activity.
    this.target = null;

    // Nulls the same twenty-three fields the constructor set; a field bound there must also be
    // cleared here.
    target.btnNext = null;
    target.spinner = null;
    target.frameSpinner = null;
    target.zipInput = null;
    target.inputName = null;
    target.inputAddress = null;
    target.inputCity = null;
    target.inputAddress2 = null;
    target.inputState = null;
    target.txtSubtotal = null;
    target.txtQuantity = null;
    target.txtTotal = null;
    target.txtTotalInfo = null;
    target.imgTotalInfo = null;
    target.txtShippingInfo = null;
    target.btnContacts = null;
    target.tilName = null;
    target.tilAddress = null;
    target.tilAddress2 = null;
    target.tilCity = null;
    target.tilState = null;
    target.tilZip = null;
    target.scrollShippingForm = null;
  }
}
