/*
 * Bus event carrying the array of shopping experiences that CategoriesHandler caches and scans for
 * design types, stored as given.
 */
package com.altarix.android.network.shopping.model;

import com.altarix.android.network.responses.NetworkResponse;

public class ExperiencesEvent extends NetworkResponse {
    private ShoppingExperience[] experiences;

    public ExperiencesEvent(ShoppingExperience[] experiences) {
        this.experiences = experiences;
    }

    public ShoppingExperience[] getExperiences() {
        return experiences;
    }
}
