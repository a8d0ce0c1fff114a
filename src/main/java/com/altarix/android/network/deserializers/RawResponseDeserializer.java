/*
 * Wraps any response, whatever its shape, in a SimpleRequest holding its JSON text, with
 * deserialize forwarding to parseRawResponse.
 */
package com.altarix.android.network.deserializers;

import com.altarix.android.network.bus.request.SimpleRequest;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Parse raw response into string format.
 */
public class RawResponseDeserializer implements JsonDeserializer<SimpleRequest> {

    @Override
    public SimpleRequest deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return parseRawResponse(json, typeOfT, context);
    }

    public SimpleRequest parseRawResponse(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // toString re-serializes the parsed tree, so the text is compact JSON rather than the
        // exact characters received. No field is inspected.
        return new SimpleRequest(json.toString());
    }
}
