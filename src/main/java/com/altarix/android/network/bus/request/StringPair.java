package com.altarix.android.network.bus.request;

/**
 * A token: its id comes first and its expiry date second.
 */
public class StringPair {
    protected final String first;
    protected String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public String getExpiry() {
        return second;
    }

    public void setExpiresAt(String expiry) {
        this.second = expiry;
    }
}
