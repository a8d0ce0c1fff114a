/*
 * Gson deserializer that turns a JSON object into a ChargeId by reading its integer "id" member;
 * deserialize only forwards to parseChargeId, which can also be called directly.
 */
package com.altarix.android.network.cartjson;

import com.altarix.android.network.bus.JsonHelper;
import com.altarix.android.network.checkout.model.ChargeId;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class ChargeIdDeserializer implements JsonDeserializer<ChargeId> {

    @Override
    public ChargeId deserialize(final JsonElement json, final java.lang.reflect.Type typeOfT, final JsonDeserializationContext context) {
        return parseChargeId(json, typeOfT, context);
    }

    public ChargeId parseChargeId(final JsonElement json, final java.lang.reflect.Type typeOfT, final JsonDeserializationContext context) {
        final JsonObject jsonObject = json.getAsJsonObject();
        // The id is read as an int and ChargeId keeps its decimal string, so {"id": 42} gives
        // getId() == "42".
        return new ChargeId(JsonHelper.getInt(jsonObject, "id"));
    }
}
