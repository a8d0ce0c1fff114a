/*
 * Holds a card's number, PIN, security code, serial and expiry, plus a count, reference and note.
 * One constructor creates an instance from an id only, and the other from the card values.
 */
package com.altarix.android.network.bus.request;

import com.altarix.android.network.responses.NetworkResponse;

public class CardDetails extends NetworkResponse {
    /**
     * count starts at 0, and only setCount changes it.
     */
    private int count;
    private String cardNumber, pin, securityCode, serial, expiry, reference, note;

    public int getCount() {
        return count;
    }

    public void setCount (int value) {
        count = value;
    }

    public void setReference (String value) {
        reference = value;
    }

    public void setNote (String value) {
        note = value;
    }

    /**
     * Passes the id to the superclass and leaves every card field null.
     */
    public CardDetails (String id) {
        super(id);
    }

    /**
     * Stores the five card values as given and does not pass an id on to the superclass.
     */
    public CardDetails (String cardNumber, String pin, String securityCode, String serial, String expiry) {
        this.cardNumber = cardNumber;
        this.pin = pin;
        this.securityCode = securityCode;
        this.serial = serial;
        this.expiry = expiry;
    }

    public String getExpiry() {
        return expiry;
    }

    public String getCardNumber () {
        return cardNumber;
    }

    public String getPin () {
        return pin;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    public void setSecurityCode (String value) {
        this.securityCode = value;
    }

    public String getSerial () {
        return serial;
    }
}
