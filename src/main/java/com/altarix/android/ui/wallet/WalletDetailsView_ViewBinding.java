/*
 * Connects WalletDetailsView's annotated fields to views in a layout, and disconnects them again.
 * The constructor looks up each id under source and assigns the result directly to the target's
 * package-private fields, which is why those fields cannot be private. unbind() sets every field
 * back to null and drops the target, so a second call throws.
 */
package com.altarix.android.ui.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altarix.android.config.pro.R;

public class WalletDetailsView_ViewBinding implements Unbinder
{
	/**
	 * Held until unbind(); null afterward marks the bindings as cleared.
	 */
	private WalletDetailsView target;

	@UiThread
	public WalletDetailsView_ViewBinding(WalletDetailsView target, View source)
	{
		this.target = target;

		// Each lookup is required: a missing id fails here, and the typed form also fails when the
		// view is not of the given class, with the quoted field name in the message.
		target.imgCardImage = Utils.findRequiredViewAsType(source, R.id.img_wallet_details, "field 'imgCardImage'", ImageView.class);
		target.txtLoadValue = Utils.findRequiredViewAsType(source, R.id.txt_details_load_value, "field 'txtLoadValue'", TextView.class);
		target.txtAddressDetails = Utils.findRequiredViewAsType(source, R.id.txt_details_address, "field 'txtAddressDetails'", TextView.class);
		target.txtDateCreated = Utils.findRequiredViewAsType(source, R.id.txt_details_date_created, "field 'txtDateCreated'", TextView.class);
		target.txtAccountBalance = Utils.findRequiredViewAsType(source, R.id.txt_wallet_balance, "field 'txtAccountBalance'", TextView.class);
		target.txtNumberOfTransactions = Utils.findRequiredViewAsType(source, R.id.txt_details_purchases, "field 'txtNumberOfTransactions'", TextView.class);
		target.txtCardDetails = Utils.findRequiredViewAsType(source, R.id.txt_details_ccnumber, "field 'txtCardDetails'", TextView.class);
		target.txtCvvDetails = Utils.findRequiredViewAsType(source, R.id.txt_details_cvv, "field 'txtCvvDetails'", TextView.class);
		// Fields declared as plain View use the untyped lookup, so any view class is accepted.
		target.transactionsCard = Utils.findRequiredView(source, R.id.wallet_details_transactions, "field 'transactionsCard'");
		target.addressInfo = Utils.findRequiredView(source, R.id.details_address_label, "field 'addressInfo'");
		target.imgWalletDelete = Utils.findRequiredView(source, R.id.img_wallet_delete, "field 'imgWalletDelete'");
		target.imgVirtualDelete = Utils.findRequiredView(source, R.id.img_virtual_delete, "field 'imgVirtualDelete'");
		target.editAddress = Utils.findRequiredView(source, R.id.img_edit_address, "field 'editAddress'");
		target.pinInfo = Utils.findRequiredView(source, R.id.details_pin_title, "field 'pinInfo'");
		target.editPin = Utils.findRequiredView(source, R.id.img_edit_pin, "field 'editPin'");
		target.viewRoot = Utils.findRequiredView(source, R.id.parent_wallet_details, "field 'viewRoot'");
		target.egiftWebView = Utils.findRequiredViewAsType(source, R.id.virtual_entry_webview, "field 'egiftWebView'", WebView.class);
		target.txtCancelled = Utils.findRequiredViewAsType(source, R.id.txt_status_cancelled, "field 'txtCancelled'", TextView.class);
		target.egiftView = Utils.findRequiredView(source, R.id.virtual_entry_details, "field 'egiftView'");
		target.plasticsView = Utils.findRequiredView(source, R.id.plastic_entry_details, "field 'plasticsView'");
	}

	@Override
	@CallSuper
	public void unbind()
	{
		WalletDetailsView target = this.target;
		// The target is cleared before its fields, so a second unbind() throws instead of working
		// on a detached object.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// After this, the null checks in WalletDetailsView.release() skip the cleared views.
		target.imgCardImage = null;
		target.txtLoadValue = null;
		target.txtAddressDetails = null;
		target.txtDateCreated = null;
		target.txtAccountBalance = null;
		target.txtNumberOfTransactions = null;
		target.txtCardDetails = null;
		target.txtCvvDetails = null;
		target.transactionsCard = null;
		target.addressInfo = null;
		target.imgWalletDelete = null;
		target.imgVirtualDelete = null;
		target.editAddress = null;
		target.pinInfo = null;
		target.editPin = null;
		target.viewRoot = null;
		target.egiftWebView = null;
		target.txtCancelled = null;
		target.egiftView = null;
		target.plasticsView = null;
	}
}
