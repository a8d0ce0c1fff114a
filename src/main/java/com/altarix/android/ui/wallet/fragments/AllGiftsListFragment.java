/*
 * Shows one list that joins the injected CardInfoController's eGift entries (walletCardList) ahead
 * of its plastic cards (cardList), or an empty-state view when both are null or empty. onAttach
 * injects dependencies and requires a WalletScrollCallbacks host, onCreateView binds the views,
 * and onStart rebuilds the list and wires the floating action menu, its touch mask and its two
 * buttons. loadWallet stores in giftCount how many eGifts lead the list, and onItemClick passes
 * that count to openEntry to turn a row position into an onEntrySelected call on the host.
 */
package com.altarix.android.ui.wallet.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.altarix.android.config.pro.R;
import com.altarix.android.network.bus.request.CardEntry;
import com.altarix.android.network.bus.request.CardInfo;
import com.altarix.android.network.bus.request.PlasticCard;
import com.altarix.android.ui.activities.BaseActivity;
import com.altarix.android.ui.cardmanager.CardInfoController;
import com.altarix.android.ui.fragments.BaseV4Fragment;
import com.altarix.android.ui.fragments.GCDialog;
import com.altarix.android.ui.fragments.SimpleDialog;
import com.altarix.android.ui.home.HomeActivity;
import com.altarix.android.ui.wallet.WalletUtils;
import com.altarix.android.ui.wallet.callbacks.WalletScrollCallbacks;
import com.altarix.android.utils.CurrencyUtils;

import java.util.ArrayList;

import javax.inject.Inject;

