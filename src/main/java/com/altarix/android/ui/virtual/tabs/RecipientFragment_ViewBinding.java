/*
 * Binds RecipientFragment's views with ButterKnife. The constructor looks up each of the twelve
 * bound views in the inflated layout and assigns it to the fragment's field, and unbind sets every
 * one of those fields back to null. findRequiredView and findRequiredViewAsType throw when an id
 * is absent or the view has the wrong type, so a layout that drops one of these ids fails at
 * binding time. The binding holds the fragment in target until unbind, and a second unbind throws.
 */
package com.altarix.android.ui.virtual.tabs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altarix.android.config.pro.R;
import com.altarix.android.utils.views.ValueRestrictiveEditText;

public class RecipientFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value afterwards marks the bindings as already released.
   */
  private RecipientFragment target;

  @UiThread
  public RecipientFragment_ViewBinding(RecipientFragment target, View source) {
    this.target = target;

    target.btnFeeInfo = Utils.findRequiredView(source, R.id.img_egift_fee_info, "field 'btnFeeInfo'");
    target.imgEmbossInfo = Utils.findRequiredView(source, R.id.img_egift_emboss_info, "field 'imgEmbossInfo'");
    // The string argument names the field in the exception thrown when the view is missing.
    target.inputValue = Utils.findRequiredViewAsType(source, R.id.input_egift_value, "field 'inputValue'", ValueRestrictiveEditText.class);
    target.inputRecipient = Utils.findRequiredViewAsType(source, R.id.input_name_egift, "field 'inputRecipient'", EditText.class);
    target.inputEmail = Utils.findRequiredViewAsType(source, R.id.input_email_egift, "field 'inputEmail'", EditText.class);
    target.tilRecipient = Utils.findRequiredViewAsType(source, R.id.til_egift_recipient, "field 'tilRecipient'", TextInputLayout.class);
    target.tilEmail = Utils.findRequiredViewAsType(source, R.id.til_egift_email, "field 'tilEmail'", TextInputLayout.class);
    target.frameValueInput = Utils.findRequiredViewAsType(source, R.id.frame_egift_value, "field 'frameValueInput'", TextInputLayout.class);
    target.scrollFrame = Utils.findRequiredViewAsType(source, R.id.scroller_egift_recipient, "field 'scrollFrame'", ScrollView.class);
    target.frameValueSpinner = Utils.findRequiredView(source, R.id.frame_load_amounts, "field 'frameValueSpinner'");
    target.btnContacts = Utils.findRequiredView(source, R.id.img_contacts, "field 'btnContacts'");
    target.spinnerAmounts = Utils.findRequiredViewAsType(source, R.id.spinner_load_amounts, "field 'spinnerAmounts'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecipientFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the check above.
    this.target = null;

    target.btnFeeInfo = null;
    target.imgEmbossInfo = null;
    target.inputValue = null;
    target.inputRecipient = null;
    target.inputEmail = null;
    target.tilRecipient = null;
    target.tilEmail = null;
    target.frameValueInput = null;
    target.scrollFrame = null;
    target.frameValueSpinner = null;
    target.btnContacts = null;
    target.spinnerAmounts = null;
  }
}
