package com.altarix.android.network.bus.request;

import com.altarix.android.network.responses.NetworkResponse;

/**
 * An id together with the raw JSON it was read from.
 */
public class JsonBackedId extends NetworkResponse {
    private final String id;

    public JsonBackedId(String id, String raw) {
        super(raw);
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
