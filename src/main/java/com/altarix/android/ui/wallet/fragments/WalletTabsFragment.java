/*
 * Hosts the wallet's tab bar and the pager beneath it. The selected page is stored in the injected
 * WalletPinState, so the same tab reappears when the fragment starts again. onViewCreated fills
 * the pager with pages from WalletTabs.createTabs, installs a page listener, and links the tabs to
 * the pager. The listener writes each selected position to pageIndex, and onStart reads it back.
 */
package com.altarix.android.ui.wallet.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altarix.android.config.pro.R;
import com.altarix.android.ui.activities.BaseActivity;
import com.altarix.android.ui.fragments.BaseV4Fragment;
import com.altarix.android.ui.wallet.WalletPinState;
import com.altarix.android.ui.wallet.adapter.WalletPagerAdapter;
import com.altarix.android.ui.wallet.tabs.WalletTabs;

import javax.inject.Inject;

public class WalletTabsFragment extends BaseV4Fragment {

    @BindView(R.id.tabs_wallet)
    TabLayout tabLayout;

    @BindView(R.id.wallet_viewpager)
    ViewPager viewPager;

    @Inject
    WalletPinState walletSessionManager;

    /**
     * Per-instance flag so injection only happens on the first attach.
     */
    private boolean mNeedsInjection = true;

    public WalletTabsFragment() {
    }

    public static WalletTabsFragment newInstance() {
        return new WalletTabsFragment();
    }

    @Override
    public void onAttach(Activity activity) {

        super.onAttach(activity);

        if (mNeedsInjection) {
            mNeedsInjection = false;
            ((BaseActivity)getActivity()).getInjectionComponent().inject(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_wallet_tabs, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The child fragment manager makes the page fragments belong to this fragment rather than
        // to the activity.
        WalletPagerAdapter pagerAdapter = new WalletPagerAdapter(getChildFragmentManager());
        pagerAdapter.setPages(WalletTabs.createTabs());
        viewPager.setAdapter(pagerAdapter);
        // ViewPager raises a limit below 1 to 1, so one neighbour on each side is still kept.
        viewPager.setOffscreenPageLimit(0);

        setupPageListener();

        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs after onViewCreated, so the adapter is already set when the stored page is
        // restored. For example, leaving on the third tab stores 2, and that tab opens again.
        viewPager.setCurrentItem(walletSessionManager.pageIndex);
    }

    private void setupPageListener() {
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only completed selections are stored; scroll offsets and scroll-state changes
                // are ignored.
                walletSessionManager.pageIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
}
