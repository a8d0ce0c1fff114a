/*
 * Click handler for the e-gift home entry. Each click injects its fields from the hosting
 * activity's component, then opens VirtualGiftsActivity with a slide transition.
 */
package com.altarix.android.ui.home.actions;

import android.view.View;

import com.altarix.android.config.pro.R;
import com.altarix.android.member.MemberStore;
import com.altarix.android.ui.activities.BaseActivity;
import com.altarix.android.ui.cart.ShoppingCart;
import com.altarix.android.ui.virtual.VirtualGiftsActivity;

import javax.inject.Inject;

public final class EGiftProductAction implements View.OnClickListener {

    @Inject
    MemberStore memberSessionManager;

    @Inject
    ShoppingCart shoppingCart;

    @Override
    public void onClick(View v) {

        final BaseActivity context = (BaseActivity) v.getContext();
        context.getInjectionComponent().inject(this);

        VirtualGiftsActivity.launch(context, 0);
        // Called right after the launch so the new screen slides in from the right while the
        // current one slides out to the left.
        context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }


}
