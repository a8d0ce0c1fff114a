/*
 * Feeds a ViewPager from a list of RewardsTab. Each position is an index into that list, which
 * supplies the page count, the page title and a newly built fragment.
 */
package com.altarix.android.ui.rewards;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class RewardsPagerAdapter extends FragmentPagerAdapter {
    private List<RewardsTab> tabs;

    RewardsPagerAdapter(FragmentManager fm, List<RewardsTab> tabs) {
        super(fm);
        this.tabs = tabs;
    }

    @Override
    public Fragment getItem(int position) {
        // Builds a new fragment on each call. FragmentPagerAdapter calls getItem only when it
        // holds no fragment for that position.
        return tabs.get(position).createFragment();
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getTitle();
    }
}
