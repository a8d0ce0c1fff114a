package com.altarix.android.ui.shipping;

import com.altarix.android.network.responses.BaseResult;

import java.util.ArrayList;

/**
 * A contact chosen through ContactPicker, posted on the bus. A kind with one entry is kept in its
 * singular field and its list is null; with several entries the list holds them all. addresses
 * are the full postal addresses, streets their first lines and zipCodes the zip of each address.
 */
public class PickedContact extends BaseResult {
    private final String name;
    private String email, address, street, zipCode;
    private ArrayList<String> emails, addresses, streets, zipCodes;

    public PickedContact(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * True unless the contact has several postal addresses to choose from.
     */
    public boolean isSingleAddress() {
        return addresses == null;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public ArrayList<String> getEmails() {
        return emails;
    }

    public void setEmails(ArrayList<String> emails) {
        this.emails = emails;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public ArrayList<String> getAddresses() {
        return addresses;
    }

    public void setAddresses(ArrayList<String> addresses) {
        this.addresses = addresses;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public ArrayList<String> getStreets() {
        return streets;
    }

    public void setStreets(ArrayList<String> streets) {
        this.streets = streets;
    }

    public String getZip() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public ArrayList<String> getZipCodes() {
        return zipCodes;
    }

    public void setZipCodes(ArrayList<String> zipCodes) {
        this.zipCodes = zipCodes;
    }
}
