/*
 * Reads the "id" member of a reply object into a JsonBackedId that also holds the full JSON text,
 * so callers receive the id and the raw reply together.
 */
package com.altarix.android.network.deserializers;

import com.altarix.android.network.bus.JsonHelper;
import com.altarix.android.network.bus.request.JsonBackedId;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public class RawIdDeserializer implements JsonDeserializer<JsonBackedId> {
    @Override
    public JsonBackedId deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
        return parseRawId(json, typeOfT, context);
    }
    public JsonBackedId parseRawId (final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
        final JsonObject jsonObject = json.getAsJsonObject();
        JsonBackedId idResponse;
        if (jsonObject != null) {
            String id = JsonHelper.getString(jsonObject, "id");
            // json.toString() re-serializes the parsed element as compact JSON text, so whitespace
            // from the received reply is not kept.
            idResponse = new JsonBackedId(id, json.toString());
        } else {
            idResponse = new JsonBackedId("", "");
        }
        return idResponse;
    }
}
