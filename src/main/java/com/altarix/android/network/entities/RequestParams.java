package com.altarix.android.network.entities;

import com.altarix.android.network.responses.NetworkResponse;

import java.util.ArrayList;

/**
 * The purchase settings of an eGift brand, under generic names: region is the id, locale the brand
 * name, language and scope the minimum and maximum load, valid whether fees apply, options the
 * load amounts, names their labels, errors their terms, tags their images, market the display
 * image, country the disclaimer and locked whether a design is required.
 */
public class RequestParams extends NetworkResponse {
    public String region, locale, language, scope, market, country;
    public boolean valid, locked;
    public ArrayList<String> options, names, errors, tags;

    public RequestParams(String raw) {
        super(raw);
    }

    /**
     * Settings read from no JSON; the flag is taken as whether fees apply.
     */
    public RequestParams(boolean valid) {
        this.valid = valid;
    }

    public boolean hasOptions() {
        return options != null && !options.isEmpty();
    }
}
