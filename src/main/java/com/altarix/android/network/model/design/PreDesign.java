/*
 * DesignDeserializer creates this when the name field is predesign, passing the name and both
 * hrefs straight to ShoppingExperience.
 */
package com.altarix.android.network.model.design;

import com.altarix.android.network.shopping.model.ShoppingExperience;

/**
 * Name: PreDesign
 * Description: Container class for pre-design
 */
public class PreDesign extends ShoppingExperience {

    public PreDesign(String name, String selfLink, String experiencePreviewsLink) {

        super(name, selfLink, experiencePreviewsLink);
    }
}
