package com.altarix.android.ui.home.actions;

import android.view.View;

import com.altarix.android.ui.wallet.activities.WalletActivity;

/**
 * Wallet row of the home list: opens the wallet.
 */
public final class ServiceShortcutAction implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        WalletActivity.start(v.getContext());
    }
}
