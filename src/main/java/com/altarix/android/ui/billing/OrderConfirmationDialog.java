/*
 * Shows an order summary that cannot be cancelled, built from amount strings passed as arguments,
 * and reports the user's choice to a ConfirmationListener. newInstance stores the amounts, and
 * onCreateDialog parses them as BigDecimal. A nonzero coupon is subtracted from the total. When
 * reward points are present, a rewards section appears whose checkbox switches the shown total
 * between with and without the points value. Shipping is only displayed and never changes the
 * total. setListener has to be called before a button is tapped, since both buttons call the
 * listener directly.
 */
package com.altarix.android.ui.billing;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.altarix.android.config.pro.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class OrderConfirmationDialog extends DialogFragment {
    /**
     * The class's simple name, usable as the fragment tag when showing the dialog.
     */
    public static final String TAG = OrderConfirmationDialog.class.getSimpleName();

    private ConfirmationListener listener;

    @BindView(R.id.txt_confirm_title)
    TextView txtConfirmTitle;
    @BindView(R.id.txt_confirm_subtotal_label)
    TextView txtSubtotalLabel;
    @BindView(R.id.txt_confirm_subtotal_value)
    TextView txtSubtotalCost;
    @BindView(R.id.txt_confirm_shipping_label)
    TextView txtShippingLabel;
    @BindView(R.id.txt_confirm_shipping_value)
    TextView txtShippingCost;
    @BindView(R.id.txt_confirm_coupon_label)
    TextView txtCouponLabel;
    @BindView(R.id.txt_confirm_coupon_value)
    TextView txtCouponValue;
    @BindView(R.id.txt_confirm_total_value)
    TextView txtTotalValue;
    @BindView(R.id.txt_confirm_rewards_value)
    TextView txtRewardsValue;
    @BindView(R.id.txt_confirm_rewards_label)
    TextView txtRewardsLabel;
    @BindView(R.id.checkbox_rewards_confirm)
    AppCompatCheckBox checkboxRedeemRewards;
    @BindView(R.id.img_rewards_overview)
    ImageView imgGMoney;
    @BindView(R.id.txt_rewards_overview_points)
    TextView txtRewardsPoints;
    @BindView(R.id.txt_rewards_overview_savings)
    TextView txtRewardsSavings;
    @BindView(R.id.frame_rewards_overview)
    View frameRewardsOverview;

    /**
     * Amounts are kept as decimal strings and parsed later with new BigDecimal, so each must be a
     * plain number such as "19.99". A null coupon or shipping value is read back as "0".
     */
    public static OrderConfirmationDialog newInstance(@NonNull String totalAmount, int rewardPoints, @NonNull String subtotal, @Nullable String couponDiscount, @Nullable String shippingCostToBill) {
        OrderConfirmationDialog dialog = new OrderConfirmationDialog();
        Bundle args = new Bundle();
        args.putString("total", totalAmount);
        args.putString("subtotal", subtotal);
        args.putInt("rewardsPoints", rewardPoints);
        args.putString("couponDiscount", couponDiscount);
        args.putString("shippingAndHandling", shippingCostToBill);
        dialog.setArguments(args);
        return dialog;
    }

    public void setListener(@NonNull ConfirmationListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Back presses and outside touches do not dismiss the dialog, so it closes only through
        // the confirm or cancel button.
        setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder b = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_DARK);
        // The unattached LinearLayout gives inflation layout params without adding the view to it.
        // Binding right after fills the @BindView fields used below.
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_confirm_order, new LinearLayout(getActivity()), false);
        ButterKnife.bind(this, view);

        Bundle args = getArguments();
        // Without arguments the views stay unfilled and neither button gets a click listener.
        if (args != null) {
            BigDecimal total = new BigDecimal(args.getString("total"));
            BigDecimal subtotal = new BigDecimal(args.getString("subtotal"));
            BigDecimal rewardPoints = new BigDecimal(args.getInt("rewardsPoints"));
            // coupon and shipping are optional and count as zero when absent
            BigDecimal couponDiscount = new BigDecimal(args.getString("couponDiscount", "0"));
            BigDecimal shippingCost = new BigDecimal(args.getString("shippingAndHandling", "0"));
            // A zero discount is hidden and not subtracted.
            if (couponDiscount.signum() == 0) {
                txtCouponLabel.setVisibility(View.GONE);
                txtCouponValue.setVisibility(View.GONE);
            } else {
                txtCouponLabel.setVisibility(View.VISIBLE);
                txtCouponValue.setVisibility(View.VISIBLE);
                // Example: a total of "20.00" and a coupon of "5" show as minus 5.00 and leave the
                // total at 15.00, which every later total display uses.
                txtCouponValue.setText(String.format(getString(R.string.minus_dollars), couponDiscount.setScale(2, RoundingMode.UP).toString()));
                total = total.subtract(couponDiscount);
            }

            // With no points the rewards views are hidden and the checkbox starts unchecked, so
            // confirming reports false unless the box is toggled.
            if (rewardPoints.intValue() == 0) {
                checkboxRedeemRewards.setChecked(false);
                frameRewardsOverview.setVisibility(View.GONE);
                txtRewardsValue.setVisibility(View.GONE);
                txtRewardsLabel.setVisibility(View.GONE);
                txtConfirmTitle.setVisibility(View.VISIBLE);
                txtTotalValue.setText(String.format(getString(R.string.dollars),total.toString()));
            } else {
                // points are converted to dollars at 100 points per dollar
                BigDecimal rewardsAmount = rewardPoints.movePointLeft(2);

                // Example: 250 points become 2.50, so the 15.00 total above shows as 12.50. The
                // listener captures the coupon-adjusted total and the points amount for later
                // toggles.
                checkboxRedeemRewards.setOnClickListener(createRewardsToggleListener(total, subtotal, rewardsAmount));

                txtRewardsPoints.setText(String.format(getString(R.string.rewards_overview_points), rewardPoints.toString()));
                txtRewardsSavings.setText(String.format(getString(R.string.billing_redeem_rewards), rewardsAmount.toString()));
                txtRewardsValue.setText(String.format(getString(R.string.minus_dollars), rewardsAmount.toString()));

                Glide.with(getActivity()).load(R.drawable.g_money_small).into(imgGMoney);

                txtTotalValue.setText(String.format(getString(R.string.dollars),total.subtract(rewardsAmount).toString()));
            }

            // Shipping below 1 truncates to zero and is hidden.
            if (shippingCost.intValue() == 0) {
                txtShippingLabel.setVisibility(View.GONE);
                txtShippingCost.setVisibility(View.GONE);
                txtSubtotalCost.setText(String.format(getString(R.string.dollars),subtotal.toString()));
            } else {
                shippingCost = new BigDecimal(args.getString("shippingAndHandling"));
                txtShippingCost.setText(String.format(getString(R.string.dollars),shippingCost.toString()));
                txtSubtotalCost.setText(String.format(getString(R.string.dollars),subtotal.toString()));
            }

            view.findViewById(R.id.txt_confirm_purchase).setOnClickListener(v -> {
                // The listener learns whether to spend rewards from the checkbox state at the
                // moment of the tap. Dismissing with state loss allowed lets the dialog close even
                // after the activity has saved its state.
                listener.onConfirm(checkboxRedeemRewards.isChecked());
                dismissAllowingStateLoss();
            });
            view.findViewById(R.id.txt_cancel_purchase).setOnClickListener(v -> {
                listener.onCancel();
                dismissAllowingStateLoss();
            });
        }
        b.setView(view);
        return b.create();
    }

    @NonNull
    private View.OnClickListener createRewardsToggleListener(BigDecimal total, BigDecimal subtotal, BigDecimal rewardsAmount) {
        return v -> {
            if (!checkboxRedeemRewards.isChecked()) {
                txtRewardsValue.setText(String.format(getString(R.string.minus_dollars), "0.00"));
                txtSubtotalCost.setText(String.format(getString(R.string.dollars), subtotal.toString()));
                txtTotalValue.setText(String.format(getString(R.string.dollars), total.toString()));
            } else {
                txtRewardsValue.setText(String.format(getString(R.string.minus_dollars), rewardsAmount.toString()));
                txtSubtotalCost.setText(String.format(getString(R.string.dollars), subtotal.toString()));
                txtTotalValue.setText(String.format(getString(R.string.dollars), total.subtract(rewardsAmount).toString()));
            }
        };
    }

    /**
     * Implementers must also provide onDismiss, which comes from
     * DialogInterface.OnDismissListener.
     */
    public interface ConfirmationListener extends DialogInterface.OnDismissListener {
        void onConfirm(boolean consumeRewards);

        void onCancel();
    }
}
