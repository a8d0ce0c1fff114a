/*
 * Design for the virtual name that keeps the designs and design_categories links beside the
 * ShoppingExperience fields. DesignDeserializer fills both from hrefs, which are empty strings
 * when missing.
 */
package com.altarix.android.network.model.virtual;

import com.altarix.android.network.shopping.model.ShoppingExperience;

public class VirtualDesign extends ShoppingExperience {

    private String designs;
    private String designCategories;

    public VirtualDesign(String name, String selfLink, String experiencePreviewsLink,
                         String designs, String designCategories) {

        super(name, selfLink, experiencePreviewsLink);

        this.designs = designs;

        this.designCategories = designCategories;
    }
}
