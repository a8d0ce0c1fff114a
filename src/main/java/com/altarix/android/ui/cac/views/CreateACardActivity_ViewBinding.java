/*
 * Binds the activity's view fields to views found by id in the given root and clears them again on
 * unbind, using Butter Knife's lookup helpers. The constructor needs the layout already inflated,
 * because each required lookup fails when its id is absent. unbind may run only once.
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
import com.altarix.android.utils.views.RoundedImageView;

public class CreateACardActivity_ViewBinding implements Unbinder {

    private CreateACardActivity target;

    @UiThread
    public CreateACardActivity_ViewBinding(CreateACardActivity target, View view) {
        this.target = target;

        // The first four fields take plain Views found with findRequiredView. The rest are cast to
        // their declared types, so a view of another class fails the lookup. Each quoted label
        // names the field in the error message.
        target.cacCard = Utils.findRequiredView(view, R.id.card_cac, "field 'cacCard'");
        target.viewDebit = Utils.findRequiredView(view, R.id.txt_card_debit, "field 'viewDebit'");
        target.viewMonthYear = Utils.findRequiredView(view, R.id.month_year, "field 'viewMonthYear'");
        target.containerAddPhoto = Utils.findRequiredView(view, R.id.container_add_photo, "field 'containerAddPhoto'");
        target.imgAddPhoto = Utils.findRequiredViewAsType(view, R.id.img_create_add, "field 'imgAddPhoto'", ImageView.class);
        target.imgCac = Utils.findRequiredViewAsType(view, R.id.img_cac_cropped, "field 'imgCac'", RoundedImageView.class);
        target.txtExpiration = Utils.findRequiredViewAsType(view, R.id.txt_card_expire, "field 'txtExpiration'", TextView.class);
        target.txtRecipient = Utils.findRequiredViewAsType(view, R.id.txt_card_recipient, "field 'txtRecipient'", TextView.class);
        target.txtMessage = Utils.findRequiredViewAsType(view, R.id.txt_card_message, "field 'txtMessage'", TextView.class);
        target.ivMastercard = Utils.findRequiredViewAsType(view, R.id.img_logo_mc, "field 'ivMastercard'", ImageView.class);
        target.ivVisa = Utils.findRequiredViewAsType(view, R.id.img_logo_visa, "field 'ivVisa'", ImageView.class);
        target.txtGoodThru = Utils.findRequiredViewAsType(view, R.id.good_thru, "field 'txtGoodThru'", TextView.class);
        target.txtCardNumber = Utils.findRequiredViewAsType(view, R.id.txt_card_number, "field 'txtCardNumber'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateACardActivity target = this.target;
        // A second unbind throws because the first cleared target. The reference is dropped before
        // the fields are nulled, so every bound view field of the activity is null afterwards.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cacCard = null;
        target.viewDebit = null;
        target.viewMonthYear = null;
        target.containerAddPhoto = null;
        target.imgAddPhoto = null;
        target.imgCac = null;
        target.txtExpiration = null;
        target.txtRecipient = null;
        target.txtMessage = null;
        target.ivMastercard = null;
        target.ivVisa = null;
        target.txtGoodThru = null;
        target.txtCardNumber = null;
    }
}
