package com.altarix.android.network.model.design;

import com.altarix.android.network.shopping.model.ShoppingExperience;

/**
 * Name: CreateACardDesign
 * Description: Container class for create a card design
 */
public class CreateACardDesign extends ShoppingExperience {

    /**
     * Built by DesignDeserializer when the design name is "create-a-card"; it adds no fields to
     * ShoppingExperience.
     */
    public CreateACardDesign(String name, String selfLink, String experiencePreviewsLink) {

        super(name, selfLink, experiencePreviewsLink);
    }
}
