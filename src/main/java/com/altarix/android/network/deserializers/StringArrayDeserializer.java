/*
 * Reads the embedded items array of a JSON object into a TagList of plain strings. Returns an
 * empty TagList when getEmbeddedItems gives null.
 */
package com.altarix.android.network.deserializers;

import com.altarix.android.network.bus.JsonHelper;
import com.altarix.android.network.bus.request.TagList;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public class StringArrayDeserializer implements JsonDeserializer<TagList> {

    @Override
    public TagList deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        return parse(json, type, context);
    }

    public TagList parse(JsonElement json, Type type, JsonDeserializationContext context) {
        JsonObject parent = json.getAsJsonObject();
        JsonArray children = JsonHelper.getEmbeddedItems(parent);

        TagList instance;
        if (children != null) {
            String[] list = new String[children.size()];
            for (int i = 0; i < list.length; i++) {
                // Each element must be a JSON primitive readable as a string, and an object
                // element throws. An array of two strings yields a two-element list in the same
                // order.
                list[i] = children.get(i).getAsString();
            }
            instance = new TagList(list);
        } else {
            instance = new TagList();
        }
        return instance;
    }
}
