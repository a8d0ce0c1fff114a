/*
 * Carries the details of one gift card as a navigation event: amount, emboss texts, network,
 * design, and either a carrier message or a third-panel image and text. The two full constructors
 * fill these two variants. isWithoutPanel3 tells them apart by whether panel3ImageId is null, and
 * getMessageText reads the message from whichever variant is present. CacModel builds these gifts
 * and reads them back when a cart item is edited.
 */
package com.altarix.android.ui.cac.model;

import android.net.Uri;

import com.altarix.android.ui.cac.navigation.event.NavigationEvent;

import java.math.BigDecimal;

public class CacGift extends NavigationEvent {
    /**
     * Starts at zero only for the no-argument constructor; the other constructors store whatever
     * denomination they are given, null included.
     */
    public BigDecimal denomination = new BigDecimal(0);
    public String embossName;
    public String embossMessage;
    public String network;
    public String design;
    public int greetingDesignId;
    public String carrierFrom;
    public String carrierMessage;
    public String panel3ImageId;
    public String panel3Text;
    public int predesignId;
    public Uri photoUri;

    public CacGift() {
    }

    @Override
    public String toString() {
        // photoUri is left out of this text.
        return "CacGift{" +
                "denomination=" + denomination +
                ", embossName='" + embossName + '\'' +
                ", embossMessage='" + embossMessage + '\'' +
                ", network='" + network + '\'' +
                ", design='" + design + '\'' +
                ", greetingDesignId=" + greetingDesignId +
                ", carrierFrom='" + carrierFrom + '\'' +
                ", carrierMessage='" + carrierMessage + '\'' +
                ", panel3ImageId='" + panel3ImageId + '\'' +
                ", panel3Text='" + panel3Text + '\'' +
                ", predesignId=" + predesignId +
                '}';
    }

    /**
     * Carrier variant: greetingDesignId stays 0 and panel3ImageId stays null, so isWithoutPanel3
     * returns true for every gift built here.
     */
    public CacGift(Uri photoUri, BigDecimal denomination, String embossName, String embossMessage,
                   String network, String design, String carrierFrom, String carrierMessage,
                   int predesignId) {
        this.photoUri = photoUri;
        this.denomination = denomination;
        this.embossName = embossName;
        this.embossMessage = embossMessage;
        this.network = network;
        this.design = design;
        this.carrierFrom = carrierFrom;
        this.carrierMessage = carrierMessage;
        this.predesignId = predesignId;
    }

    /**
     * Panel-3 variant: carrierFrom and carrierMessage stay null, yet the gift still counts as
     * without panel 3 when panel3ImageId is passed as null.
     */
    public CacGift(Uri photoUri, BigDecimal denomination, String embossName, String embossMessage,
                   String network, String design, int greetingDesignId, String panel3ImageId,
                   String panel3Text, int predesignId) {
        this.photoUri = photoUri;
        this.denomination = denomination;
        this.embossName = embossName;
        this.embossMessage = embossMessage;
        this.network = network;
        this.design = design;
        this.greetingDesignId = greetingDesignId;
        this.panel3ImageId = panel3ImageId;
        this.panel3Text = panel3Text;
        this.predesignId = predesignId;
    }

    public boolean isWithoutPanel3() {
        return panel3ImageId == null;
    }

    /**
     * For a carrier gift this returns carrierMessage, otherwise panel3Text; e.g. a gift with
     * panel3ImageId "a" and panel3Text "Hi" yields "Hi".
     */
    public String getMessageText() {
        return isWithoutPanel3() ? carrierMessage : panel3Text;
    }

}
