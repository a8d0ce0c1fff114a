/*
 * Connects CreateACardReviewActivity's @BindView fields to views in a given view tree, and unbind
 * sets each of them back to null. Every lookup uses the ButterKnife findRequired helpers, which
 * throw when an id is absent, so the layout must contain all twenty-four ids. unbind works only
 * once: the stored target is cleared first, and a second call throws.
 */
package com.altarix.android.ui.cac.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altarix.android.config.pro.R;

public class CreateACardReviewActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null marks bindings that have already been cleared.
   */
  private CreateACardReviewActivity target;

  /**
   * Must run on the UI thread; each field is set from source, the root of the inflated view tree.
   */
  @UiThread
  public CreateACardReviewActivity_ViewBinding(CreateACardReviewActivity target, View source) {
    this.target = target;

    // Plain View fields use findRequiredView; the lookups are independent, so their order does not
    // matter.
    target.btnEditDesign = Utils.findRequiredView(source, R.id.frame_edit_design, "field 'btnEditDesign'");
    target.btnEditEmboss = Utils.findRequiredView(source, R.id.frame_edit_emboss, "field 'btnEditEmboss'");
    target.btnEditValue = Utils.findRequiredView(source, R.id.frame_edit_value, "field 'btnEditValue'");
    target.btnEditGreeting = Utils.findRequiredView(source, R.id.frame_edit_greeting, "field 'btnEditGreeting'");
    target.btnEditMessage = Utils.findRequiredView(source, R.id.frame_edit_message, "field 'btnEditMessage'");
    target.cacCard = Utils.findRequiredView(source, R.id.card_cac_review, "field 'cacCard'");
    // The AsType variant also casts the found view to the given class, and the quoted field name
    // is used in the failure message.
    target.imgCard = Utils.findRequiredViewAsType(source, R.id.img_cac_cropped, "field 'imgCard'", ImageView.class);
    target.imgBugLogo = Utils.findRequiredViewAsType(source, R.id.img_bug_logo, "field 'imgBugLogo'", ImageView.class);
    target.monthYear = Utils.findRequiredView(source, R.id.month_year, "field 'monthYear'");
    target.cardDebit = Utils.findRequiredView(source, R.id.txt_card_debit, "field 'cardDebit'");
    target.txtCardRecipient = Utils.findRequiredViewAsType(source, R.id.txt_card_recipient, "field 'txtCardRecipient'", TextView.class);
    target.txtCardMessage = Utils.findRequiredViewAsType(source, R.id.txt_card_message, "field 'txtCardMessage'", TextView.class);
    target.txtCardExpiration = Utils.findRequiredViewAsType(source, R.id.txt_card_expire, "field 'txtCardExpiration'", TextView.class);
    target.txtCardNumber = Utils.findRequiredViewAsType(source, R.id.txt_card_number, "field 'txtCardNumber'", TextView.class);
    target.txtGoodThru = Utils.findRequiredViewAsType(source, R.id.good_thru, "field 'txtGoodThru'", TextView.class);
    target.txtEmbossName = Utils.findRequiredViewAsType(source, R.id.txt_emboss_name, "field 'txtEmbossName'", TextView.class);
    target.txtEmbossMessage = Utils.findRequiredViewAsType(source, R.id.txt_emboss_message, "field 'txtEmbossMessage'", TextView.class);
    target.txtValueValue = Utils.findRequiredViewAsType(source, R.id.txt_value_value, "field 'txtValueValue'", TextView.class);
    target.txtValueFees = Utils.findRequiredViewAsType(source, R.id.txt_value_fees, "field 'txtValueFees'", TextView.class);
    target.txtValueTotal = Utils.findRequiredViewAsType(source, R.id.txt_value_total, "field 'txtValueTotal'", TextView.class);
    target.txtGreetingFrom = Utils.findRequiredViewAsType(source, R.id.txt_message_from, "field 'txtGreetingFrom'", TextView.class);
    target.txtGreetingMessage = Utils.findRequiredViewAsType(source, R.id.txt_message_message, "field 'txtGreetingMessage'", TextView.class);
    target.imgGreetingCard = Utils.findRequiredViewAsType(source, R.id.img_cac_review_greeting, "field 'imgGreetingCard'", ImageView.class);
    target.txtTinEye = Utils.findRequiredViewAsType(source, R.id.txt_tineye_warning, "field 'txtTinEye'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared first, so a repeated call hits the
    // null check and throws.
    CreateACardReviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the old views.
    target.btnEditDesign = null;
    target.btnEditEmboss = null;
    target.btnEditValue = null;
    target.btnEditGreeting = null;
    target.btnEditMessage = null;
    target.cacCard = null;
    target.imgCard = null;
    target.imgBugLogo = null;
    target.monthYear = null;
    target.cardDebit = null;
    target.txtCardRecipient = null;
    target.txtCardMessage = null;
    target.txtCardExpiration = null;
    target.txtCardNumber = null;
    target.txtGoodThru = null;
    target.txtEmbossName = null;
    target.txtEmbossMessage = null;
    target.txtValueValue = null;
    target.txtValueFees = null;
    target.txtValueTotal = null;
    target.txtGreetingFrom = null;
    target.txtGreetingMessage = null;
    target.imgGreetingCard = null;
    target.txtTinEye = null;
  }
}
