/*
 * Fills the seven view fields of a Packaging target from an inflated layout by resource id, and
 * clears them in unbind. findRequiredViewAsType also checks the view class, so the images must be
 * ImageViews and the labels TextViews. Any missing or mistyped view throws while binding.
 */
package com.altarix.android.ui.cac.views.tabs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altarix.android.config.pro.R;

public class Packaging_ViewBinding implements Unbinder {
  private Packaging target;

  @UiThread
  public Packaging_ViewBinding(Packaging target, View source) {
    this.target = target;

    target.btnPackageInfo = Utils.findRequiredView(source, R.id.img_package_info, "field 'btnPackageInfo'");
    target.imgStandardCarrier = Utils.findRequiredViewAsType(source, R.id.img_standard_carrier, "field 'imgStandardCarrier'", ImageView.class);
    target.imgStandardGreeting = Utils.findRequiredViewAsType(source, R.id.img_standard_greeting, "field 'imgStandardGreeting'", ImageView.class);
    target.txtStandardGreeting = Utils.findRequiredViewAsType(source, R.id.standard_package_label, "field 'txtStandardGreeting'", TextView.class);
    target.txtCarrier = Utils.findRequiredViewAsType(source, R.id.carrier_package_label, "field 'txtCarrier'", TextView.class);
    // The two cards are stored as plain Views; Packaging only sets their click listeners and
    // backgrounds.
    target.cardStandardGreeting = Utils.findRequiredView(source, R.id.card_standard_greeting, "field 'cardStandardGreeting'");
    target.cardStandardCarrier = Utils.findRequiredView(source, R.id.card_standard_carrier, "field 'cardStandardCarrier'");
  }

  @Override
  @CallSuper public void unbind() {
    // The target reference is cleared before the fields, so calling unbind twice throws
    // IllegalStateException instead of running again.
    Packaging target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnPackageInfo = null;
    target.imgStandardCarrier = null;
    target.imgStandardGreeting = null;
    target.txtStandardGreeting = null;
    target.txtCarrier = null;
    target.cardStandardGreeting = null;
    target.cardStandardCarrier = null;
  }
}
