package com.altarix.android.network.responses;

/**
 * A reply from the backend. The String constructor keeps the raw JSON the reply was parsed from.
 */
public class NetworkResponse extends BaseResult {
    private String raw;

    public NetworkResponse() {
    }

    public NetworkResponse(String raw) {
        this.raw = raw;
    }
}
