/*
 * Binds the PIN dialog's views into WalletPinView's fields in ButterKnife style. The constructor
 * looks up each view by id under source and stores it in the target. unbind later nulls those same
 * fields so the views can be released, and it may run only once per binding.
 */
package com.altarix.android.ui.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altarix.android.config.pro.R;

public class WalletPinView_ViewBinding implements Unbinder
{
    /**
     * Set to null once unbind has run, which is how a second unbind call is detected.
     */
    private WalletPinView pinView;
    
    @UiThread
    public WalletPinView_ViewBinding(final WalletPinView target, final View source) {
        this.pinView = target;
        // A view that is missing, or of the wrong type, makes the lookup throw, and the quoted
        // field name appears in the message.
        target.inputPin = Utils.findRequiredViewAsType(source, R.id.input_wallet_pin, "field 'inputPin'", EditText.class);
        target.inputConfirmPin = Utils.findRequiredViewAsType(source, R.id.input_wallet_pin_confirm, "field 'inputConfirmPin'", EditText.class);
        target.frameViewConfirm = Utils.findRequiredView(source, R.id.frame_input_pin_confirm, "field 'frameViewConfirm'");
        target.txtOK = Utils.findRequiredView(source, R.id.txt_pin_ok, "field 'txtOK'");
        target.txtCancel = Utils.findRequiredView(source, R.id.txt_pin_cancel, "field 'txtCancel'");
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_create_wallet, "field 'txtTitle'", TextView.class);
    }
    
    @Override
    @CallSuper
    public void unbind() {
        final WalletPinView pinView = this.pinView;
        if (pinView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.pinView = null;
        pinView.inputPin = null;
        pinView.inputConfirmPin = null;
        pinView.frameViewConfirm = null;
        pinView.txtOK = null;
        pinView.txtCancel = null;
        pinView.txtTitle = null;
    }
}
