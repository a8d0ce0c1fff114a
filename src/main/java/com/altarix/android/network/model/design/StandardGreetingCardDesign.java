package com.altarix.android.network.model.design;

import com.altarix.android.network.shopping.model.ShoppingExperience;

/**
 * Name: StandardGreetingCardDesign
 * Description: Container for standard greeting card design
 */
public class StandardGreetingCardDesign extends ShoppingExperience {

    /**
     * DesignDeserializer returns this for the name "standard-greeting-card"; all of its state
     * lives in ShoppingExperience.
     */
    public StandardGreetingCardDesign(String name, String selfLink, String experiencePreviewsLink) {
        super(name, selfLink, experiencePreviewsLink);
    }
}
