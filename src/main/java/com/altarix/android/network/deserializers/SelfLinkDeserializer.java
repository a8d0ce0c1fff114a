/*
 * Extracts the href of the _links.self object and wraps it in a TokenHolder.
 */
package com.altarix.android.network.deserializers;

import com.altarix.android.network.bus.request.TokenHolder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public class SelfLinkDeserializer implements JsonDeserializer<TokenHolder> {
    @Override
    public TokenHolder deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        return parse(json, type, context);
    }

    /**
     * Context and type are unused, so this can be called directly on a JsonElement.
     */
    public TokenHolder parse(JsonElement json, Type type, JsonDeserializationContext context) {
        JsonObject parent = json.getAsJsonObject();

        // Each level is required: a missing _links or self gives null from get, and the following
        // getAsJsonObject call throws.
        JsonObject child = parent.get("_links").getAsJsonObject();
        child = child.get("self").getAsJsonObject();
        String value = child.get("href").getAsString();
        return new TokenHolder(value);
    }
}
