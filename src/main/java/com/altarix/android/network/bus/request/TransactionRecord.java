/*
 * Records one transaction's id, amount, currency, merchant, card and pending flag, set by the full
 * constructor. Callers read the amount, its sign and whether a card is attached.
 */
package com.altarix.android.network.bus.request;

import com.altarix.android.network.responses.NetworkResponse;

public class TransactionRecord extends NetworkResponse {
    /**
     * amount is a whole int, so no fractional scaling is applied here.
     */
    private int id, amount;
    private CreatedModified card;
    private String merchant, currency;
    private boolean pending;

    public TransactionRecord() {
    }

    public TransactionRecord(int id, CreatedModified card, String merchant, boolean pending, int amount, String currency) {
        this.id = id;
        this.card = card;
        this.merchant = merchant;
        this.pending = pending;
        this.amount = amount;
        this.currency = currency;
    }

    public int getAmount() {
        return amount;
    }

    public boolean isPositive() {
        // Only amounts above zero count, so 0 returns false, the same as -5.
        return amount > 0;
    }

    public boolean hasCard() {
        // True whenever a card object was supplied, whatever its contents.
        return card != null;
    }
}
