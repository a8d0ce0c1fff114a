/*
 * Request data made of an id, passed to the superclass, plus one string value that stays null
 * until setValue runs.
 */
package com.altarix.android.network.bus.request;

import com.altarix.android.network.responses.NetworkResponse;

public class SingleStringRequest extends NetworkResponse {
    private String value;

    public SingleStringRequest (String id) {
        super(id);
    }

    public void setValue(String value) {
        this.value = value;
    }
}
