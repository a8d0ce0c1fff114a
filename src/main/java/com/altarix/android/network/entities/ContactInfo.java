package com.altarix.android.network.entities;

import com.altarix.android.network.responses.NetworkResponse;

/**
 * One eGift animation. The fields keep the names of a contact record: first name holds the id,
 * last name the name, email the type, zip code the fallback image, country the thumbnail and
 * phone the video URL.
 */
public class ContactInfo extends NetworkResponse {
    private String firstName, lastName, email, zipCode, country, phone;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
