package com.altarix.android.network.bus.request;

import android.text.TextUtils;

/**
 * A card in the member's wallet, as the wallet entries list returns it.
 */
public abstract class CardInfo {
    private final String imageUrl, cardType, cardNumber, expiry, cardHref, selfHref, tokenizedId, denomination;
    private final boolean cancelled;

    CardInfo(String imageUrl, String cardType, String cardNumber, String expiry, String cardHref,
             String selfHref, String tokenizedId, String denomination, boolean cancelled) {
        this.imageUrl = imageUrl;
        this.cardType = cardType;
        this.cardNumber = cardNumber;
        this.expiry = expiry;
        this.cardHref = cardHref;
        this.selfHref = selfHref;
        this.tokenizedId = tokenizedId;
        this.denomination = denomination;
        this.cancelled = cancelled;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * The brand of an eGift, the network of a plastic card.
     */
    public String getCardType() {
        return cardType;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getExpirationDate() {
        return expiry;
    }

    public boolean hasExpiration() {
        return !TextUtils.isEmpty(expiry);
    }

    /**
     * The card's own URL, where its details are read.
     */
    public String getDetailsUrl() {
        return cardHref;
    }

    /**
     * The wallet entry's URL, which deletes the entry.
     */
    public String getCardId() {
        return selfHref;
    }

    /**
     * The card id used in the card endpoints (PIN, status, transactions).
     */
    public String getOrderId() {
        return tokenizedId;
    }

    public String getValue() {
        return denomination;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
