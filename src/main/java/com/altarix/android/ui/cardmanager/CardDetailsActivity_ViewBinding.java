/*
 * Connects the view fields of CardDetailsActivity to views found by id under a given root, and
 * clears them again on unbind. Each lookup is a required one, and the field-name string is used in
 * the message when a view is missing or has the wrong type. unbind drops the target reference
 * before nulling the fields, so a second call finds no target and throws.
 */
package com.altarix.android.ui.cardmanager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altarix.android.config.pro.R;

public class CardDetailsActivity_ViewBinding implements Unbinder {
	private CardDetailsActivity target;

	@UiThread
	public CardDetailsActivity_ViewBinding(CardDetailsActivity target, View source) {
		this.target = target;

		target.imgCardDetails = Utils.findRequiredViewAsType(source, R.id.img_card_details, "field 'imgCardDetails'", ImageView.class);
		target.txtCCNumber = Utils.findRequiredViewAsType(source, R.id.txt_details_ccnumber, "field 'txtCCNumber'", TextView.class);
		target.txtCVV = Utils.findRequiredViewAsType(source, R.id.txt_details_cvv, "field 'txtCVV'", TextView.class);
		target.txtBalance = Utils.findRequiredViewAsType(source, R.id.txt_details_balance, "field 'txtBalance'", TextView.class);
		target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_details_address, "field 'txtAddress'", TextView.class);
		target.txtCardActivated = Utils.findRequiredViewAsType(source, R.id.txt_card_activated, "field 'txtCardActivated'", TextView.class);
		target.btnAddToWallet = Utils.findRequiredView(source, R.id.btn_details_add, "field 'btnAddToWallet'");
		target.addressLabel = Utils.findRequiredView(source, R.id.details_address_label, "field 'addressLabel'");
		target.pinLabel = Utils.findRequiredView(source, R.id.details_pin_title, "field 'pinLabel'");
		target.imgEditPin = Utils.findRequiredView(source, R.id.img_edit_pin, "field 'imgEditPin'");
		target.imgEditAddress = Utils.findRequiredView(source, R.id.img_edit_address, "field 'imgEditAddress'");
	}

	@Override
	@CallSuper
	public void unbind() {
		CardDetailsActivity target = this.target;
		// A second unbind lands here because the first one set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.imgCardDetails = null;
		target.txtCCNumber = null;
		target.txtCVV = null;
		target.txtBalance = null;
		target.txtAddress = null;
		target.txtCardActivated = null;
		target.btnAddToWallet = null;
		target.addressLabel = null;
		target.pinLabel = null;
		target.imgEditPin = null;
		target.imgEditAddress = null;
	}
}
