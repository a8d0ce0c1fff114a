/*
 * Extracts the "id" member of a reply object into a WrappedString.
 */
package com.altarix.android.network.deserializers;

import com.altarix.android.network.bus.JsonHelper;
import com.altarix.android.network.bus.request.WrappedString;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public class IdDeserializer implements JsonDeserializer<WrappedString> {
    @Override
    public WrappedString deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
        return parseId(json, typeOfT, context);
    }
    public WrappedString parseId(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
        WrappedString idResponse;
        // A null element gives a WrappedString holding the empty string rather than a null result.
        // A non-null element that is not a JSON object makes getAsJsonObject throw
        // IllegalStateException.
        if (json != null) {
            final JsonObject jsonObject = json.getAsJsonObject();
            // The id is read through JsonHelper.getString, so that helper's handling of a missing
            // key decides the wrapped value.
            idResponse = new WrappedString(JsonHelper.getString(jsonObject, "id"));
        } else {
            idResponse = new WrappedString("");
        }
        return idResponse;
    }
}
