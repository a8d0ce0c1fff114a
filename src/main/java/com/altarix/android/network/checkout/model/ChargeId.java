/*
 * Holds a charge id as a string, converting the int from ChargeIdDeserializer with String.valueOf.
 */
package com.altarix.android.network.checkout.model;

import com.altarix.android.network.responses.NetworkResponse;

/**
 * Encapsulates the id of a charge.
 */

public class ChargeId extends NetworkResponse {
    private final String id;

    public ChargeId(final int id) {
        this.id = String.valueOf(id);
    }

    public String getId() {
        return id;
    }
}
