/*
 * Assigns LoginFragment's bound view fields from a root view and later clears them again.
 * ButterKnife.bind(this, view) in LoginFragment reaches this class by its name. The constructor
 * does every lookup at once, and unbind clears exactly the same set of nine fields.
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

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and non-null until unbind. After that, null means the bindings are
   * cleared.
   */
  private LoginFragment target;

  @UiThread
  public LoginFragment_ViewBinding(LoginFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class, and its message uses the quoted field description. The first failure stops the
    // remaining assignments.
    target.txtSignUp = Utils.findRequiredViewAsType(source, R.id.txt_login_toggle, "field 'txtSignUp'", TextView.class);
    target.frameEmail = Utils.findRequiredViewAsType(source, R.id.frame_input_email, "field 'frameEmail'", TextInputLayout.class);
    target.framePassword = Utils.findRequiredViewAsType(source, R.id.frame_input_password, "field 'framePassword'", TextInputLayout.class);
    target.inputEmail = Utils.findRequiredViewAsType(source, R.id.input_login_email, "field 'inputEmail'", EditText.class);
    target.inputPassword = Utils.findRequiredViewAsType(source, R.id.input_login_password, "field 'inputPassword'", EditText.class);
    target.txtForgotPassword = Utils.findRequiredViewAsType(source, R.id.txt_forgot_password, "field 'txtForgotPassword'", TextView.class);
    target.switchStayLoggedIn = Utils.findRequiredViewAsType(source, R.id.switch_login_remember, "field 'switchStayLoggedIn'", SwitchCompat.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login_login, "field 'btnLogin'", TextView.class);
    // btnGoogleLogin is declared as a plain View, so only presence is required and no class check
    // applies.
    target.btnGoogleLogin = Utils.findRequiredView(source, R.id.btn_login_google, "field 'btnGoogleLogin'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // target is cleared just below, so a second call to unbind fails here instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSignUp = null;
    target.frameEmail = null;
    target.framePassword = null;
    target.inputEmail = null;
    target.inputPassword = null;
    target.txtForgotPassword = null;
    target.switchStayLoggedIn = null;
    target.btnLogin = null;
    target.btnGoogleLogin = null;
  }
}
