/*
 * Binds the fourteen view fields of a VirtualGiftsReviewActivity to views found under a source
 * view, and clears them again on unbind. The constructor keeps the target and assigns every field
 * at once, and unbind may then be called exactly once. A second call finds the target already
 * cleared and throws.
 */
package com.altarix.android.ui.virtual;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altarix.android.config.pro.R;

public class VirtualGiftsReviewActivity_ViewBinding implements Unbinder {
  private VirtualGiftsReviewActivity target;

  @UiThread
  public VirtualGiftsReviewActivity_ViewBinding(VirtualGiftsReviewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class; the quoted field name goes into that error message.
    target.imgEGiftMedia = Utils.findRequiredViewAsType(source, R.id.img_egift_media, "field 'imgEGiftMedia'", ImageView.class);
    target.imgEGiftMerchant = Utils.findRequiredViewAsType(source, R.id.img_egift_merchant, "field 'imgEGiftMerchant'", ImageView.class);
    target.imgFeeInfo = Utils.findRequiredViewAsType(source, R.id.img_egift_fee_info, "field 'imgFeeInfo'", ImageView.class);
    target.txtDisclaimer = Utils.findRequiredViewAsType(source, R.id.txt_egift_disclaimer, "field 'txtDisclaimer'", TextView.class);
    target.txtEGiftFee = Utils.findRequiredViewAsType(source, R.id.txt_review_egift_fee, "field 'txtEGiftFee'", TextView.class);
    target.txtEGiftEmail = Utils.findRequiredViewAsType(source, R.id.txt_review_egift_email, "field 'txtEGiftEmail'", TextView.class);
    target.txtEGiftMessage = Utils.findRequiredViewAsType(source, R.id.txt_egift_message, "field 'txtEGiftMessage'", TextView.class);
    target.txtEGiftValue = Utils.findRequiredViewAsType(source, R.id.txt_review_egift_value, "field 'txtEGiftValue'", TextView.class);
    target.txtEGiftTotal = Utils.findRequiredViewAsType(source, R.id.txt_review_egift_total, "field 'txtEGiftTotal'", TextView.class);
    target.txtNoMedia = Utils.findRequiredViewAsType(source, R.id.txt_egift_no_media, "field 'txtNoMedia'", TextView.class);
    // The edit controls are typed only as View, so any clickable container in the layout with
    // these ids satisfies them.
    target.btnEditMerchant = Utils.findRequiredView(source, R.id.frame_edit_merchant, "field 'btnEditMerchant'");
    target.btnEditMedia = Utils.findRequiredView(source, R.id.frame_edit_media, "field 'btnEditMedia'");
    target.btnEditInfo = Utils.findRequiredView(source, R.id.frame_edit_info, "field 'btnEditInfo'");
    target.btnEditMessage = Utils.findRequiredView(source, R.id.frame_edit_message, "field 'btnEditMessage'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is cleared before the views are, so the check
    // below catches a repeated call before anything else changes.
    VirtualGiftsReviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the activity drop its view references after unbind; any code
    // reading these fields afterwards sees null.
    target.imgEGiftMedia = null;
    target.imgEGiftMerchant = null;
    target.imgFeeInfo = null;
    target.txtDisclaimer = null;
    target.txtEGiftFee = null;
    target.txtEGiftEmail = null;
    target.txtEGiftMessage = null;
    target.txtEGiftValue = null;
    target.txtEGiftTotal = null;
    target.txtNoMedia = null;
    target.btnEditMerchant = null;
    target.btnEditMedia = null;
    target.btnEditInfo = null;
    target.btnEditMessage = null;
  }
}
