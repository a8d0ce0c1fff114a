/*
 * Lists the plastic cards held by the injected card-info controller, or shows an empty-state view
 * when there are none. Card taps and the add button are forwarded to the hosting activity.
 * onAttach injects the controller and requires the host to implement WalletScrollCallbacks, and
 * onCreateView binds the three views. onStart then rebuilds the list from cardList each time the
 * fragment starts.
 */
package com.altarix.android.ui.wallet.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altarix.android.config.pro.R;
import com.altarix.android.network.bus.request.PlasticCard;
import com.altarix.android.ui.activities.BaseActivity;
import com.altarix.android.ui.cardmanager.CardInfoController;
import com.altarix.android.ui.fragments.BaseV4Fragment;
import com.altarix.android.ui.wallet.adapter.WalletEntryAdapter;
import com.altarix.android.ui.wallet.callbacks.WalletScrollCallbacks;

import java.util.ArrayList;

import javax.inject.Inject;

public class PlasticListFragment extends BaseV4Fragment {
    public static final String TAG = PlasticListFragment.class.getSimpleName();
    @BindView(R.id.list_wallet_plastics)
    ListView plasticList;

    @BindView(R.id.txt_empty_plastics)
    View emptyView;

    @BindView(R.id.fab_add_wallet)
    View addView;

    @Inject
    CardInfoController cardInfoController;

    /**
     * Per-instance flag that limits injection to the first attach.
     */
    private boolean mNeedsInjection = true;

    public static PlasticListFragment newInstance() {

        PlasticListFragment frag = new PlasticListFragment();
        return frag;
    }

    public PlasticListFragment() {
    }

    @Override
    public void onAttach(Activity activity) {

        super.onAttach(activity);

        if (mNeedsInjection) {
            mNeedsInjection = false;
            ((BaseActivity)getActivity()).getInjectionComponent().inject(this);
        }

        // Failing at attach time means the casts in onStart and in the item listener cannot hit a
        // host of the wrong type. This check runs after injection.
        if (!(activity instanceof WalletScrollCallbacks)) {
            throw new RuntimeException("Activity must implement: WalletEntrySelectedListener");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.wallet_list_plastics, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {

        super.onStart();

        // Runs on every start, so returning to the fragment shows the current contents of cardList
        // in a new adapter.
        showPlastics(cardInfoController.cardList);
        addView.setOnClickListener(v -> ((WalletScrollCallbacks)getActivity()).onAddCardClicked());
    }

    /**
     * shows a list of plastic cards
     *
     * @param plasticCardList list of plastic cards
     */
    private void showPlastics(ArrayList<PlasticCard> plasticCardList) {
        if (plasticCardList != null && plasticCardList.size() > 0) {
            emptyView.setVisibility(View.GONE);
            // onStart can run many times on the same ListView, so the count check keeps the footer
            // to a single copy. The footer is added as not selectable.
            if (plasticList.getFooterViewsCount() == 0) {
                plasticList.addFooterView(
                        LayoutInflater.from(getActivity()).inflate(R.layout.listview_empty_footer, plasticList, false), null, false);
            }
            plasticList.setAdapter(new WalletEntryAdapter(plasticCardList));

            // The first argument is always 1, and the second is the row index. For example,
            // tapping the first card calls onEntrySelected(1, 0).
            plasticList.setOnItemClickListener(
                    (parent, view, position, id) -> ((WalletScrollCallbacks)getActivity()).onEntrySelected(1, position));
        } else {
            // A null list and an empty list are both shown this way. The ListView itself is not
            // hidden or cleared.
            emptyView.setVisibility(View.VISIBLE);
        }
    }
}
