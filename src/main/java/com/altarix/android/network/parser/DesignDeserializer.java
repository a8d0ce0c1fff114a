/*
 * A Gson deserializer that turns one design object into a ShoppingExperience subclass chosen by
 * its name field. It passes along the self and experience_previews hrefs from _links. The virtual
 * design also gets the designs and design_categories hrefs. An empty, missing or unrecognised name
 * yields null.
 */
package com.altarix.android.network.parser;

import com.altarix.android.network.bus.JsonHelper;
import com.altarix.android.network.shopping.model.ShoppingExperience;
import com.altarix.android.network.model.design.CreateACardDesign;
import com.altarix.android.network.model.design.PaperCarrierDesign;
import com.altarix.android.network.model.design.PreDesign;
import com.altarix.android.network.model.design.StandardGreetingCardDesign;
import com.altarix.android.network.model.virtual.VirtualDesign;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

/**
 * Name: DesignDeserializer
 * Description: Custom deserializer that picks the design class by the design name
 */
public class DesignDeserializer implements JsonDeserializer {

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

        return parseDesign(json, typeOfT, context);
    }

    public ShoppingExperience parseDesign(JsonElement jsonElement, Type typeOfT, JsonDeserializationContext context) {

        // Throws IllegalStateException if the element is not a JSON object.
        JsonObject jsonObject = jsonElement.getAsJsonObject();
        String name;
        String selfLink;
        String experiencePreviewsLink;

        if (!jsonObject.isJsonNull()) {

            // _links must be present and an object: Gson's get returns null for an absent key, so
            // getAsJsonObject would throw a NullPointerException.
            JsonObject linksObject = jsonObject.get("_links").getAsJsonObject();

            if (!linksObject.isJsonNull()) {

                name = JsonHelper.getString(jsonObject, "name");
                experiencePreviewsLink = JsonHelper.getHref(linksObject,
                        "experience_previews");

                selfLink = JsonHelper.getHref(linksObject, "self");

                // getString gives "" for a missing or null name, so this skips the switch and the
                // method falls through to null.
                if (!name.equals("")) {

                    // For example, name "virtual" with _links holding self, experience_previews,
                    // designs and design_categories objects produces a VirtualDesign carrying all
                    // four hrefs. Any link that is missing becomes "".
                    switch (name) {

                        case "standard-greeting-card":
                            return new StandardGreetingCardDesign(name, selfLink, experiencePreviewsLink);
                        case "virtual":

                            String designs = JsonHelper.getHref(linksObject,
                                    "designs");
                            String designCategories = JsonHelper.getHref(linksObject,
                                    "design_categories");

                            return new VirtualDesign(name, selfLink, experiencePreviewsLink,
                                    designs, designCategories);

                        case "paper-carrier":
                            return new PaperCarrierDesign(name, selfLink, experiencePreviewsLink);
                        case "create-a-card":
                            return new CreateACardDesign(name, selfLink, experiencePreviewsLink);
                        case "predesign":
                            return new PreDesign(name, selfLink, experiencePreviewsLink);
                    }
                }
            }
        }

        // Reached for every name not matched above, for example "standard".
        return null;
    }
}
