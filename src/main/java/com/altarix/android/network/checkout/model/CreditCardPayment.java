/*
 * Holds everything needed to pay with a new card: card number, cvn, expiry, card network, holder
 * name, billing address and phone. It fixes the payment type to "credit_card" through Payment.
 * CreditCardPaymentSerializer reads each getter to build the request body, writing the fields
 * under snake_case keys such as "account_number" and "postal_code". A reward points payment can be
 * attached afterwards with the inherited setAdditionalPayment.
 */
package com.altarix.android.network.checkout.model;

import android.support.annotation.NonNull;

/**
 * Represents a credit card payment.
 */

public class CreditCardPayment extends Payment {

    @NonNull
    private final String accountNumber;

    @NonNull
    private final String cvn;

    /**
     * Month and year are kept as strings and sent as JSON strings, so their format, such as
     * leading zeros, is whatever the caller passed in.
     */
    @NonNull
    private final String expirationMonth;

    @NonNull
    private final String expirationYear;

    @NonNull
    private final String network;

    @NonNull
    private final String firstName;

    @NonNull
    private final String lastName;

    @NonNull
    private final String address1;

    @NonNull
    private final String address2;

    @NonNull
    private final String city;

    @NonNull
    private final String region;

    @NonNull
    private final String postalCode;

    @NonNull
    private final String phone;

    public CreditCardPayment(@NonNull final String accountNumber,
                             @NonNull final String cvn,
                             @NonNull final String expirationMonth,
                             @NonNull final String expirationYear,
                             @NonNull final String network,
                             @NonNull final String firstName,
                             @NonNull final String lastName,
                             @NonNull final String address1,
                             @NonNull final String address2,
                             @NonNull final String city,
                             @NonNull final String region,
                             @NonNull final String postalCode,
                             @NonNull final String phone) {
        // This literal is written as the "type" of the nested "payment" object in the request.
        super("credit_card");
        this.accountNumber = accountNumber;
        this.cvn = cvn;
        this.expirationMonth = expirationMonth;
        this.expirationYear = expirationYear;
        this.network = network;
        this.firstName = firstName;
        this.lastName = lastName;
        this.address1 = address1;
        this.address2 = address2;
        this.city = city;
        this.region = region;
        this.postalCode = postalCode;
        this.phone = phone;
    }

    @NonNull
    public String getAccountNumber() {
        return accountNumber;
    }

    @NonNull
    public String getCvn() {
        return cvn;
    }

    @NonNull
    public String getExpirationMonth() {
        return expirationMonth;
    }

    @NonNull
    public String getExpirationYear() {
        return expirationYear;
    }

    @NonNull
    public String getNetwork() {
        return network;
    }

    @NonNull
    public String getFirstName() {
        return firstName;
    }

    @NonNull
    public String getLastName() {
        return lastName;
    }

    @NonNull
    public String getAddress1() {
        return address1;
    }

    @NonNull
    public String getAddress2() {
        return address2;
    }

    @NonNull
    public String getCity() {
        return city;
    }

    @NonNull
    public String getRegion() {
        return region;
    }

    @NonNull
    public String getPostalCode() {
        return postalCode;
    }

    @NonNull
    public String getPhone() {
        return phone;
    }
}
