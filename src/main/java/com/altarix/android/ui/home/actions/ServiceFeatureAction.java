package com.altarix.android.ui.home.actions;

import android.view.View;

import com.altarix.android.ui.rewards.RewardsActivity;

/**
 * Rewards row of the home list: opens rewards.
 */
public final class ServiceFeatureAction implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        RewardsActivity.launch(v.getContext());
    }
}
