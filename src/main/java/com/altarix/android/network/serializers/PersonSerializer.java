/*
 * Copies seven name and address getters of an OrderDetails into a flat JSON object. The key names
 * match the ones CardSerializer uses for those fields. Nothing else on the OrderDetails is
 * written.
 */
package com.altarix.android.network.serializers;

import com.altarix.android.network.bus.request.OrderDetails;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Writes the card holder's name and address of a card, the body of a card address change.
 */
public class PersonSerializer implements JsonSerializer<OrderDetails> {

    @Override
    public JsonElement serialize(OrderDetails src, Type typeOfSrc, JsonSerializationContext context) {
        final JsonObject json = new JsonObject();
        // A null getter value becomes a JsonNull member, not a missing one.
        json.addProperty("first_name", src.getFirstName());
        json.addProperty("last_name", src.getLastName());
        json.addProperty("address1", src.getAddress1());
        json.addProperty("address2", src.getAddress2());
        json.addProperty("city", src.getCity());
        json.addProperty("state", src.getState());
        json.addProperty("zip", src.getZip());
        // JsonObject keeps insertion order, so the output runs from first_name to zip.
        return json;
    }
}
