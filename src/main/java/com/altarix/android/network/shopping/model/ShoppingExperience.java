/*
 * Abstract response holding an experience's name, its self url and the url of its experience
 * previews.
 */
package com.altarix.android.network.shopping.model;

import android.support.annotation.NonNull;

import com.altarix.android.network.responses.NetworkResponse;

public abstract class ShoppingExperience extends NetworkResponse {
    private String name;

    private String self;

    private String experiencePreviews;

    public ShoppingExperience(String name, String self, String experiencePreviews) {
        this.name = name;
        this.self = self;
        this.experiencePreviews = experiencePreviews;
    }

    /**
     * CartTermsHandler uses the url returned here both as the key for preview requests and to
     * match their errors.
     */
    @NonNull
    public String getExperiencePreviewsUrl() {
        return experiencePreviews;
    }

    /**
     * The previews url is printed under the label experience_previews.
     */
    @Override
    public String toString() {
        return "ShoppingExperience{" +
                "name='" + name + '\'' +
                ", self='" + self + '\'' +
                ", experience_previews='" + experiencePreviews + '\'' +
                '}';
    }
}
