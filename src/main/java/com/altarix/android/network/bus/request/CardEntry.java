package com.altarix.android.network.bus.request;

/**
 * A virtual card (eGift) in the wallet. A Visa eGift has card details like a plastic card.
 */
public class CardEntry extends CardInfo {
    private final boolean visa;

    public CardEntry(String provider, String imageUrl, String brand, String cardNumber, String expiry,
                     String cardHref, String selfHref, String tokenizedId, String denomination,
                     String dateCreated, boolean cancelled, boolean visa) {
        super(imageUrl, brand, cardNumber, expiry, cardHref, selfHref, tokenizedId, denomination, cancelled);
        this.visa = visa;
    }

    public boolean hasPlasticSibling() {
        return visa;
    }
}
