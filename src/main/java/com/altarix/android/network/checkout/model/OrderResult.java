/*
 * Wraps the Order built by OrderResultDeserializer so it can be returned as a NetworkResponse.
 */
package com.altarix.android.network.checkout.model;

import com.altarix.android.network.responses.NetworkResponse;

public class OrderResult extends NetworkResponse {

    private final Order order;

    public OrderResult(final Order order) {
        this.order = order;
    }

    public Order getOrder() {
        return order;
    }
}
