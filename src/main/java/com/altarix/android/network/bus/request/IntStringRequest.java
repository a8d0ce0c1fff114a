/*
 * Request data made of an id, which goes to the superclass, plus an int count and a string label.
 * The count starts at 0 and the label starts null; both are set later through setters.
 */
package com.altarix.android.network.bus.request;

import com.altarix.android.network.responses.NetworkResponse;

public class IntStringRequest extends NetworkResponse {
    private int count;
    private String label;

    public IntStringRequest (String id) {
        super(id);
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
