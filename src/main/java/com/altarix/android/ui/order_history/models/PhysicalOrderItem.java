/*
 * Describes a shipped line of an invoice, adding carrier, shipping, item and gift message fields
 * to InvoiceItem's id, name, description and price.
 */
package com.altarix.android.ui.order_history.models;

@SuppressWarnings("WeakerAccess")
public class PhysicalOrderItem extends InvoiceItem {
    public final String carrier;
    public final String shipDate;
    public final String shipMethod;
    public final String trackingNumber;
    public final String itemName;
    public final String itemSku;
    public final String giftMessage;
    public final boolean hasShipMethod;

    /**
     * Every string defaults to empty and hasShipMethod to false.
     */
    public PhysicalOrderItem() {
        this.carrier = "";
        this.shipDate = "";
        this.shipMethod = "";
        this.itemName = "";
        this.itemSku = "";
        this.trackingNumber = "";
        this.giftMessage = "";
        this.hasShipMethod = false;
    }

    /**
     * Arguments map to differently named fields: code becomes trackingNumber, method becomes
     * carrier, date becomes shipDate, detailSteps becomes shipMethod and fee becomes price.
     */
    public PhysicalOrderItem(String id, String code, String name, String description,
                             String fee, String method, String date, String detailSteps,
                             String itemName, String itemSku,
                             String giftMessage) {
        super(id, name, description, fee);
        this.trackingNumber = code;
        this.carrier = method;
        this.shipDate = date;
        this.shipMethod = detailSteps;
        // hasShipMethod is true for any non-empty detailSteps; detailSteps must not be null
        // because equals is called on it.
        this.hasShipMethod = !this.shipMethod.equals("");
        this.itemName = itemName;
        this.itemSku = itemSku;
        this.giftMessage = giftMessage;
    }
}
