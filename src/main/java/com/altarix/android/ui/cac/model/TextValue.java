/*
 * Response holding a single text value.
 */
package com.altarix.android.ui.cac.model;

import com.altarix.android.network.responses.NetworkResponse;

public class TextValue extends NetworkResponse {
    public String text;

    public TextValue(String text) {
        this.text = text;
    }
}
