/*
 * Holds a code, a label and a value as plain strings. Each starts null and is changed only through
 * its setter.
 */
package com.altarix.android.network.bus.request;

import com.altarix.android.network.responses.NetworkResponse;

public class ContactInfo extends NetworkResponse {
    private String code, label, value;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLabel (String value) {
        this.label = value;
    }

    public String getValue () {
        return value;
    }

    public void setValue (String value) {
        this.value = value;
    }
}
