/*
 * Reads a PIN reply into a SingleStringRequest that keeps the raw JSON text and, when present, the
 * "pin" value.
 */
package com.altarix.android.network.deserializers;

import com.altarix.android.network.bus.request.SingleStringRequest;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public class PinDeserializer implements JsonDeserializer<SingleStringRequest> {
    @Override
    public SingleStringRequest deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
        return parsePin(json, typeOfT, context);
    }
    public SingleStringRequest parsePin(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
        final JsonObject jsonObject = json.getAsJsonObject();
        SingleStringRequest singleStringRequest = new SingleStringRequest(json.toString());
        if (jsonObject != null) {
            // Without a "pin" key the value stays as the constructor left it, and a pin that is
            // JSON null makes getAsString throw UnsupportedOperationException. A numeric pin comes
            // back as text, so 1234 becomes "1234".
            if(jsonObject.has("pin")) {
                singleStringRequest.setValue(jsonObject.get("pin").getAsString());
            }
        }
        return singleStringRequest;
    }
}
