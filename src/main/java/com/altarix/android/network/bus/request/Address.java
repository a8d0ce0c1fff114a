/*
 * Wraps two final strings as a network response; the constructor stores city and state as given,
 * nulls included, and the getters return them unchanged.
 */
package com.altarix.android.network.bus.request;

import com.altarix.android.network.responses.NetworkResponse;

/**
 * City and state found for a postal code.
 */
public class Address extends NetworkResponse {
    private final String city, state;

    public Address(String city, String state) {
        this.city = city;
        this.state = state;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }
}
