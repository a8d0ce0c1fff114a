package com.altarix.android.network.bus.request;

import com.altarix.android.network.responses.NetworkResponse;

/**
 * Values are stored without checks. Strings start null and status starts at zero.
 */
public class AccountDetails extends NetworkResponse {
    private String token, title, subtitle, region, currency, accountNumber, holderName, address, phone, email;
    private int status;

    public void setToken(String value) {
        this.token = value;
    }

    /**
     * Unboxes into the int field, so passing null throws NullPointerException.
     */
    public void setStatus (Integer value) {
        this.status = value;
    }

    public void setTitle (String value) {
        this.title = value;
    }

    public void setSubtitle (String value) {
        this.subtitle = value;
    }

    public void setRegion (String value) {
        this.region = value;
    }

    public void setCurrency (String value) {
        this.currency = value;
    }

    public String getAccountNumber () {
        return accountNumber;
    }

    public void setAccountNumber (String value) {
        this.accountNumber = value;
    }

    public void setHolderName (String value) {
        this.holderName = value;
    }

    public void setAddress (String value) {
        this.address = value;
    }

    public void setPhone (String value) {
        this.phone = value;
    }

    public void setEmail (String value) {
        this.email = value;
    }
}
