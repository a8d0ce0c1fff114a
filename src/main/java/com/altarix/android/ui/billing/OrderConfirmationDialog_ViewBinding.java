/*
 * Connects an OrderConfirmationDialog's view fields to the views of its layout and later
 * disconnects them, following ButterKnife's Unbinder contract. The constructor looks up fifteen
 * views in the given source view and stores them straight into the dialog's fields. unbind sets
 * those same fields back to null. The binding keeps only its target, so each binding can be
 * unbound once.
 */
package com.altarix.android.ui.billing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altarix.android.config.pro.R;

public class OrderConfirmationDialog_ViewBinding implements Unbinder {
  private OrderConfirmationDialog target;

  /**
   * Each lookup throws if the id is absent from source or, for the typed lookups, if the view is
   * not of the requested class; the quoted field name goes into that error message. Binding stops
   * at the first failure, so fields after it stay unset.
   */
  @UiThread
  public OrderConfirmationDialog_ViewBinding(OrderConfirmationDialog target, View source) {
    this.target = target;

    target.txtTotalValue = Utils.findRequiredViewAsType(source, R.id.txt_confirm_total_value, "field 'txtTotalValue'", TextView.class);
    target.txtSubtotalLabel = Utils.findRequiredViewAsType(source, R.id.txt_confirm_subtotal_label, "field 'txtSubtotalLabel'", TextView.class);
    target.txtSubtotalCost = Utils.findRequiredViewAsType(source, R.id.txt_confirm_subtotal_value, "field 'txtSubtotalCost'", TextView.class);
    target.txtShippingCost = Utils.findRequiredViewAsType(source, R.id.txt_confirm_shipping_value, "field 'txtShippingCost'", TextView.class);
    target.txtShippingLabel = Utils.findRequiredViewAsType(source, R.id.txt_confirm_shipping_label, "field 'txtShippingLabel'", TextView.class);
    target.txtCouponLabel = Utils.findRequiredViewAsType(source, R.id.txt_confirm_coupon_label, "field 'txtCouponLabel'", TextView.class);
    target.txtCouponValue = Utils.findRequiredViewAsType(source, R.id.txt_confirm_coupon_value, "field 'txtCouponValue'", TextView.class);
    target.txtRewardsValue = Utils.findRequiredViewAsType(source, R.id.txt_confirm_rewards_value, "field 'txtRewardsValue'", TextView.class);
    target.txtRewardsLabel = Utils.findRequiredViewAsType(source, R.id.txt_confirm_rewards_label, "field 'txtRewardsLabel'", TextView.class);
    target.imgGMoney = Utils.findRequiredViewAsType(source, R.id.img_rewards_overview, "field 'imgGMoney'", ImageView.class);
    target.txtRewardsPoints = Utils.findRequiredViewAsType(source, R.id.txt_rewards_overview_points, "field 'txtRewardsPoints'", TextView.class);
    target.txtRewardsSavings = Utils.findRequiredViewAsType(source, R.id.txt_rewards_overview_savings, "field 'txtRewardsSavings'", TextView.class);
    // Fetched without a type, so any View with this id is accepted and the field is a plain View.
    target.frameRewardsOverview = Utils.findRequiredView(source, R.id.frame_rewards_overview, "field 'frameRewardsOverview'");
    target.checkboxRedeemRewards = Utils.findRequiredViewAsType(source, R.id.checkbox_rewards_confirm, "field 'checkboxRedeemRewards'", AppCompatCheckBox.class);
    target.txtConfirmTitle = Utils.findRequiredViewAsType(source, R.id.txt_confirm_title, "field 'txtConfirmTitle'", TextView.class);
  }

  /**
   * Clearing the target reference first makes a second call throw IllegalStateException instead of
   * running again.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderConfirmationDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference keeps the dialog from holding on to views of a layout it no
    // longer shows.
    target.txtTotalValue = null;
    target.txtSubtotalLabel = null;
    target.txtSubtotalCost = null;
    target.txtShippingCost = null;
    target.txtShippingLabel = null;
    target.txtCouponLabel = null;
    target.txtCouponValue = null;
    target.txtRewardsValue = null;
    target.txtRewardsLabel = null;
    target.imgGMoney = null;
    target.txtRewardsPoints = null;
    target.txtRewardsSavings = null;
    target.frameRewardsOverview = null;
    target.checkboxRedeemRewards = null;
    target.txtConfirmTitle = null;
  }
}
