/*
 * Wraps a list of DatedEntry items. The constructor stores the reference, and the getter returns
 * the same list, so changes made through either are shared.
 */
package com.altarix.android.network.bus.request;

import com.altarix.android.network.responses.NetworkResponse;

import java.util.ArrayList;

public class TransactionList extends NetworkResponse {
    private ArrayList<DatedEntry> entries;

    public TransactionList (ArrayList<DatedEntry> entries) {
        this.entries = entries;
    }

    public ArrayList<DatedEntry> getEntries() {
        return entries;
    }
}
