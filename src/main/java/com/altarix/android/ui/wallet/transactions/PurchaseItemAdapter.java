/*
 * Purchase row showing date, description, amount, merchant and balance, reported as view type 2.
 * The amount goes through formatNegativeCurrency, while the balance uses formatCurrency.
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
 * Row for a purchase. It holds one BalanceEntry and rebinds every field on each getView call, so
 * recycled views show current values.
 */
public class PurchaseItemAdapter implements ListItem, ListItemView {

    private BalanceEntry transaction;

    /**
     * Keeps the entry reference; getView reads its fields each time it runs.
     */
    public PurchaseItemAdapter(BalanceEntry transaction) {
        this.transaction = transaction;
    }

    @Override
    public int getViewType() {
        return 2;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final PurchaseHolder h;
        // The holder is created with the inflated row and stored as its tag; a recycled view must
        // already carry a PurchaseHolder.
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            view = inflater.inflate(R.layout.transaction_purchase_item,
                    viewGroup, false);
            h = new PurchaseHolder();
            h.date = (TextView) view.findViewById(R.id.txt_transaction_purchase_date);
            h.amount = (TextView) view.findViewById(R.id.txt_transaction_purchase_amount);
            h.balance = (TextView) view.findViewById(R.id.txt_transaction_purchase_balance);
            h.description = (TextView) view.findViewById(R.id.txt_transaction_purchase_description);
            h.merchant = (TextView) view.findViewById(R.id.txt_transaction_purchase_merchant);
            view.setTag(h);
        } else {
            h = (PurchaseHolder) view.getTag();
        }

        h.date.setText(transaction.date);
        // Comment and description are joined with one space; a null field prints as the text null.
        h.description.setText(transaction.comment + " " + transaction.description);
        h.amount.setText(CurrencyUtils.formatNegativeCurrency(transaction.amount));
        h.merchant.setText(transaction.merchant);
        // Balance comes from the entry's balance field, formatted with formatCurrency like the
        // amount of a value-load row.
        h.balance.setText(CurrencyUtils.formatCurrency(transaction.balance));

        return view;
    }

    static class PurchaseHolder {
        TextView date;
        TextView description;
        TextView amount;
        TextView merchant;
        TextView balance;
    }
}
