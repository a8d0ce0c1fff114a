/*
 * Holds a merchant's name, code, address lines, city, state, postal code, website and last name as
 * strings. Values are set one at a time through setters and stored without checks. Name, code and
 * last name can be set but have no getters.
 */
package com.altarix.android.network.bus.request;

import com.altarix.android.network.responses.NetworkResponse;

public class MerchantDetails extends NetworkResponse {
    /**
     * All fields start null, and each setter stores its value unchanged, including null and empty
     * strings.
     */
    private String name, code, address, city, state, postalCode, website, lastName, address2;

    public void setName (String value) {
        this.name = value;
    }

    public void setCode (String value) {
        this.code = value;
    }

    public String getAddress () {
        return address;
    }

    public void setAddress (String value) {
        this.address = value;
    }

    public String getCity () {
        return city;
    }

    public void setCity (String value) {
        this.city = value;
    }

    public String getState () {
        return state;
    }

    public void setState (String value) {
        this.state = value;
    }

    public String getPostalCode () {
        return postalCode;
    }

    public void setPostalCode (String value) {
        this.postalCode = value;
    }

    public String getWebsite () {
        return website;
    }

    public void setWebsite (String value) {
        this.website = value;
    }

    public void setLastName (String value) {
        this.lastName = value;
    }

    public String getAddress2 () {
        return address2;
    }

    public void setAddress2 (String value) {
        this.address2 = value;
    }
}
