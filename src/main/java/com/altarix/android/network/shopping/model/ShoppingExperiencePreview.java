/*
 * Abstract response for one experience preview, holding an id, a networks array, a self url and a
 * categories string; CartTermsHandler receives these inside an ExperiencePreviewsEvent.
 */
package com.altarix.android.network.shopping.model;

import com.altarix.android.network.responses.NetworkResponse;

import java.util.Arrays;

public abstract class ShoppingExperiencePreview extends NetworkResponse {
    private String id;

    private String networks[];

    private String self;

    private String categories;

    public ShoppingExperiencePreview(String id, String[] networks, String self, String categories) {
        this.id = id;
        this.networks = networks;
        this.self = self;
        this.categories = categories;
    }

    /**
     * Arrays.toString prints the array's elements rather than its identity, and prints null for a
     * null array.
     */
    @Override
    public String toString() {
        return "ShoppingExperiencePreview{" +
                "id='" + id + '\'' +
                ", networks=" + Arrays.toString(networks) +
                ", self='" + self + '\'' +
                ", categories='" + categories + '\'' +
                '}';
    }
}
