package com.altarix.android.network.bus.request;

/**
 * A plastic card in the wallet; its image is its design reference.
 */
public class PlasticCard extends CardInfo {

    public PlasticCard(String provider, String designReference, String network, String cardNumber,
                       String expiry, String cardHref, String selfHref, String tokenizedId,
                       String denomination, String dateCreated, boolean cancelled) {
        super(designReference, network, cardNumber, expiry, cardHref, selfHref, tokenizedId, denomination, cancelled);
    }
}
