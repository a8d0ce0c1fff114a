/*
 * Bus event carrying the array of experience previews, stored and returned as given without
 * copying; CartTermsHandler walks it and picks out StandardDesign entries.
 */
package com.altarix.android.network.shopping.model;

import com.altarix.android.network.responses.NetworkResponse;

public class ExperiencePreviewsEvent extends NetworkResponse{
    private ShoppingExperiencePreview[] previews;

    public ExperiencePreviewsEvent(ShoppingExperiencePreview[] previews) {
        this.previews = previews;
    }

    public ShoppingExperiencePreview[] getPreviews() {
        return previews;
    }
}
