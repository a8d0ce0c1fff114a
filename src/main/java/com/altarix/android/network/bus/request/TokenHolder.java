/*
 * Holds one private token string with no getter. The no-argument constructor leaves it null.
 */
package com.altarix.android.network.bus.request;

import com.altarix.android.network.responses.NetworkResponse;

public class TokenHolder extends NetworkResponse {
    private String token;

    public TokenHolder() {
    }

    public TokenHolder (String token) {
        this.token = token;
    }
}
