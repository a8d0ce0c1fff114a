/*
 * Builds an IntStringRequest from an API reply object: the raw JSON text is kept, the integer
 * "status" becomes the count and the string "message" becomes the label.
 */
package com.altarix.android.network.deserializers;

import com.altarix.android.network.bus.request.IntStringRequest;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public class ApiResponseDeserializer implements JsonDeserializer<IntStringRequest> {
    @Override
    public IntStringRequest deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
        return parseApiResponse(json, typeOfT, context);
    }
    public IntStringRequest parseApiResponse(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
        final JsonObject jsonObject = json.getAsJsonObject();
        IntStringRequest intStringRequest = new IntStringRequest(json.toString());
        // Both members are required, because JsonObject.get returns null for a missing key, so a
        // reply without "status" or "message" throws a NullPointerException here or on the next
        // line.
        intStringRequest.setCount(jsonObject.get("status").getAsInt());
        intStringRequest.setLabel(jsonObject.get("message").getAsString());
        return intStringRequest;
    }
}
