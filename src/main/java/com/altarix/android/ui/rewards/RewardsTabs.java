/*
 * Builds the fixed list of three rewards tabs. All of them use the rewards_list layout and differ
 * only in their titles. List order gives the pager positions: 0 is purchases, 1 is referrals and 2
 * is actions.
 */
package com.altarix.android.ui.rewards;

import android.content.Context;

import com.altarix.android.config.pro.R;

import java.util.ArrayList;
import java.util.List;

public class RewardsTabs {

    public static List<RewardsTab> buildTabs(Context context) {
        List<RewardsTab> tabs = new ArrayList<>();

        // purchases
        tabs.add(new RewardsTab(context.getString(R.string.rewards_tab_purchases), R.layout.rewards_list));
        // referrals
        tabs.add(new RewardsTab(context.getString(R.string.rewards_tab_referrals), R.layout.rewards_list));
        // actions
        tabs.add(new RewardsTab(context.getString(R.string.rewards_tab_actions), R.layout.rewards_list));
        // Returns a fresh mutable list on each call, so every pager adapter gets its own copy.
        return tabs;
    }
}
