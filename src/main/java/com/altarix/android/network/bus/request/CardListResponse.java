/*
 * Bundles a list of card entries and a list of plastic cards in public fields. The constructor
 * stores the references it is given, so later changes to either list show through.
 */
package com.altarix.android.network.bus.request;

import com.altarix.android.network.responses.NetworkResponse;

import java.util.ArrayList;

public class CardListResponse extends NetworkResponse {
    public ArrayList<CardEntry> cards;
    public ArrayList<PlasticCard> plasticCards;

    public CardListResponse (ArrayList<CardEntry> cards, ArrayList<PlasticCard> plasticCards) {
        this.cards = cards;
        this.plasticCards = plasticCards;
    }
}
