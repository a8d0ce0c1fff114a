/*
 * ButterKnife binding for SplashActivity. The constructor finds the six bound views in the given
 * root and writes them into the activity's fields, and unbind clears those fields again.
 */
package com.altarix.android.ui.intro;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altarix.android.config.pro.R;
import com.altarix.android.utils.views.MultiStateView;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // These lookups throw when an id is missing from the layout, so the layout must contain every
    // one of these views.
    target.btnRetryOkay = Utils.findRequiredView(source, R.id.btn_retry_ok, "field 'btnRetryOkay'");
    target.btnRetryCancel = Utils.findRequiredView(source, R.id.btn_retry_cancel, "field 'btnRetryCancel'");
    target.txtRetryBody = Utils.findRequiredViewAsType(source, R.id.txt_retry_body, "field 'txtRetryBody'", TextView.class);
    target.imgSplashBg = Utils.findRequiredViewAsType(source, R.id.img_slash_bg, "field 'imgSplashBg'", ImageView.class);
    target.imgSplashCard = Utils.findRequiredViewAsType(source, R.id.splash_card, "field 'imgSplashCard'", ImageView.class);
    target.splashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'splashContainer'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind fails because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's view references, so they are not used after
    // unbinding.
    target.btnRetryOkay = null;
    target.btnRetryCancel = null;
    target.txtRetryBody = null;
    target.imgSplashBg = null;
    target.imgSplashCard = null;
    target.splashContainer = null;
  }
}
