/*
 * Value object for a shipping address with a facility name, two address lines, zip, city, state
 * and phone. Equality uses address1, address2, zip, city and state and ignores name and phone, so
 * the same location with a different facility name counts as equal. hashCode uses a subset of
 * those fields, so equal objects always share a hash.
 */
package com.altarix.android.network.checkout.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.altarix.android.network.responses.NetworkResponse;

/**
 * Encapsulates shipping information.
 */

public class ShippingAddress extends NetworkResponse {

    private String name;

    private String address1;

    @Nullable
    private String address2;

    private String zip;

    private String city;

    private String state;

    @Nullable
    private String phone;

    /**
     * The first parameter is stored as name, which getName() returns and toString prints.
     */
    public ShippingAddress(@NonNull final String facilityName,
                           @NonNull final String address1,
                           @Nullable final String address2,
                           @NonNull final String zip,
                           @NonNull final String city,
                           @NonNull final String state,
                           @Nullable final String phone) {
        this.name = facilityName;
        this.address1 = address1;
        this.address2 = address2;
        this.zip = zip;
        this.city = city;
        this.state = state;
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public String getAddress1() {
        return address1;
    }

    @Nullable
    public String getAddress2() {
        return address2;
    }

    public String getZip() {
        return zip;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ShippingAddress that = (ShippingAddress) o;

        if (!address1.equals(that.address1)) {
            return false;
        }
        // address2 may be null: two null values match, and a null on only one side makes the
        // objects unequal.
        if (address2 != null ? !address2.equals(that.address2) : that.address2 != null) {
            return false;
        }
        if (!zip.equals(that.zip)) {
            return false;
        }
        if (!city.equals(that.city)) {
            return false;
        }
        return state.equals(that.state);
    }

    @Override
    public int hashCode() {
        // address2 is left out of the hash, so addresses that differ only in their second line
        // share a hash code but still compare unequal; each field is folded in with multiplier 31
        // in the order address1, zip, city, state.
        int result = address1.hashCode();
        result = 31 * result + zip.hashCode();
        result = 31 * result + city.hashCode();
        result = 31 * result + state.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Prints name, address1, zip, city and state; address2 and phone are not shown.
        return "Shipping{"
                + "name='" + name + '\''
                + ", address1='" + address1 + '\''
                + ", zip='" + zip + '\''
                + ", city='" + city + '\''
                + ", state='" + state + '\''
                + '}';
    }
}
