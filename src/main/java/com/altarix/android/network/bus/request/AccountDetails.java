/*
 * Holds an account's profile, contact, gift-message and link fields as mutable values that callers
 * fill in one at a time through setters. Only getAccountNumber and getDirectUrl read values back
 * out.
 */
package com.altarix.android.network.bus.request;

import com.altarix.android.network.responses.NetworkResponse;

/**
 * Values are stored without checks. Strings start null and balance starts at zero.
 */
public class AccountDetails extends NetworkResponse {
    /**
     * Every one of these strings is stored exactly as passed, so null or empty input is kept as it
     * is.
     */
    private String token, title, subtitle, region, currency, accountNumber, holderName, address, phone, email;
    private String status, designReference, dateCreated, activationUrl, from, to, message, directUrl;
    /**
     * The balance is a whole int, so a fractional amount has to be converted by the caller before
     * setBalance, because no scaling or rounding happens here.
     */
    private int balance;

    public void setToken(String value) {
        this.token = value;
    }

    public void setStatus (String value) {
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

    public void setBalance (int value) {
        this.balance = value;
    }

    public void setDesignReference (String value) {
        this.designReference = value;
    }

    public void setDateCreated (String value) {
        this.dateCreated = value;
    }

    public void setActivationUrl (String value) {
        this.activationUrl = value;
    }

    public void setFrom (String value) {
        this.from = value;
    }

    public void setTo (String value) {
        this.to = value;
    }

    public void setMessage (String value) {
        this.message = value;
    }

    /**
     * The eGift's page, which the wallet shows.
     */
    public String getDirectUrl () {
        return directUrl;
    }

    public void setDirectUrl (String value) {
        this.directUrl = value;
    }
}
