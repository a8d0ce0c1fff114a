/*
 * Reads id, date_created and date_modified from a JSON object, as strings, into a CreatedModified.
 */
package com.altarix.android.network.deserializers;

import com.altarix.android.network.bus.request.CreatedModified;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public class CreatedModifiedDeserializer implements JsonDeserializer<CreatedModified> {
    @Override
    public CreatedModified deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        return parse(json, type, context);
    }

    public CreatedModified parse(JsonElement json, Type type, JsonDeserializationContext context) {
        JsonObject parent = json.getAsJsonObject();
        // All three keys are required and must hold values readable as strings; a missing key
        // gives null from get and the call throws. Arguments reach the constructor in the order
        // id, created, modified.
        return new CreatedModified(parent.get("id").getAsString(), parent.get("date_created").getAsString(), parent.get("date_modified").getAsString());
    }
}
