/*
 * Turns a PaymentMethod into a flat JSON object of thirteen properties, each read from one getter.
 * Gson calls serialize for each PaymentMethod once this adapter is registered, and uses the
 * returned object as that value's JSON.
 */
package com.altarix.android.network.serializers;

import com.altarix.android.network.bus.request.PaymentMethod;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Writes a payment method to save, with the field names of the saved payment method replies.
 */
public class CardSerializer implements JsonSerializer<PaymentMethod> {

    @Override
    public JsonElement serialize(PaymentMethod src, Type typeOfSrc, JsonSerializationContext context) {
        final JsonObject json = new JsonObject();
        // A null getter value becomes a JsonNull member, not a missing one.
        json.addProperty("type", src.getCardType());
        json.addProperty("card_number", src.getCardNumber());
        json.addProperty("first_name", src.getFirstName());
        json.addProperty("last_name", src.getLastName());
        json.addProperty("address1", src.getAddress1());
        json.addProperty("address2", src.getAddress2());
        json.addProperty("city", src.getCity());
        json.addProperty("state", src.getState());
        json.addProperty("zip", src.getZip());
        // Month and year go in under expire_month and expire_year.
        json.addProperty("expire_month", src.getExpirationMonth());
        json.addProperty("expire_year", src.getExpirationYear());
        json.addProperty("phone", src.getPhone());
        // Written as a JSON boolean, not as a string.
        json.addProperty("primary", src.isPrimary());
        return json;
    }
}
