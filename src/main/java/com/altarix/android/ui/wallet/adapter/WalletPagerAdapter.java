/*
 * Pager adapter that turns a list of WalletTab entries into pages, each titled by its tab and
 * filled by the tab's createFragment.
 */
package com.altarix.android.ui.wallet.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.altarix.android.ui.wallet.tabs.WalletTab;

import java.util.ArrayList;

public class WalletPagerAdapter extends FragmentPagerAdapter
{
    private ArrayList<WalletTab> pages;
    
    public WalletPagerAdapter(final FragmentManager fm) {
        super(fm);
    }
    
    /**
     * Must be called before the pager asks for the count or for any item.
     */
    public void setPages(final ArrayList<WalletTab> pages) {
        this.pages = pages;
    }
    
    @Override
    public Fragment getItem(final int position) {
        // FragmentPagerAdapter calls this only when no fragment exists yet for the position.
        return this.pages.get(position).createFragment();
    }
    
    @Override
    public int getCount() {
        return this.pages.size();
    }
    
    @Override
    public CharSequence getPageTitle(final int position) {
        return this.pages.get(position).title;
    }
}
