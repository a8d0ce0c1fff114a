package com.altarix.android.ui.home.actions;

import android.view.View;

import com.altarix.android.ui.cardmanager.ActivateBalanceCheckActivity;

/**
 * Activate row of the home list: opens card activation.
 */
public final class GiftCardServiceAction implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        ActivateBalanceCheckActivity.start(v.getContext());
    }
}
