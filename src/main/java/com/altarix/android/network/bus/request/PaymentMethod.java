/*
 * Describes one saved payment card as a network response: network, card number, cardholder name
 * and billing address, expiry month and year, phone, a primary flag and an id. Three constructors
 * build it, empty, from individual fields or from a checkout credit card payment, and every
 * field-based path goes through the thirteen-argument constructor, which sets everything except
 * the id. Only card type and card number can be replaced afterwards.
 */
package com.altarix.android.network.bus.request;

import com.altarix.android.network.checkout.model.CreditCardPayment;
import com.altarix.android.network.responses.NetworkResponse;

/**
 * A saved payment card of the member. The card number is the masked number the server sends, or
 * the full number of a card about to be saved.
 */
public class PaymentMethod extends NetworkResponse {
    /**
     * Expiry month and year are kept as separate strings, as given; nothing here checks or parses
     * them.
     */
    private String cardType, cardNumber, firstName, lastName, address1, address2, city, state, zip,
            expirationMonth, expirationYear, phone, id;
    private boolean primary;

    /**
     * Leaves every string field, including the id, null and primary false.
     */
    public PaymentMethod() {
    }

    /**
     * Sets the id only after delegating, so an instance built any other way keeps a null id.
     */
    public PaymentMethod(String cardType, String cardNumber, String firstName, String lastName, String address1,
                         String address2, String city, String state, String zip, String expirationMonth,
                         String expirationYear, String phone, boolean primary, String id) {
        this(cardType, cardNumber, firstName, lastName, address1, address2, city, state, zip,
                expirationMonth, expirationYear, phone, primary);
        this.id = id;
    }

    public PaymentMethod(String cardType, String cardNumber, String firstName, String lastName, String address1,
                         String address2, String city, String state, String zip, String expirationMonth,
                         String expirationYear, String phone, boolean primary) {
        this.cardType = cardType;
        this.cardNumber = cardNumber;
        this.firstName = firstName;
        this.lastName = lastName;
        this.address1 = address1;
        this.address2 = address2;
        this.city = city;
        this.state = state;
        this.zip = zip;
        this.expirationMonth = expirationMonth;
        this.expirationYear = expirationYear;
        this.phone = phone;
        this.primary = primary;
    }

    /**
     * The card of a checkout payment, to be saved with the given phone number.
     */
    public PaymentMethod(CreditCardPayment payment, String phone) {
        // Maps checkout names onto stored ones: network becomes card type, account number the card
        // number, region the state and postal code the zip; primary is always false and the id
        // stays null. A null payment throws a NullPointerException at the first getter.
        this(payment.getNetwork(), payment.getAccountNumber(), payment.getFirstName(), payment.getLastName(),
                payment.getAddress1(), payment.getAddress2(), payment.getCity(), payment.getRegion(),
                payment.getPostalCode(), payment.getExpirationMonth(), payment.getExpirationYear(), phone, false);
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getAddress1() {
        return address1;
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

    public String getExpirationMonth() {
        return expirationMonth;
    }

    public String getExpirationYear() {
        return expirationYear;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isPrimary() {
        return primary;
    }

    public String getId() {
        return id;
    }
}
