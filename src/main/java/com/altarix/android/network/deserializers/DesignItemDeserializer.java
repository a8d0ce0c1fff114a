/*
 * Builds one DesignItem from a category object, taking its id, its name, the experience_previews
 * link and whether its embedded count is above zero. deserialize simply forwards to parseCategory.
 */
package com.altarix.android.network.deserializers;

import com.altarix.android.network.bus.JsonHelper;
import com.altarix.android.ui.cac.model.DesignItem;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Parse response data for a single gift card design category
 */
public class DesignItemDeserializer implements JsonDeserializer<DesignItem> {


    @Override
    public DesignItem deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        return parseCategory(json, typeOfT, context);
    }

    public DesignItem parseCategory(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        final DesignItem result;

        if (json != null) {
            JsonObject root = json.getAsJsonObject();
            // Only the sign of count is kept: a count of 0 gives false for the last constructor
            // argument, and a count of 3 gives true.
            final int count = JsonHelper.getEmbeddedInt(root, "count");

            final int id = JsonHelper.getInt(root, "id");
            final String name = JsonHelper.getString(root, "name");

            final JsonObject links = JsonHelper.getObject(root, "_links");
            // The href starts as an empty string and stays that way when _links is absent. getHref
            // is only called with a _links object that is present.
            String href = "";
            if (links != null) {
                href = JsonHelper.getHref(links, "experience_previews");
            }
            result = new DesignItem(id, name, href, count > 0);
        } else {
            result = new DesignItem();
        }

        return result;
    }
}
