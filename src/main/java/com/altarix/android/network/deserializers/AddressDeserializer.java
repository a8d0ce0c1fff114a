/*
 * Builds a MerchantDetails from a JSON address object with first_name, last_name, address1, city,
 * state and zip, plus an optional address2.
 */
package com.altarix.android.network.deserializers;

import com.altarix.android.network.bus.request.MerchantDetails;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public class AddressDeserializer implements JsonDeserializer<MerchantDetails> {

    @Override
    public MerchantDetails deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        return parse(json, type, context);
    }

    public MerchantDetails parse(JsonElement json, Type type, JsonDeserializationContext context) {
        MerchantDetails instance = new MerchantDetails();
        JsonObject obj = json.getAsJsonObject();
        // These keys are required: a missing one makes get return null and the getAsString call
        // throws, and an explicit JSON null also throws.
        instance.setName(obj.get("first_name").getAsString());
        instance.setLastName(obj.get("last_name").getAsString());
        instance.setAddress(obj.get("address1").getAsString());
        // Only address2 may be absent or null; in that case the setter is skipped and the field
        // keeps whatever a new MerchantDetails starts with.
        if (obj.has("address2") && !obj.get("address2").isJsonNull()) {
            instance.setAddress2(obj.get("address2").getAsString());
        }
        instance.setCity(obj.get("city").getAsString());
        instance.setState(obj.get("state").getAsString());
        instance.setPostalCode(obj.get("zip").getAsString());
        return instance;
    }
}
