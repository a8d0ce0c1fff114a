package com.altarix.android.network.model.design;

import com.altarix.android.network.shopping.model.ShoppingExperiencePreview;

/**
 * Name: StandardDesign
 * Description: Container class for a standard design
 */
public class StandardDesign extends ShoppingExperiencePreview {

    /**
     * StandardDesignDeserializer builds this only when the JSON id equals "standard".
     */
    public StandardDesign(String id, String[] networks, String selfLink, String categoryLink) {

        super(id, networks, selfLink, categoryLink);
    }
}
