/*
 * Hosts the create-a-card wizard: a LockedViewPager of step fragments from CreateACardTabsProvider
 * linked to a TabLayout, with a Next button and a Checkout button that replaces it on page 5. The
 * navigator gets pager page changes directly, and PageEvent posts on the bus, received only
 * between onStart and onStop, drive tab selection, highlighting, the button swap and a per-page
 * callback on the page fragment followed by restoreCardDetails on the host. Next checks the shared
 * CacModel or the page fragment before calling advance; Checkout calls submitCard on page 5's
 * Messaging fragment. The host must be a BaseActivity for injection and a CreateACardActivity for
 * page events.
 */
package com.altarix.android.ui.cac.views;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;
import com.altarix.android.config.pro.R;
import com.altarix.android.network.bus.EventSink;
import com.altarix.android.ui.activities.BaseActivity;
import com.altarix.android.ui.cac.model.CacModel;
import com.altarix.android.ui.cac.navigation.CreateACardNavigator;
import com.altarix.android.ui.cac.navigation.event.PageEvent;
import com.altarix.android.ui.cac.support.CreateACardTabsProvider;
import com.altarix.android.ui.cac.views.tabs.Embossment;
import com.altarix.android.ui.cac.views.tabs.Messaging;
import com.altarix.android.ui.cac.views.tabs.Packaging;
import com.altarix.android.ui.cac.views.tabs.TabListener;
import com.altarix.android.ui.cac.views.tabs.Value;
import com.altarix.android.utils.DisplayUtils;
import com.altarix.android.utils.views.LockedViewPager;
import com.altarix.android.utils.views.TabLayoutHelper;

import javax.inject.Inject;

public class CreateACardTabFragment extends Fragment {
    /**
     * Argument key for the starting page index stored by newInstance and read by restoreSelection.
     */
    private static final String KEY_IDX = "li";

    @BindView(R.id.tabs_cac)
    TabLayout tabLayout;
    @BindView(R.id.cac_viewpager)
    LockedViewPager viewPager;
    @BindView(R.id.img_cac_next)
    ImageView imgNext;
    @BindView(R.id.img_cac_checkout)
    ImageView imgCheckout;

    @Inject
    EventSink bus;
    @Inject
    CacModel localModel;
    @Inject
    CreateACardNavigator createACardNavigator;

    private CreateACardPagerAdapter pagerAdapter;

