/*
 * Hosts the rewards tabs. It inflates a layout holding a ViewPager and a TabLayout, fills the
 * pager from RewardsTabs.buildTabs, links the tab strip to the pager, and then opens the page
 * named by the launchIndex argument.
 */
package com.altarix.android.ui.rewards;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.altarix.android.config.pro.R;
import com.altarix.android.ui.fragments.BaseV4Fragment;

public class RewardsTabFragment extends BaseV4Fragment {

    /**
     * Stores launchIndex in the arguments Bundle rather than a field, so the value survives the
     * fragment being recreated. For example, 1 opens the second tab, referrals.
     */
    public static RewardsTabFragment newInstance(int launchIndex) {
        RewardsTabFragment fragment = new RewardsTabFragment();
        Bundle args = new Bundle();
        args.putInt("launchIndex", launchIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rewards_content, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ViewPager viewPager = view.findViewById(R.id.rewards_view_pager);
        // Uses the child fragment manager because the page fragments are nested inside this
        // fragment, not owned by the activity.
        viewPager.setAdapter(new RewardsPagerAdapter(getChildFragmentManager(), RewardsTabs.buildTabs(getActivity())));
        TabLayout tabLayout = view.findViewById(R.id.tabs_rewards);
        // Runs after setAdapter, so the tab strip is built from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);

        // Arguments are null when the fragment was not created through newInstance. In that case
        // the pager stays on its first page, purchases.
        if (getArguments() != null) {
            viewPager.setCurrentItem(getArguments().getInt("launchIndex"));
        }
    }
}
