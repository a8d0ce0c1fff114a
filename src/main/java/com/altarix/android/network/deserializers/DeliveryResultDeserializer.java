/*
 * Builds OrderCharges from an order reply. The whole JSON is deserialized again as an Order
 * through the Gson context, and the postal delivery addresses are collected from
 * "_embedded"."deliveries" alongside it. Deliveries whose options contain an "email" key are
 * skipped, so only non-email deliveries reach the address list.
 */
package com.altarix.android.network.deserializers;

import com.altarix.android.network.bus.JsonHelper;
import com.altarix.android.network.checkout.model.DeliveryAddress;
import com.altarix.android.network.checkout.model.Order;
import com.altarix.android.network.checkout.model.OrderCharges;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class DeliveryResultDeserializer implements JsonDeserializer<OrderCharges> {
    @Override
    public OrderCharges deserialize(final JsonElement json, final Type typeOfT,
                                           final JsonDeserializationContext context) {
        final OrderCharges orderCharges = parseDeliveryResult(json, typeOfT, context);
        return orderCharges;
    }
    public OrderCharges parseDeliveryResult(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
        final JsonObject jsonObject = json.getAsJsonObject();
        OrderCharges orderCharges;
        if (jsonObject != null) {
            final JsonObject itemObject = JsonHelper.getObject(jsonObject, "_embedded");
            JsonArray itemArray;
            // Without "_embedded" an empty array is used, so the loop is skipped and the result
            // holds an empty address list.
            if (itemObject != null) {
                itemArray = JsonHelper.getArray(itemObject, "deliveries");
            } else {
                itemArray = new JsonArray();
            }
            ArrayList<DeliveryAddress> deliveryAddresses = new ArrayList<DeliveryAddress>();
            if (itemArray != null && itemArray.size() > 0) {
                for (JsonElement item : itemArray) {
                    // Each delivery must be a JSON object, or getAsJsonObject throws
                    // IllegalStateException. Entries without an "options" object are skipped.
                    JsonObject deliveryObject = JsonHelper.getObject(item.getAsJsonObject(), "options");
                    if (deliveryObject != null && !deliveryObject.has("email")) {
                        // The values are passed in the DeliveryAddress constructor's order: first
                        // and last name, the two address lines, city, region, postal code, then
                        // the signature flag.
                        deliveryAddresses.add(new DeliveryAddress(
                                JsonHelper.getString(deliveryObject, "first_name"),
                                JsonHelper.getString(deliveryObject, "last_name"),
                                JsonHelper.getString(deliveryObject, "address1"),
                                JsonHelper.getString(deliveryObject, "address2"),
                                JsonHelper.getString(deliveryObject, "city"),
                                JsonHelper.getString(deliveryObject, "region"),
                                JsonHelper.getString(deliveryObject, "postal_code"),
                                JsonHelper.getBoolean(deliveryObject, "signature_required")
                        ));
                    }
                }
            }
            // The Order is read from the same top-level json, so the adapter registered for Order
            // sees the full reply, including "_embedded".
            orderCharges = new OrderCharges(context.<Order>deserialize(json, Order.class), deliveryAddresses);
        } else {
            orderCharges = new OrderCharges();
        }
        return orderCharges;
    }
}
