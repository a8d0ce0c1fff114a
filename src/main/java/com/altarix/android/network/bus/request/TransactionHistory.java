/*
 * Holds a list of display items and a balance, and picks a value-load item from the list.
 * getLastCard first checks the final item and, failing that, falls back to a full scan in
 * findLastCard.
 */
package com.altarix.android.network.bus.request;

import com.altarix.android.network.responses.NetworkResponse;
import com.altarix.android.ui.wallet.transactions.ValueLoadItemAdapter;
import com.altarix.android.utils.adapter.ListItem;

import java.util.ArrayList;

public class TransactionHistory extends NetworkResponse {
    public ArrayList<ListItem> items;
    public float balance;

    public TransactionHistory (ArrayList<ListItem> items, float balance) {
        this.items = items;
        this.balance = balance;
    }

    public ValueLoadItemAdapter getLastCard() {
        // An empty list gives null before any index is computed. items itself must be non-null.
        if (items.isEmpty()) {
            return null;
        }

        // Fast path: when the final item is a value-load item, it is returned without scanning.
        if (items.get(items.size() - 1) instanceof ValueLoadItemAdapter) {
            return ((ValueLoadItemAdapter) items.get(items.size() - 1));
        }

        return findLastCard();
    }

    // scans from the end without stopping, so the earliest matching item is returned
    private ValueLoadItemAdapter findLastCard() {
        ValueLoadItemAdapter last = null;

        // For example, with [V0, X, V2, Y] the final Y fails the fast path, and this loop assigns
        // V2 and then V0, returning V0. With no value-load item, it returns null.
        for (int i = items.size() - 1; i >= 0; --i) {
            if (items.get(i) instanceof ValueLoadItemAdapter) {
                last = ((ValueLoadItemAdapter) items.get(i));
            }
        }

        return last;
    }
}
