/*
 * Feeds the tab list to a ViewPager through FragmentPagerAdapter. The page count is the list size,
 * and each page's fragment comes from the tab at that position.
 */
package com.altarix.android.ui.virtual.tabs;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public final class TabsAdapter extends FragmentPagerAdapter {

    private ArrayList<TabItem> tabs;

    public TabsAdapter(FragmentManager fragmentManager, ArrayList<TabItem> tabs) {
        super(fragmentManager);
        this.tabs = tabs;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment for the position is already
        // attached, so a tab is not rebuilt on every swipe.
        return tabs.get(position).createFragment();
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }

}
