package com.altarix.android.ui.home.actions;

import android.view.View;

import com.altarix.android.ui.order_history.OrderHistoryActivity;

/**
 * Order history row of the home list: opens the order history.
 */
public final class BalanceServiceAction implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        OrderHistoryActivity.launch(v.getContext());
    }
}
