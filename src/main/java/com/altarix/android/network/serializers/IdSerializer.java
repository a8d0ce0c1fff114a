/*
 * Reduces a JsonBackedId to an object with one property, its id. Nothing else on the object
 * reaches the JSON.
 */
package com.altarix.android.network.serializers;

import com.altarix.android.network.bus.request.JsonBackedId;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Writes an id as {"id": ...}.
 */
public class IdSerializer implements JsonSerializer<JsonBackedId> {

    @Override
    public JsonElement serialize(JsonBackedId src, Type typeOfSrc, JsonSerializationContext context) {
        final JsonObject json = new JsonObject();
        // A null id becomes a JsonNull member under id.
        json.addProperty("id", src.getId());
        return json;
    }
}
