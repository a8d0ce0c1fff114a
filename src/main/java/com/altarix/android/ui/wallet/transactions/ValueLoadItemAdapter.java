/*
 * Value-load row in the transaction history, reported as view type 0. It shows the same five
 * fields as the purchase row, but its amount goes through formatCurrency. It also exposes the
 * entry's date in a public field.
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

public class ValueLoadItemAdapter implements ListItem, ListItemView {

    private BalanceEntry transaction;
    /**
     * Holds the date string read at construction; reassigning transaction.date later does not
     * change it, and getView reads the entry's own field instead.
     */
    public String date;

    public ValueLoadItemAdapter(BalanceEntry transaction) {
        this.transaction = transaction;
        // Reading the date dereferences transaction, so a null entry fails here with a
        // NullPointerException.
        date = transaction.date;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final ValueLoadHolder h;
        // A new row gets its holder as tag; a recycled view must already carry a ValueLoadHolder.
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            view = inflater.inflate(R.layout.transaction_valueload_item,
                    viewGroup, false);
            h = new ValueLoadHolder();
            h.date = (TextView) view.findViewById(R.id.txt_valueload_item_date);
            h.amount = (TextView) view.findViewById(R.id.txt_valueload_item_amount);
            h.balance = (TextView) view.findViewById(R.id.txt_valueload_item_balance);
            h.description = (TextView) view.findViewById(R.id.txt_valueload_item_description);
            h.merchant = (TextView) view.findViewById(R.id.txt_valueload_item_merchant);
            view.setTag(h);
        } else {
            h = (ValueLoadHolder) view.getTag();
        }

        h.date.setText(transaction.date);
        // Comment and description are joined with one space; a null field prints as the text null.
        h.description.setText(transaction.comment + " " + transaction.description);
        h.amount.setText(CurrencyUtils.formatCurrency(transaction.amount));
        h.merchant.setText(transaction.merchant);
        h.balance.setText(CurrencyUtils.formatCurrency(transaction.balance));

        return view;
    }

    static class ValueLoadHolder {
        TextView date;
        TextView description;
        TextView amount;
        TextView merchant;
        TextView balance;
    }

}
