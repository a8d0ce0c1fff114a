/*
 * Connects RewardsActivity's three overview fields to views under a given root and clears them on
 * unbind. The constructor and unbind form a pair, and a second unbind is rejected.
 */
package com.altarix.android.ui.rewards;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altarix.android.config.pro.R;

public class RewardsActivity_ViewBinding implements Unbinder {
  private RewardsActivity target;

  @UiThread
  public RewardsActivity_ViewBinding(RewardsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if a view is missing or of another type, so the inflated layout
    // must contain all three ids.
    target.imgGMoney = Utils.findRequiredViewAsType(source, R.id.img_rewards_overview, "field 'imgGMoney'", ImageView.class);
    target.txtPoints = Utils.findRequiredViewAsType(source, R.id.txt_rewards_overview_points, "field 'txtPoints'", TextView.class);
    target.txtSavings = Utils.findRequiredViewAsType(source, R.id.txt_rewards_overview_savings, "field 'txtSavings'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is released before the fields are nulled, so a repeated unbind hits the
    // check above.
    this.target = null;

    target.imgGMoney = null;
    target.txtPoints = null;
    target.txtSavings = null;
  }
}
