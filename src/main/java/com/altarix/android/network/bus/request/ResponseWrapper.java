/*
 * Wraps one OrderDetails in a public field, so it can travel as a NetworkResponse.
 */
package com.altarix.android.network.bus.request;

import com.altarix.android.network.responses.NetworkResponse;

public class ResponseWrapper extends NetworkResponse {
    public OrderDetails order;

    public ResponseWrapper(OrderDetails order) {
        this.order = order;
    }
}
