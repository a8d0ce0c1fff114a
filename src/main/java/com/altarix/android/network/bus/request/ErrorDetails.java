/*
 * Wraps a string pair and exposes its first value as a refresh token.
 */
package com.altarix.android.network.bus.request;

public class ErrorDetails extends StringPair {
    public ErrorDetails(String id, String message) {
        super(id, message);
    }

    /**
     * Returns StringPair's first field, which receives the constructor's id argument.
     */
    public String getRefreshToken() {
        return first;
    }
}
