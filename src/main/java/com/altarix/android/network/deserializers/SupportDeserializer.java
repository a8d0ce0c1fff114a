/*
 * Reads the boolean "supported" key of a JSON object into a BooleanFlag.
 */
package com.altarix.android.network.deserializers;

import com.altarix.android.network.bus.request.BooleanFlag;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public class SupportDeserializer implements JsonDeserializer<BooleanFlag> {

    @Override
    public BooleanFlag deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        return parse(json, type, context);
    }

    public BooleanFlag parse(JsonElement json, Type type, JsonDeserializationContext context) {
        JsonObject obj = json.getAsJsonObject();
        // The key is required; a missing key gives null and the call throws. Gson's getAsBoolean
        // parses a string primitive, so "true" also counts as true.
        boolean isSupported = obj.get("supported").getAsBoolean();
        return new BooleanFlag(isSupported);
    }
}
