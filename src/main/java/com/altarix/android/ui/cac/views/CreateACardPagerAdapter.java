/*
 * Serves one pager page per CacTab from a private copy of the given list. When
 * FragmentPagerAdapter requests a page through getItem, that tab's fragment is built by its
 * createFragment.
 */
package com.altarix.android.ui.cac.views;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CreateACardPagerAdapter extends FragmentPagerAdapter {

    private final ArrayList<CacTab> fragments;


    public CreateACardPagerAdapter(FragmentManager fragmentManager, @NonNull List<CacTab> fragments) {
        super(fragmentManager);
        // Because of the copy, later edits to the caller's list change neither getCount nor the
        // page order. A position outside the list throws from get.
        this.fragments = new ArrayList<>(fragments);
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position).createFragment();
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }
}
