/*
 * Holds two things: the card group received from the network layer and the card the user picked
 * from it. The group's own selected card is exposed as the default card. getCard reads a position
 * from the group without mutating anything. selectCard copies an entry into selectedCard, or
 * clears it when given -12. clear resets both fields, for example at logout.
 */
package com.altarix.android.member;

import android.support.annotation.Nullable;

import com.altarix.android.network.bus.request.PaymentMethod;

public class CardSelection {
    public static final String TAG = CardSelection.class.getName();
    private com.altarix.android.network.bus.request.CardSelection cardGroup;
    private PaymentMethod selectedCard;

    public void clear() {
        cardGroup = null;
        selectedCard = null;
    }

    @Nullable
    public com.altarix.android.network.bus.request.CardSelection getCardGroup() {
        return cardGroup;
    }

    public void setCardGroup(@Nullable com.altarix.android.network.bus.request.CardSelection menu) {
        this.cardGroup = menu;
    }

    @Nullable
    public PaymentMethod getCard(int position) {
        if(hasCardGroup()) {
            PaymentMethod[] cards = cardGroup.getCards();
            // A position at or past the end gives null rather than an exception; with 3 cards,
            // position 3 returns null.
            if (cards != null && position < cards.length) {
                return cards[position];
            }
        }
        return null;
    }

    public boolean hasCards() {
        // This checks the group's selected card, not the length of the card array, so a group with
        // cards but no selected entry reports false.
        return this.hasCardGroup() && cardGroup.getSelected() != null;
    }

    @Nullable
    public PaymentMethod getDefaultCard() {
        return this.hasCardGroup() ? cardGroup.getSelected() : null;
    }

    @Nullable
    public PaymentMethod getSelectedCard() {
        return selectedCard;
    }

    /**
     * Reads from the current group, so setCardGroup must have been called before any position
     * other than -12 is passed.
     */
    public void selectCard(int position) {
        try {
            // -12 clears the selection
            if(position == -12) {
                selectedCard = null;
            } else {
                selectedCard = cardGroup.getCards()[position];
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            // index out of range: selection stays unchanged
        }

    }

    public boolean hasSelectedCard() {
        return selectedCard != null;
    }

    public boolean hasCardGroup() {
        return cardGroup != null;
    }
}
