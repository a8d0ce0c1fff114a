/*
 * Binds SocialSignUpFragment's views from the given root view and clears them again. The
 * constructor looks up each required view by id and stores it on the fragment. Four input layouts
 * are gathered into one list. unbind nulls every one of those fields and can run only once,
 * because the binder drops its own reference to the fragment on the first call.
 */
package com.altarix.android.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altarix.android.config.pro.R;

/**
 * ButterKnife.bind creates this binder for SocialSignUpFragment. The constructor fills every bound
 * field and list, and unbind() sets them back to null.
 */
public class SocialSignUpFragment_ViewBinding implements Unbinder {
  /**
   * This is non-null from construction until the first unbind; null means the bindings are already
   * cleared.
   */
  private SocialSignUpFragment target;

  @UiThread
  public SocialSignUpFragment_ViewBinding(SocialSignUpFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view isn't of the
    // given class. The quoted string names the field in that error.
    target.inputFirst = Utils.findRequiredViewAsType(source, R.id.input_social_first, "field 'inputFirst'", EditText.class);
    target.inputLast = Utils.findRequiredViewAsType(source, R.id.input_social_last, "field 'inputLast'", EditText.class);
    target.inputEmail = Utils.findRequiredViewAsType(source, R.id.input_social_email, "field 'inputEmail'", EditText.class);
    target.inputZip = Utils.findRequiredViewAsType(source, R.id.input_login_zip, "field 'inputZip'", EditText.class);
    target.btnSignUp = Utils.findRequiredViewAsType(source, R.id.btn_login_signup, "field 'btnSignUp'", TextView.class);
    // tilEmail is typed only as a View, so no cast is checked here. The same frame_input_email
    // view also becomes the third inputFrames entry, so one layout is reachable through two
    // fields.
    target.tilEmail = Utils.findRequiredView(source, R.id.frame_input_email, "field 'tilEmail'");
    target.txtHeader = Utils.findRequiredViewAsType(source, R.id.login_social_instructions, "field 'txtHeader'", TextView.class);
    target.inputWalletPin = Utils.findRequiredViewAsType(source, R.id.input_wallet_pin, "field 'inputWalletPin'", EditText.class);
    target.inputWalletPinConfirm = Utils.findRequiredViewAsType(source, R.id.input_wallet_pin_confirm, "field 'inputWalletPinConfirm'", EditText.class);
    target.frameWalletPin = Utils.findRequiredView(source, R.id.frame_input_pin, "field 'frameWalletPin'");
    target.frameWalletPinConfirm = Utils.findRequiredView(source, R.id.frame_input_pin_confirm, "field 'frameWalletPinConfirm'");
    // The list order follows the arguments: first name, last name, email, zip. Code that indexes
    // inputFrames depends on this order.
    target.inputFrames = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.frame_input_first, "field 'inputFrames'", TextInputLayout.class),
        Utils.findRequiredViewAsType(source, R.id.frame_input_last, "field 'inputFrames'", TextInputLayout.class),
        Utils.findRequiredViewAsType(source, R.id.frame_input_email, "field 'inputFrames'", TextInputLayout.class),
        Utils.findRequiredViewAsType(source, R.id.frame_login_zip, "field 'inputFrames'", TextInputLayout.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    SocialSignUpFragment target = this.target;
    // A second unbind throws IllegalStateException instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are, so any later unbind hits the check above.
    this.target = null;

    target.inputFirst = null;
    target.inputLast = null;
    target.inputEmail = null;
    target.inputZip = null;
    target.btnSignUp = null;
    target.tilEmail = null;
    target.txtHeader = null;
    target.inputWalletPin = null;
    target.inputWalletPinConfirm = null;
    target.frameWalletPin = null;
    target.frameWalletPinConfirm = null;
    // The list itself is dropped, not emptied; the fragment must not use inputFrames after unbind.
    target.inputFrames = null;
  }
}
