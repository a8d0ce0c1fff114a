/*
 * Packs a status response into an IntRequest that carries both the full JSON text and the integer
 * status code.
 */
package com.altarix.android.network.deserializers;

import com.altarix.android.network.bus.request.IntRequest;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class StatusResponseDeserializer implements JsonDeserializer<IntRequest> {

    @Override
    public IntRequest deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        return parseStatus(json, typeOfT, context);
    }

    public IntRequest parseStatus(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        final JsonObject object = json.getAsJsonObject();
        // The text is taken from the whole element, so the status also stays inside it. The status
        // key must exist and hold a number, or the read on the next line fails.
        final IntRequest result = new IntRequest(json.toString());
        final int status = object.get("status").getAsInt();
        result.setCount(status);
        return result;
    }
}
