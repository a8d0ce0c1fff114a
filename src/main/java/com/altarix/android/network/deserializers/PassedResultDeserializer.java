/*
 * Reads the passed flag of a validation response into a Recipient, with deserialize forwarding to
 * parsePassedResult.
 */
package com.altarix.android.network.deserializers;

import com.altarix.android.network.bus.JsonHelper;
import com.altarix.android.ui.cac.model.Recipient;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Parse response of a validation check that reports whether it passed.
 */
public class PassedResultDeserializer implements JsonDeserializer<Recipient> {

    @Override
    public Recipient deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return parsePassedResult(json, typeOfT, context);
    }

    public Recipient parsePassedResult(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        final Recipient result;
        // getAsJsonObject throws when the response element is not a JSON object.
        final JsonObject object = json.getAsJsonObject();

        if (object != null) {
            // The whole Recipient is built from a single boolean, read through JsonHelper from the
            // top-level passed key.
            result = new Recipient(JsonHelper.getBoolean(object, "passed"));
        } else {
            result = new Recipient(false);
        }

        return result;
    }
}
