/*
 * Builds a StandardDesign from an id, a networks string array, and the self and category hrefs
 * found under _links. It returns null for an empty id or for any id other than "standard".
 */
package com.altarix.android.network.parser;

import com.altarix.android.network.bus.JsonHelper;
import com.altarix.android.network.model.design.StandardDesign;
import com.altarix.android.utils.CurrencyUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

/**
 * Name: StandardDesignDeserializer
 * Description: Custom deserializer for standard design
 */
public class StandardDesignDeserializer implements JsonDeserializer {

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

        return parseStandardDesign(json, typeOfT, context);
    }

    public StandardDesign parseStandardDesign(JsonElement jsonElement, Type type,
                                              JsonDeserializationContext context) {

        // Throws IllegalStateException when the element is not a JSON object.
        JsonObject jsonObject = jsonElement.getAsJsonObject();
        String id;
        String[] networks;
        JsonObject linksObject;
        String selfLink;
        String categoryLink;

        if (jsonObject != null) {

            // A missing or null id comes back from getString as an empty string.
            id = JsonHelper.getString(jsonObject, "id");

            if (!CurrencyUtils.isNullOrEmpty(id)) {

                // networks is required: an absent key gives null from get, and getAsJsonArray then
                // throws a NullPointerException.
                JsonArray networksArray = jsonObject.get("networks").getAsJsonArray();

                // Each element in the array is a single String
                networks = new String[networksArray.size()];

                for (int i = 0; i < networks.length; i++) {
                    // Each entry is read with getAsString, so ["a", "b"] becomes {"a", "b"}, and a
                    // nested object entry throws.
                    networks[i] = networksArray.get(i).getAsString();
                }

                // _links is also required; like networks, an absent key makes this line throw.
                linksObject = jsonObject.get("_links").getAsJsonObject();

                if (linksObject != null) {

                    selfLink = JsonHelper.getHref(linksObject, "self");
                    // Each href falls back to "" when its link object or href field is absent.
                    categoryLink = JsonHelper.getHref(linksObject, "category");

                    // Only the "standard" id is turned into a design
                    if (id.equals("standard")) {

                        return new StandardDesign(id, networks, selfLink, categoryLink);
                    }
                }
            }
        }

        // Reached for ids such as "premium" even after networks and links were parsed; the parsed
        // values are discarded.
        return null;
    }
}
