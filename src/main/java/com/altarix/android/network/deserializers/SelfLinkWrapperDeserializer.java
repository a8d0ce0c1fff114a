/*
 * Wraps a TokenHolder in a TokenResponse, leaving the parsing of the same JSON to whatever
 * deserializer the Gson context has for TokenHolder.
 */
package com.altarix.android.network.deserializers;

import com.altarix.android.network.bus.request.TokenHolder;
import com.altarix.android.network.bus.request.TokenResponse;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public class SelfLinkWrapperDeserializer implements JsonDeserializer<TokenResponse> {
    @Override
    public TokenResponse deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        return parse(json, type, context);
    }

    public TokenResponse parse(JsonElement json, Type type, JsonDeserializationContext context) {
        // The whole element is passed on rather than a child of it, so the TokenHolder is read
        // from the same top level.
        return new TokenResponse(context.<TokenHolder>deserialize(json, TokenHolder.class));
    }
}
