/*
 * Fills a list with only the eGift entries from the injected CardInfoController's walletCardList,
 * or shows an empty view when that list is null or empty. onAttach injects once and rejects hosts
 * that are not WalletScrollCallbacks, onCreateView binds the views, and onStart reloads the list
 * and wires the add button, which only shows a hint.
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
import com.altarix.android.network.bus.request.CardEntry;
import com.altarix.android.ui.activities.BaseActivity;
import com.altarix.android.ui.cardmanager.CardInfoController;
import com.altarix.android.ui.fragments.BaseV4Fragment;
import com.altarix.android.ui.fragments.SimpleDialog;
import com.altarix.android.ui.wallet.adapter.VirtualEntryAdapter;
import com.altarix.android.ui.wallet.callbacks.WalletScrollCallbacks;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * List of eGifts only. A tap reports onEntrySelected(0, position) to the host activity.
 */
public class EGiftListFragment extends BaseV4Fragment {

    public static final String TAG = EGiftListFragment.class.getSimpleName();
    @BindView(R.id.list_wallet_egifts)
    ListView egiftList;
    @BindView(R.id.fab_add_wallet)
    View addView;
    @BindView(R.id.txt_empty_egifts)
    View emptyView;

    @Inject
    CardInfoController cardInfoController;

    /**
     * True until the first onAttach clears it, so injection happens once per instance.
     */
    private boolean injected = true;

    public static EGiftListFragment newInstance() {
        EGiftListFragment f = new EGiftListFragment();
        return f;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (injected) {
            injected = false;
            ((BaseActivity) getActivity()).getInjectionComponent().inject(this);
        }
        // The click handler casts getActivity() to WalletScrollCallbacks, so any other host is
        // rejected here.
        if (!(activity instanceof WalletScrollCallbacks)) {
            throw new RuntimeException(
                    "Activity must implement: WalletEntrySelectedListener");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        View v = layoutInflater.inflate(R.layout.wallet_list_egifts,
                viewGroup, false);

        ButterKnife.bind(this, v);

        return v;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloaded with a new adapter on every start, so the list follows the controller's current
        // eGifts.
        populateList(cardInfoController.walletCardList);

        addView.setOnClickListener(v -> {
            SimpleDialog.showMessage(getActivity().getFragmentManager(),
                    getString(R.string.wallet_add_egift_hint));
        });
    }

    private void populateList(ArrayList<CardEntry> entries) {
        if (entries != null && entries.size() > 0) {

            emptyView.setVisibility(View.GONE);

            // Added once so repeated starts do not stack footers; it carries no data and is not
            // selectable.
            if (egiftList.getFooterViewsCount() == 0) {
                egiftList.addFooterView(LayoutInflater.from(getActivity())
                        .inflate(R.layout.listview_empty_footer, egiftList, false), null, false);
            }

            egiftList.setAdapter(new VirtualEntryAdapter(entries));

            // There are no header views, so position is already the index into walletCardList.
            egiftList.setOnItemClickListener((parent, view, position, id) -> {
                ((WalletScrollCallbacks) getActivity()).onEntrySelected(0, position);
            });
        } else {
            // Only the empty view changes; an earlier adapter stays in place.
            emptyView.setVisibility(View.VISIBLE);
        }
    }
}