    /**
     * The index goes into the fragment arguments, which restoreSelection reads after the view is
     * created.
     */
    public static CreateACardTabFragment newInstance(int idx) {
        CreateACardTabFragment fragment = new CreateACardTabFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_IDX, idx);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is limited to the started period, so PageEvents are not handled while the
        // fragment is stopped.
        bus.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        bus.unregister(this);
    }

    @Override
    public void onAttach(Context context) {
        // Injection happens on attach, before onViewCreated uses the navigator and model; the cast
        // requires a BaseActivity host.
        super.onAttach(context);
        ((BaseActivity) getActivity()).getInjectionComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cac_tabs, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        // Pages are nested fragments, so the child fragment manager owns them.
        pagerAdapter = new CreateACardPagerAdapter(
                getChildFragmentManager(), CreateACardTabsProvider.createTabs(getActivity().getApplicationContext())
        );
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(createACardNavigator);
        tabLayout.setupWithViewPager(viewPager);

        imgNext.setOnClickListener(createNextClickListener());

        // The default tab is highlighted first; restoreSelection may then move to the stored
        // index.
        TabLayoutHelper.highlightTab(tabLayout, CreateACardTabsProvider.DEFAULT_TAB);
        TabLayoutHelper.styleTabs(tabLayout);

        // The fragment arguments are passed in under the name savedInstanceState; when there are
        // none, nothing is restored.
        restoreSelection(getArguments());
    }

    @Subscribe
    public void updatePosition(PageEvent pageEvent) {
        if (pageEvent != null) {
            // Indices up to 5 update the tab UI; e.g. page 5 selects tab 5, shows Checkout and
            // highlights every tab.
            int index = pageEvent.page;

            if (index <= 5) {
                TabLayout.Tab thisTab = tabLayout.getTabAt(index);
                if (thisTab != null) {
                    thisTab.select();
                }
                updateCheckoutButton(index);
                highlightTab(index);
                TabLayoutHelper.scrollToTab(tabLayout, index);
            }

            // instantiateItem returns the page fragment at this index from the adapter. Indices 0
            // to 4 each call a different TabListener method and then restoreCardDetails on the
            // host; index 5 and above do nothing in the switch.
            Fragment fragment = (Fragment) pagerAdapter.instantiateItem(viewPager, index);
            if (fragment != null) {
                switch (index) {
                    case 0:
                        ((TabListener) fragment).onRefresh();
                        ((CreateACardActivity) getActivity()).restoreCardDetails();
                        break;
                    case 1:
                        ((TabListener) fragment).onShow();
                        ((CreateACardActivity) getActivity()).restoreCardDetails();
                        break;
                    case 2:
                        ((TabListener) fragment).onHide();
                        ((CreateACardActivity) getActivity()).restoreCardDetails();
                        break;
                    case 3:
                        ((TabListener) fragment).onClear();
                        ((CreateACardActivity) getActivity()).restoreCardDetails();
                        break;
                    case 4:
                        ((TabListener) fragment).onReset();
                        ((CreateACardActivity) getActivity()).restoreCardDetails();
                        break;
                    default:
                        break;
                }
            } else {
                // If the adapter gives no fragment, the navigator launches the create screen at
                // the page mapped from this index.
                createACardNavigator.launchCreateCard(getActivity(), createACardNavigator.pageForIndex(index));
            }
        }
    }

    //region UI support.
    public void highlightTab(int index) {
        // On the last page every tab is highlighted, marking all steps as reached.
        if (index == 5) {
            TabLayoutHelper.highlightAllTabs(tabLayout);
        } else {
            TabLayoutHelper.highlightTab(tabLayout, index);
        }
    }

    public void updateCheckoutButton(int currentPosition) {
        // The Checkout listener is set again each time page 5 is reached. Leaving page 5 swaps the
        // buttons back only when Checkout is showing; otherwise Next's visibility is left alone.
        if (currentPosition == 5) {
            imgCheckout.setVisibility(View.VISIBLE);
            imgNext.setVisibility(View.INVISIBLE);
            imgCheckout.setOnClickListener(createCheckoutClickListener());
        } else {
            if (imgCheckout.getVisibility() == View.VISIBLE) {
                imgCheckout.setVisibility(View.GONE);
                imgNext.setVisibility(View.VISIBLE);
            }
        }
    }

    private void restoreSelection(@Nullable final Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // getInt gives 0 when the key is absent, so the pager starts at the first page.
            int index = savedInstanceState.getInt(KEY_IDX);
            viewPager.setCurrentItem(index);
            TabLayoutHelper.highlightTab(tabLayout, index);
            TabLayoutHelper.scrollToTab(tabLayout, index);
            // Runs 100 ms later on the tab layout. It sets the navigator page from the index,
            // then, only in checkout with both a selected design and a cart item and not on page
            // 4, selects that step in the model.
            tabLayout.postDelayed(
                    () -> {
                        createACardNavigator.setCurrentPage(createACardNavigator.pageForIndex(index));

                        if (createACardNavigator.isInCheckout()
                                && localModel.selectedDesign != null
                                && localModel.cartItem != null
                                && createACardNavigator.getCurrentPage() != 4) {
                            localModel.selectStep(createACardNavigator.getCurrentPage());
                        }
                    }, 100L
            );
        }
    }

    //endregion

    //region Listen event handlers.

    @NonNull
    private View.OnClickListener createNextClickListener() {
        return (View view) -> {
            // The navigator's current page is used as the pager index, so the fragment cast below
            // must match that page's type.
            int currentPage = createACardNavigator.getCurrentPage();
            Fragment fragment = (Fragment) pagerAdapter.instantiateItem(viewPager, currentPage);
            switch (currentPage) {
                case 0:
                    // Page 0 advances only when the model's network check passes, and page 1 only
                    // when it has both card and photo.
                    if (localModel.ensureNetwork()) {
                        createACardNavigator.advance(getActivity());
                    }
                    break;
                case 1:
                    if (localModel.hasCardAndPhoto()) {
                        createACardNavigator.advance(getActivity());
                    }
                    break;
                case 2:
                    // Page 2 advances directly with a custom emboss; otherwise it calls the
                    // Embossment page's submit and does not advance here.
                    if (localModel.hasCustomEmboss()) {
                        createACardNavigator.advance(getActivity());
                    } else {
                        ((Embossment) fragment).submit();
                    }
                    break;
                case 3:
                    // Page 3 advances only when the Value page's validate returns true.
                    if (createACardNavigator.isInCheckout()) {
                        if (((Value) fragment).validate()) {
                            createACardNavigator.advance(getActivity());
                        }
                    } else if (((Value) fragment).validate()) {
                        createACardNavigator.advance(getActivity());
                    } else if (((Value) fragment).validate()) {
                        createACardNavigator.advance(getActivity());
                    }
                    break;
                case 4:
                    // Page 4 advances directly if a design is selected; otherwise the Packaging
                    // page must validate, and the keyboard is hidden before advancing.
                    if (localModel.hasSelectedDesign()) {
                        createACardNavigator.advance(getActivity());
                    } else if (((Packaging) fragment).validate()) {
                        DisplayUtils.hideKeyboard(getActivity());
                        createACardNavigator.advance(getActivity());
                    }
                    break;
                default:
                    break;
            }
        };
    }

    @NonNull
    public View.OnClickListener createCheckoutClickListener() {
        return (View view) -> {
            // Assumes the adapter's page 5 is a Messaging fragment; the cast fails otherwise.
            Messaging fragment = (Messaging) pagerAdapter.instantiateItem(viewPager, 5);
            fragment.submitCard();
        };
    }

    //endregion
}
