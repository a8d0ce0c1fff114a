/*
 * Pairs an Order with a list of DeliveryAddress entries named charges. The no-argument constructor
 * gives a null order and an empty list.
 */
package com.altarix.android.network.checkout.model;

import android.support.annotation.Nullable;

import com.altarix.android.network.responses.NetworkResponse;

import java.util.ArrayList;

/**
 * Container class encapsulating a collection of charges in an order.
 */

public class OrderCharges extends NetworkResponse {
    private final Order order;
    private final ArrayList<DeliveryAddress> charges;

    public OrderCharges() {
        this.order = null;
        this.charges = new ArrayList<>();
    }

    public OrderCharges(final Order order, final ArrayList<DeliveryAddress> charges) {
        this.order = order;
        this.charges = charges;
    }

    public Order getOrder() {
        return order;
    }

    @Nullable
    public DeliveryAddress getFirstCharge() {
        // Returns null for a null or empty list, otherwise element 0, so callers get at most one
        // entry without checking indexes.
        return charges == null || charges.isEmpty() ? null : charges.get(0);
    }
}
