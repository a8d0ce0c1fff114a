/*
 * Order as parsed by OrderDeserializer: an id, href strings for its items, charges and delivery
 * methods, a float charge total, and an optional ChargeTotals breakdown. The three constructors
 * match the three parse outcomes: no links, links without a breakdown, and links with one.
 */
package com.altarix.android.network.checkout.model;

import com.altarix.android.network.responses.NetworkResponse;

/**
 * Represents an order, with links to its items, charges and delivery methods.
 */

public class Order extends NetworkResponse {

    private final String items;
    private final String charges;
    private final String deliveryMethods;
    private final String id;
    private final float chargeTotal;
    private final ChargeTotals chargeTotals;

    /**
     * Empty order for a response that lacks "_links"; getId() and getChargeTotals() then return
     * null.
     */
    public Order() {
        this.id = null;
        this.items = null;
        this.charges = null;
        this.deliveryMethods = null;
        this.chargeTotal = 0f;
        this.chargeTotals = null;
    }

    /**
     * Leaves chargeTotals null, so callers of getChargeTotals() must handle a missing breakdown.
     */
    public Order(final String id, final String items, final String charges, final String deliveryMethods, final float chargeTotal) {
        this.id = id;
        this.items = items;
        this.charges = charges;
        this.deliveryMethods = deliveryMethods;
        this.chargeTotal = chargeTotal;
        this.chargeTotals = null;
    }

    public Order(final String id, final String items, final String charges, final String deliveryMethods, final float chargeTotal,
            final ChargeTotals chargeTotals) {
        this.id = id;
        this.items = items;
        this.charges = charges;
        this.deliveryMethods = deliveryMethods;
        this.chargeTotal = chargeTotal;
        this.chargeTotals = chargeTotals;
    }

    public String getId() {
        return id;
    }

    public ChargeTotals getChargeTotals() {
        return chargeTotals;
    }
}
