package com.altarix.android.network.bus.request;

import com.altarix.android.network.responses.NetworkResponse;

/**
 * address is held as a NameValuePair and contact as an ErrorDetails. All fields start null.
 */
public class CardResponse extends NetworkResponse {
    private String name;
    private NameValuePair address;
    private ErrorDetails contact;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public NameValuePair getAddress() {
        return address;
    }

    public void setAddress(NameValuePair value) {
        this.address = value;
    }

    public ErrorDetails getContact() {
        return contact;
    }

    public void setContact(ErrorDetails value) {
        this.contact = value;
    }
}
