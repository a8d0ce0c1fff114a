/*
 * Shows one rewards tab as a list. newInstance stores a title and a layout id in the arguments.
 * onCreateView inflates that layout and chooses entries from SessionState by matching the title
 * against the tab names. When the referrals tab finds no entries, it posts a bus event instead: a
 * request for RewardsActivity to fetch rewards, or a session-expired notice.
 */
package com.altarix.android.ui.rewards;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altarix.android.config.pro.R;
import com.altarix.android.member.MemberStore;
import com.altarix.android.member.SessionExpiredEvent;
import com.altarix.android.member.SessionState;
import com.altarix.android.network.bus.EventSink;
import com.altarix.android.network.bus.request.DatedEntry;
import com.altarix.android.ui.activities.BaseActivity;
import com.altarix.android.ui.fragments.BaseV4Fragment;
import com.altarix.android.ui.rewards.adapters.RewardsHeaderAdapter;
import com.altarix.android.ui.rewards.adapters.RewardsListAdapter;
import com.altarix.android.utils.adapter.ListItem;
import com.altarix.android.utils.adapter.TransactionAdapter;

import java.util.ArrayList;

import javax.inject.Inject;

public class RewardsContentFragment extends BaseV4Fragment {

    @BindView(R.id.list_rewards)
    ListView rewardsList;
    @Inject
    EventSink busImplementation;
    @Inject
    SessionState consumerInfoController;
    @Inject
    MemberStore memberSessionManager;

    /**
     * The title selects which entries the tab lists, and resource is the layout inflated for it;
     * both survive recreation because they live in the arguments Bundle.
     */
    public static RewardsContentFragment newInstance(String title, int resource) {
        Bundle args = new Bundle();
        args.putCharSequence("title", title);
        args.putInt("view", resource);

        RewardsContentFragment rewardsContentFragment = new RewardsContentFragment();
        rewardsContentFragment.setArguments(args);

        return rewardsContentFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        ((BaseActivity) getActivity()).getInjectionComponent().inject(this);
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View tabView = inflater.inflate(getArguments().getInt("view"), container, false);
        ButterKnife.bind(this, tabView);

        String title = getArguments().getString("title");
        // With a null title, no adapter is set and the list stays empty.
        if (title != null) {
            rewardsList.setAdapter(createAdapter(title));
        }
        return tabView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!getUserVisibleHint()) {
        }
    }

    /**
     * The header row always comes first. Titles are matched with contains: one that includes the
     * purchases tab name lists purchases and redemptions, one that includes the referrals name
     * lists referral entries, and any other title lists entries through filterNonReferrals.
     */
    private TransactionAdapter createAdapter(String title) {
        ArrayList<ListItem> items = new ArrayList<>();
        items.add(new RewardsHeaderAdapter((BaseActivity) getActivity(), 1));
        if (title.contains(getString(R.string.rewards_tab_purchases))) {
            items.addAll(filterNonReferrals(filterPurchases(consumerInfoController.getAccountEntries())));
        } else if (title.contains(getString(R.string.rewards_tab_referrals))) {
            if (consumerInfoController.getAccountEntries() != null) {
                items.addAll(filterByType(consumerInfoController.getAccountEntries(), "referral"));
            } else if (memberSessionManager.hasValidToken()){
                busImplementation.post(new RewardsNetworkTask());
            } else {
                busImplementation.post(new SessionExpiredEvent());
            }
        } else {
            items.addAll(filterNonReferrals(consumerInfoController.getAccountEntries()));
        }
        return new TransactionAdapter(getActivity(), R.layout.rewards_list_item, items, 2);
    }

    /**
     * Matches by substring on the type: of the types purchase, redemption and referral, the first
     * two are kept. The list is presized to the input size, the most it can hold.
     */
    private ArrayList<DatedEntry> filterPurchases(ArrayList<DatedEntry> accountEntries) {
        ArrayList<DatedEntry> filteredEntries = new ArrayList<>(accountEntries.size());
        for (DatedEntry entry : accountEntries) {
            if (entry.getType().contains("purchase") || entry.getType().contains("redemption")) {
                filteredEntries.add(entry);
            }
        }
        return filteredEntries;
    }

    /**
     * Keeps entries whose type contains the given text and wraps each as a RewardsListAdapter row
     * of date, details and points.
     */
    private ArrayList<ListItem> filterByType(ArrayList<DatedEntry> accountEntries, String type) {
        ArrayList<ListItem> filteredEntries = new ArrayList<>();
        for (DatedEntry entry : accountEntries) {
            if (entry.getType().contains(type)) {
                filteredEntries.add(new RewardsListAdapter((BaseActivity) getActivity(),
                        entry.getDate(), entry.getDetails(), entry.getPoints(), 0));
            }
        }
        return filteredEntries;
    }

    /**
     * Builds RewardsListAdapter rows the same way as filterByType, so the result can be added
     * straight to the adapter items.
     */
    private ArrayList<ListItem> filterNonReferrals(ArrayList<DatedEntry> accountEntries) {
        ArrayList<ListItem> filteredEntries = new ArrayList<>();
        for (DatedEntry entry : accountEntries) {
            if (!entry.getType().contains("purchase") || !entry.getType().contains("referral"))
                filteredEntries.add(new RewardsListAdapter((BaseActivity) getActivity(),
                        entry.getDate(), entry.getDetails(), entry.getPoints(), 0));
        }
        return filteredEntries;
    }
}
