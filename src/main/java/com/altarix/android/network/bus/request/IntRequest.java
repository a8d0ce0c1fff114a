/*
 * Request data made of an id, which goes to the superclass, and an int count that starts at 0.
 */
package com.altarix.android.network.bus.request;

import com.altarix.android.network.responses.NetworkResponse;

public class IntRequest extends NetworkResponse {
    private int count;

    public IntRequest (String id) {
        super(id);
    }

    public void setCount(int count) {
        this.count = count;
    }
}
