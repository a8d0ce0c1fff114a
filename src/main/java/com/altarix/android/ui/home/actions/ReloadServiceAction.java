package com.altarix.android.ui.home.actions;

import android.view.View;

import com.altarix.android.ui.cardmanager.ActivateBalanceCheckActivity;

/**
 * Balance row of the home list: opens the balance check, as the drawer's balance item does.
 */
public final class ReloadServiceAction implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        ActivateBalanceCheckActivity.startWithDetails(v.getContext());
    }
}
