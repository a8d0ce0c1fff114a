/*
 * Groups a payment method with an index, a number and a label. The constructor sets all four once,
 * and they stay private.
 */
package com.altarix.android.network.bus.request;

import com.altarix.android.network.responses.NetworkResponse;

public class CardRecord extends NetworkResponse {
    private PaymentMethod method;
    private int index;
    private String number;
    private String label;

    public CardRecord(PaymentMethod method, int index, String number, String label) {
        this.method = method;
        this.index = index;
        this.number = number;
        this.label = label;
    }
}
