/*
 * Wraps one string in an immutable holder that can travel as a NetworkResponse.
 */
package com.altarix.android.network.bus.request;

import android.support.annotation.NonNull;

import com.altarix.android.network.responses.NetworkResponse;

public class WrappedString extends NetworkResponse {
    private final String value;

    public WrappedString(@NonNull String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
