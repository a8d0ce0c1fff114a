/*
 * Holds two strings and joins them into one display label.
 */
package com.altarix.android.network.bus.request;

import com.altarix.android.network.responses.NetworkResponse;

public class LabelPair extends NetworkResponse {
    String left, right;

    public LabelPair (String left, String right) {
        this.left = left;
        this.right = right;
    }

    public String getLabel() {
        // For example, "A" and "B" give "A / B". A null side appears as the text "null".
        return left + " / " + right;
    }
}
