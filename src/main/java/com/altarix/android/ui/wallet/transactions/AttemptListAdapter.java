/*
 * Row for an attempted transaction, showing its date, local amount and a combined description. It
 * reports view type 1, distinct from the 0 and 2 used by the value-load and purchase rows in this
 * package.
 */
package com.altarix.android.ui.wallet.transactions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altarix.android.config.pro.R;
import com.altarix.android.network.bus.request.BalanceEntry;
import com.altarix.android.utils.CurrencyUtils;
import com.altarix.android.utils.adapter.ListItem;
import com.altarix.android.utils.adapter.TransactionAdapter.ListItemView;

/**
 * One transaction-history row for an attempted transaction. Every getView call rebinds all fields
 * from the stored BalanceEntry, so a recycled view never keeps old text.
 */
public class AttemptListAdapter implements ListItem, ListItemView {

    private BalanceEntry transaction;

    public AttemptListAdapter(BalanceEntry transaction) {
        this.transaction = transaction;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final AttemptHolder h;
        // First use inflates the row and stores its holder as the tag; a recycled view must
        // already carry an AttemptHolder, which holds when only rows of this view type are
        // recycled into it.
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            view = inflater.inflate(R.layout.transaction_attempt_item,
                    viewGroup, false);
            h = new AttemptHolder();
            h.date = (TextView) view.findViewById(R.id.txt_attempt_item_date);
            h.amount = (TextView) view.findViewById(R.id.txt_attempt_item_amount);
            h.description = (TextView) view.findViewById(R.id.txt_attempt_item_description);
            view.setTag(h);
        } else {
            h = (AttemptHolder) view.getTag();
        }

        h.date.setText(transaction.date);
        // Uses localAmount rather than amount, unlike the purchase and value-load rows.
        h.amount.setText(CurrencyUtils.formatCurrency(transaction.localAmount));
        // Comment and description are joined with one space; a null field prints as the text null.
        h.description.setText(transaction.comment + " " + transaction.description);

        return view;
    }

    static class AttemptHolder {
        TextView date;
        TextView amount;
        TextView description;
    }
}
