/*
 * Supplies the three pages of a swipeable flow: a BillingFragment at position 0, a PolicyFragment
 * at 1 and a CardHolderTermsFragment at 2. A new fragment is built each time the pager asks for a
 * position.
 */
package com.altarix.android.ui.billing;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.v13.app.FragmentStatePagerAdapter;

import com.altarix.android.ui.billing.terms.CardHolderTermsFragment;
import com.altarix.android.ui.fragments.BaseFragment;

public class BillingPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Only the array's length is read, through getCount; its values are never used. Adding a page
     * therefore means growing this array and adding a matching case to getItem.
     */
    private static final int[] pageIndexes = {
            0,
            1,
            2
    };

    public BillingPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment;
        switch(position){
            case 0:
                fragment = BillingFragment.newInstance();
                break;
            case 1:
                fragment = PolicyFragment.newInstance();
                break;
            case 2:
                fragment = CardHolderTermsFragment.newInstance();
                break;
            // Positions outside 0 to 2 fall back to a new BillingFragment instead of failing. The
            // pager itself only requests positions below getCount, so only a direct call reaches
            // this branch.
            default:
                fragment = BillingFragment.newInstance();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return pageIndexes.length;
    }
}
