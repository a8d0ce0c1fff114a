package com.altarix.android.network.bus.request;

import com.altarix.android.network.responses.NetworkResponse;

/**
 * Wraps a TokenHolder so it can be returned as a NetworkResponse. The holder is fixed at
 * construction, and getTokenHolder returns the same reference.
 */
public class TokenResponse extends NetworkResponse {
    private TokenHolder tokenHolder;

    public TokenResponse (TokenHolder tokenHolder) {
        this.tokenHolder = tokenHolder;
    }

    public TokenHolder getTokenHolder() {
        return tokenHolder;
    }
}
