/*
 * Describes a card design from a network response: id, texts, image, a CardDesign2 value and the
 * networks it supports. isSingleVisa and isSingleMastercard are true only when networks holds
 * exactly that one entry, and CacModel asks them through cardInfo. The no-argument constructor
 * gives empty strings, an empty networks array and a blank CardDesign2.
 */
package com.altarix.android.ui.cac.model;

import android.support.annotation.NonNull;

import com.altarix.android.network.responses.NetworkResponse;

public class CardDesign extends NetworkResponse {
    public final int id;
    public final String name;
    public final String description;
    public final String imageUrl;
    public final CardDesign2 value;
    @NonNull
    public final String[] networks;

    public CardDesign() {
        this.id = 0;
        this.name = "";
        this.description = "";
        this.imageUrl = "";
        this.networks = new String[]{};
        this.value = new CardDesign2();
    }

    public CardDesign(int id, String name, String description, String imageUrl, CardDesign2 value,
                      @NonNull String[] networks) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.imageUrl = imageUrl;
        this.value = value;
        this.networks = networks;
    }

    public boolean isSingleMastercard() {
        // E.g. {"mastercard"} gives true, while {"mastercard", "visa"} gives false.
        return (networks.length == 1) && hasMastercard();
    }

    public boolean isSingleVisa() {
        return (networks.length == 1) && hasVisa();
    }

    /**
     * Scans the whole array with a case-sensitive match; an empty array gives false and a null
     * element throws.
     */
    public boolean hasMastercard() {
        boolean found = false;

        for (String network : networks) {
            if (network.equals("mastercard")) {
                found = true;
            }
        }

        return found;
    }

    public boolean hasVisa() {
        boolean found = false;

        for (String network : networks) {
            if (network.equals("visa")) {
                found = true;
            }
        }

        return found;
    }
}
