/*
 * Wraps a string pair and exposes its first value as an access token.
 */
package com.altarix.android.network.bus.request;

public class NameValuePair extends StringPair {
    public NameValuePair(String name, String value) {
        super(name, value);
    }

    /**
     * Returns StringPair's first field, which receives the constructor's name argument.
     */
    public String getAccessToken() {
        return first;
    }
}
