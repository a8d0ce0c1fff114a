/*
 * Binds LoginActivity's contest text and its four content frames from the inflated view tree, and
 * clears them again. Each id is looked up as a required view of the stated type, so the layout
 * must contain all five. unbind nulls the same fields, which the frame-switching code then can no
 * longer use.
 */
package com.altarix.android.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altarix.android.config.pro.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.txtContestEntry = Utils.findRequiredViewAsType(source, R.id.txt_contest_entry, "field 'txtContestEntry'", TextView.class);
    target.frameLogin = Utils.findRequiredViewAsType(source, R.id.login_content_frame, "field 'frameLogin'", FrameLayout.class);
    target.frameSignup = Utils.findRequiredViewAsType(source, R.id.signup_content_frame, "field 'frameSignup'", FrameLayout.class);
    target.frameForgotPw = Utils.findRequiredViewAsType(source, R.id.forgot_pw_content_frame, "field 'frameForgotPw'", FrameLayout.class);
    target.frameSocialSignUp = Utils.findRequiredViewAsType(source, R.id.social_login_content_frame, "field 'frameSocialSignUp'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // target is nulled before the fields, so a second unbind call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtContestEntry = null;
    target.frameLogin = null;
    target.frameSignup = null;
    target.frameForgotPw = null;
    target.frameSocialSignUp = null;
  }
}
