/*
 * Holds a paper-carrier design; DesignDeserializer builds it when a design's name field is
 * paper-carrier.
 */
package com.altarix.android.network.model.design;

import com.altarix.android.network.shopping.model.ShoppingExperience;

public class PaperCarrierDesign extends ShoppingExperience {

    public PaperCarrierDesign(String name, String selfLink, String experiencePreviewsLink) {
        super(name, selfLink, experiencePreviewsLink);
    }
}
