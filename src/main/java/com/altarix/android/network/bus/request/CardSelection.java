/*
 * Pairs an array of payment methods with the index of the chosen one, where -1 means nothing is
 * chosen.
 */
package com.altarix.android.network.bus.request;

import com.altarix.android.network.responses.NetworkResponse;

public class CardSelection extends NetworkResponse {
    private final PaymentMethod[] cards;
    private final int selectedIndex;
    private int marker;

    public CardSelection(PaymentMethod[] cards, int selectedCardIndex) {
        this.cards = cards;
        this.selectedIndex = selectedCardIndex;
        this.marker = -12;
    }

    public int getIndex() {
        return selectedIndex;
    }

    public boolean hasSelection () {
        // Only -1 counts as no selection, so any other value is treated as a real index.
        return selectedIndex != -1;
    }

    public PaymentMethod[] getCards() {
        return cards;
    }

    public PaymentMethod getSelected() {
        // Returns null for -1. Any other index must lie inside cards, or the array access throws.
        return selectedIndex == -1
                ? null
                : cards[selectedIndex];
    }

    public boolean isEmpty () {
        // A null array and an empty array both count as empty.
        return cards == null || cards.length == 0;
    }
}
