/*
 * Fills SignupFragment's bound fields from a root view and later clears them; SignupFragment
 * reaches this class through ButterKnife.bind(this, view). The constructor looks up thirteen
 * single views plus the six text input layouts that make up inputFrames, and unbind nulls those
 * same fourteen fields after dropping its target. Every lookup is required, so the layout must
 * contain the wallet PIN views even when the fragment hides them.
 */
package com.altarix.android.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altarix.android.config.pro.R;

public class SignupFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are gone.
   */
  private SignupFragment target;

  @UiThread
  public SignupFragment_ViewBinding(SignupFragment target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if its id is missing or the view has a different
    // class, naming the quoted field in the message. The first failure stops the assignments that
    // follow.
    target.inputFirst = Utils.findRequiredViewAsType(source, R.id.input_signup_first, "field 'inputFirst'", EditText.class);
    target.inputLast = Utils.findRequiredViewAsType(source, R.id.input_signup_last, "field 'inputLast'", EditText.class);
    target.inputEmail = Utils.findRequiredViewAsType(source, R.id.input_signup_email, "field 'inputEmail'", EditText.class);
    target.inputPassword = Utils.findRequiredViewAsType(source, R.id.input_signup_password, "field 'inputPassword'", EditText.class);
    target.inputConfirm = Utils.findRequiredViewAsType(source, R.id.input_signup_confirm, "field 'inputConfirm'", EditText.class);
    target.inputZip = Utils.findRequiredViewAsType(source, R.id.input_signup_zip, "field 'inputZip'", EditText.class);
    target.inputWalletPin = Utils.findRequiredViewAsType(source, R.id.input_wallet_pin, "field 'inputWalletPin'", EditText.class);
    target.inputWalletPinConfirm = Utils.findRequiredViewAsType(source, R.id.input_wallet_pin_confirm, "field 'inputWalletPinConfirm'", EditText.class);
    // The PIN frames are bound as plain View because they are only shown or hidden, so no class is
    // checked.
    target.frameWalletPin = Utils.findRequiredView(source, R.id.frame_input_pin, "field 'frameWalletPin'");
    target.frameWalletPinConfirm = Utils.findRequiredView(source, R.id.frame_input_pin_confirm, "field 'frameWalletPinConfirm'");
    target.txtLogin = Utils.findRequiredViewAsType(source, R.id.txt_signup_toggle, "field 'txtLogin'", TextView.class);
    target.btnSignUp = Utils.findRequiredViewAsType(source, R.id.btn_signup_signup, "field 'btnSignUp'", TextView.class);
    target.switchStayLoggedIn = Utils.findRequiredViewAsType(source, R.id.switch_signup_remember, "field 'switchStayLoggedIn'", SwitchCompat.class);
    // The list order follows the ids in @BindViews: first, last, email, password, confirm, zip.
    // Every entry reports itself as 'inputFrames', so a failure message does not say which of the
    // six layouts is missing.
    target.inputFrames = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.frame_input_first, "field 'inputFrames'", TextInputLayout.class),
        Utils.findRequiredViewAsType(source, R.id.frame_input_last, "field 'inputFrames'", TextInputLayout.class),
        Utils.findRequiredViewAsType(source, R.id.frame_input_email, "field 'inputFrames'", TextInputLayout.class),
        Utils.findRequiredViewAsType(source, R.id.frame_input_password, "field 'inputFrames'", TextInputLayout.class),
        Utils.findRequiredViewAsType(source, R.id.frame_input_confirm, "field 'inputFrames'", TextInputLayout.class),
        Utils.findRequiredViewAsType(source, R.id.frame_signup_zip, "field 'inputFrames'", TextInputLayout.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    SignupFragment target = this.target;
    // target is nulled just below, so a second unbind always ends at this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputFirst = null;
    target.inputLast = null;
    target.inputEmail = null;
    target.inputPassword = null;
    target.inputConfirm = null;
    target.inputZip = null;
    target.inputWalletPin = null;
    target.inputWalletPinConfirm = null;
    target.frameWalletPin = null;
    target.frameWalletPinConfirm = null;
    target.txtLogin = null;
    target.btnSignUp = null;
    target.switchStayLoggedIn = null;
    // Clearing the list along with the single views leaves none of the bound fields pointing into
    // the old layout.
    target.inputFrames = null;
  }
}