public class AllGiftsListFragment extends BaseV4Fragment implements
        AdapterView.OnItemClickListener {

    private static final String TAG = AllGiftsListFragment.class.getName();
    @BindView(R.id.list_wallet_all)
    ListView walletList;
    @BindView(R.id.txt_empty_wallet_all)
    View emptyView;
    @BindView(R.id.fab_add_wallet)
    FloatingActionsMenu floatingActionsMenu;
    @BindView(R.id.fab_plastic)
    View btnPlastic;
    @BindView(R.id.fab_egift)
    View btnEGift;
    @BindView(R.id.all_mask)
    View mask;

    @Inject
    CardInfoController cardInfoController;

    /**
     * Number of eGift rows at the front of the current adapter; it is written only when loadWallet
     * finds entries, so it keeps its old value when the wallet turns out empty.
     */
    private int giftCount;
    /**
     * Starts true and is cleared on the first onAttach, so the injection component fills this
     * instance only once even if it is attached again.
     */
    private boolean injected = true;

    public static AllGiftsListFragment newInstance() {
        AllGiftsListFragment f = new AllGiftsListFragment();
        return f;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (injected) {
            injected = false;
            ((BaseActivity) getActivity()).getInjectionComponent().inject(this);
        }
        // The click handlers cast getActivity() to WalletScrollCallbacks, and they depend on this
        // check, which fails attachment at once with a RuntimeException for any other host.
        if (!(activity instanceof WalletScrollCallbacks)) {
            throw new RuntimeException(
                    "Activity must implement: WalletEntrySelectedListener");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater layoutInflater,
            ViewGroup viewGroup, @Nullable Bundle bundle) {
        View v = layoutInflater.inflate(R.layout.wallet_list_all,
                viewGroup, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Rebuilt with a fresh adapter on every start, so the list follows the controller's lists
        // each time the fragment becomes visible again.
        loadWallet();

        floatingActionsMenu.setOnFloatingActionsMenuUpdateListener(
                new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
            @Override
            public void onMenuExpanded() {
                // While the menu is open the mask is shown and any touch on it collapses the menu;
                // returning true consumes the touch so it is not passed on.
                mask.setVisibility(View.VISIBLE);
                mask.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        floatingActionsMenu.collapse();
                        return true;
                    }
                });
            }

            @Override
            public void onMenuCollapsed() {
                mask.setVisibility(View.GONE);
                mask.setOnTouchListener(null);
            }
        });

        btnPlastic.setOnClickListener(v -> {
            floatingActionsMenu.collapse();
            ((WalletScrollCallbacks) getActivity()).onAddCardClicked();
        });

        btnEGift.setOnClickListener(v -> {
            floatingActionsMenu.collapse();
            // eGifts cannot be added from this screen; the button only shows a hint, through the
            // android.app fragment manager rather than the support one.
            SimpleDialog.showMessage(getActivity().getFragmentManager(),
                    getString(R.string.wallet_add_egift_hint));
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        if (floatingActionsMenu != null) {
            floatingActionsMenu.collapse();
        }
    }

    private void loadWallet() {
        // A null list and an empty list are treated the same; one entry in either list is enough
        // to show the list.
        if ((cardInfoController.cardList != null && cardInfoController.cardList.size() > 0) ||
                (cardInfoController.walletCardList != null && cardInfoController.walletCardList.size() > 0)) {

            emptyView.setVisibility(View.GONE);

            // Adding the footer only once keeps repeated onStart calls from stacking footers; it
            // carries no data object and is not selectable.
            if (walletList.getFooterViewsCount() == 0) {
                walletList.addFooterView(LayoutInflater.from(getActivity())
                        .inflate(R.layout.listview_empty_footer, walletList, false), null, false);
            }

            // walletCardList goes before cardList, and giftCount and openEntry depend on that
            // order. With a footer present, ListView wraps this adapter, and the wrapper forwards
            // getItem for entry rows.
            walletList.setAdapter(new WalletAdapter(cardInfoController.walletCardList,
                    cardInfoController.cardList));

            // A null walletCardList counts as zero eGifts, so every position maps straight to a
            // plastic card index.
            giftCount = cardInfoController.walletCardList == null ? 0 :
                    cardInfoController.walletCardList.size();

            walletList.setOnItemClickListener(this);
        } else {
            // Only the empty view changes here; any earlier adapter, click listener and giftCount
            // stay as they were.
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Entries before giftCount are CardEntry and map to onEntrySelected(0, position); the rest map to
     * onEntrySelected(1, position - giftCount). For example, with 3 eGifts and 2 cards, position 4
     * becomes onEntrySelected(1, 1). A null entry shows an error dialog whose button restarts
     * HomeActivity as a new task.
     */
    private void openEntry(int position, CardInfo view, int giftCount) {
        if (view != null) {
            // The entry's runtime type, not its position, decides which kind is reported; eGift
            // positions need no shift because eGifts start at index 0.
            if (view instanceof CardEntry) {
                ((WalletScrollCallbacks) getActivity()).onEntrySelected(0, position);
            } else {
                ((WalletScrollCallbacks) getActivity()).onEntrySelected(1, position - giftCount);
            }
        } else {
            GCDialog errorDialog = GCDialog.newOneButtonInstance(
                    getString(R.string.error_wallet),
                    getString(R.string.error_wallet_body)
            );

            errorDialog.setListener(which -> HomeActivity.startNewTask(getActivity()));

            errorDialog.show(getActivity().getFragmentManager(), TAG);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

        CardInfo view;
        try {
            // Every item in the adapter built in loadWallet is a CardInfo, so this cast holds for
            // entry rows.
            view = (CardInfo) parent.getAdapter().getItem(position);
            openEntry(position, view, giftCount);
        } catch (Exception e) {
            // Out of range positions are retried shifted back by the gift count
            if (e instanceof IndexOutOfBoundsException) {
                // If the first lookup throws IndexOutOfBoundsException, the retry reads position
                // minus giftCount. For example, position 6 with giftCount 3 reads index 3, while
                // openEntry still receives 6. Any other exception ends the tap with no action.
                view = (CardInfo) parent.getAdapter().getItem(position - giftCount);
                openEntry(position, view, giftCount);
            }
        }
    }

    static class WalletEntryHolder {
        ImageView icon;
        TextView date, value;
    }

    /**
     * Copies the two lists into one new list when it is built, so later additions to the
     * controller's lists appear only after loadWallet creates a new adapter.
     */
    class WalletAdapter extends BaseAdapter {
        private ArrayList<CardInfo> entries;

        @Override
        public Object getItem(int position) {
            return getEntry(position);
        }

        /**
         * With 3 eGifts and 2 cards the list gets capacity 5, with eGifts at indexes 0 to 2 and
         * cards at 3 and 4; a null list adds nothing.
         */
        public WalletAdapter(ArrayList<CardEntry> vitualEntries,
                ArrayList<PlasticCard> cardEntries) {
            int virtualCount = vitualEntries != null ? vitualEntries.size() : 0;
            int cardCount = cardEntries != null ? cardEntries.size() : 0;
            entries = new ArrayList<>(virtualCount + cardCount);
            if (vitualEntries != null) {
                entries.addAll(vitualEntries);
            }
            if (cardEntries != null) {
                entries.addAll(cardEntries);
            }
        }

        @Override
        public int getCount() {
            return entries.size();
        }

        public CardInfo getEntry(int position) {
            return entries.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            final Context context = viewGroup.getContext();
            CardInfo entry = entries.get(position);
            return entry instanceof CardEntry ? bindVirtualView(view, viewGroup, entry, context)
                    : bindPlasticView(view, viewGroup, entry, context);
        }

        /**
         * Inflates the same layout and holder as bindVirtualView. The adapter keeps a single view
         * type, so a recycled view from either kind can arrive here and must be fully rebound.
         */
        @NonNull
        public View bindPlasticView(View view, ViewGroup viewGroup, CardInfo entry,
                Context context) {
            WalletEntryHolder h;
            if (view == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                view = inflater.inflate(R.layout.wallet_entry_virtual,
                        viewGroup, false);
                h = new WalletEntryHolder();
                h.icon = (ImageView) view.findViewById(R.id.img_virtual_entry);
                h.value = (TextView) view.findViewById(R.id.txt_virtual_value);
                h.date = (TextView) view.findViewById(R.id.txt_virtual_date);

                view.setTag(h);
            } else {
                h = (WalletEntryHolder) view.getTag();
            }

            // Hidden explicitly because a recycled view may come from a cancelled eGift row.
            view.findViewById(R.id.txt_status_cancelled).setVisibility(View.GONE);

            String cardNumber = entry.getCardNumber();
            if (!TextUtils.isEmpty(cardNumber)) {
                // Shows the last four characters, for example 5678 from 12345678; the number is
                // assumed to have at least four characters.
                String suffix = cardNumber.substring(cardNumber.length() - 4,
                        cardNumber.length());
                h.value.setText(String.format(context.getString(R.string.wallet_entry_cc), suffix));
            } else {
                h.value.setText(
                        String.format(context.getString(R.string.wallet_entry_cc_err), "Not Found"));
            }

            String exprDate = entry.getExpirationDate();
            if (!TextUtils.isEmpty(exprDate)) {
                h.date.setText(
                        String.format(context.getString(R.string.wallet_entry_exipration), exprDate));
            } else {
                h.date.setText(
                        String.format(context.getString(R.string.wallet_entry_exipration), "N/A"));
            }

            // The icon resource comes from the card type through WalletUtils; loading it into
            // h.icon replaces any image left on a recycled row.
            Glide.with(context).load(WalletUtils.getCardIcon(entry.getCardType())).into(h.icon);

            return view;
        }

        @NonNull
        public View bindVirtualView(View view, ViewGroup viewGroup, CardInfo entry,
                Context context) {
            WalletEntryHolder h;
            if (view == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                view = inflater.inflate(R.layout.wallet_entry_virtual,
                        viewGroup, false);
                h = new WalletEntryHolder();
                h.icon = (ImageView) view.findViewById(R.id.img_virtual_entry);
                h.value = (TextView) view.findViewById(R.id.txt_virtual_value);
                h.date = (TextView) view.findViewById(R.id.txt_virtual_date);

                view.setTag(h);
            } else {
                h = (WalletEntryHolder) view.getTag();
            }

            // Set both ways because the row may be recycled from a row with a different status.
            view.findViewById(R.id.txt_status_cancelled)
                    .setVisibility(entry.isCancelled() ? View.VISIBLE : View.GONE);

            h.value.setText(String.format(context.getString(R.string.virtual_load_value),
                    CurrencyUtils.formatAmount(entry.getValue())));

            // getView sends only CardEntry rows here, so the type check matters only for other
            // callers; entries without an expiration show N/A.
            if (entry instanceof CardEntry && ((CardEntry) entry).hasExpiration()) {
                h.date.setText(String.format(context.getString(R.string.virtual_date_expires),
                        entry.getExpirationDate()));
            } else {
                h.date.setText(
                        String.format(context.getString(R.string.wallet_entry_exipration), "N/A"));
            }

            // The image is loaded from the entry's URL, and Glide shows image_error if the load
            // fails.
            Glide.with(context).load(entry.getImageUrl()).error(R.drawable.image_error).into(h.icon);

            return view;
        }
    }
}
