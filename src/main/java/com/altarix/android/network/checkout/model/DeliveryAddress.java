/*
 * Holds a delivery address whose values are all set by the constructor and kept in final fields,
 * so an instance never changes after it is built.
 */
package com.altarix.android.network.checkout.model;

/**
 * The address a physical delivery of an order goes to.
 */
public class DeliveryAddress {
    private final String firstName, lastName, address, address2, city, state, zip;
    private final boolean signatureRequired;

    /**
     * Argument order matters because the five location strings share one type: the two names come
     * first, the street lines, city, state and zip follow, and the signature flag comes last.
     */
    public DeliveryAddress(String firstName, String lastName, String address, String address2, String city,
                           String state, String zip, boolean signatureRequired) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.address = address;
        this.address2 = address2;
        this.city = city;
        this.state = state;
        this.zip = zip;
        this.signatureRequired = signatureRequired;
    }

    public String getAddress() {
        return address;
    }

    public String getAddress2() {
        return address2;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getZip() {
        return zip;
    }
}
