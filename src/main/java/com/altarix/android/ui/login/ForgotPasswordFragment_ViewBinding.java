/*
 * Binds the four view fields of ForgotPasswordFragment from an inflated view tree, and clears them
 * again. The constructor looks up each id as a required view of the stated type, so layouts
 * without these ids cannot be bound. unbind nulls the same fields.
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

public class ForgotPasswordFragment_ViewBinding implements Unbinder {
  private ForgotPasswordFragment target;

  @UiThread
  public ForgotPasswordFragment_ViewBinding(ForgotPasswordFragment target, View source) {
    this.target = target;

    target.txtLogin = Utils.findRequiredViewAsType(source, R.id.txt_login_toggle_pw, "field 'txtLogin'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_login_signup, "field 'btnSubmit'", TextView.class);
    target.inputEmail = Utils.findRequiredViewAsType(source, R.id.input_forgot_email, "field 'inputEmail'", EditText.class);
    target.frameEmail = Utils.findRequiredViewAsType(source, R.id.frame_input_email, "field 'frameEmail'", TextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordFragment target = this.target;
    // Clearing target before nulling the fields makes a second unbind call throw
    // IllegalStateException instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtLogin = null;
    target.btnSubmit = null;
    target.inputEmail = null;
    target.frameEmail = null;
  }
}
