/*
 * Reads a fulfillment reply into OrderDetails, keeping the raw JSON text. Through JsonHelper it
 * copies the card data (fulfillment id, balance, account number, cvv, status, title) and the
 * recipient's name and postal address.
 */
package com.altarix.android.network.deserializers;

import android.text.TextUtils;

import com.altarix.android.network.bus.JsonHelper;
import com.altarix.android.network.bus.request.OrderDetails;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public class OrderDetailsDeserializer implements JsonDeserializer<OrderDetails> {
    @Override
    public OrderDetails deserialize(final JsonElement json, final Type typeOfT,
                                    final JsonDeserializationContext context) {
        final OrderDetails giftCard = parseGiftCard(json, typeOfT, context);
        return giftCard;
    }
    public OrderDetails parseGiftCard(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
        final JsonObject jsonObject = json.getAsJsonObject();
        OrderDetails order = new OrderDetails(json.toString());
        if (jsonObject != null) {
            order.setId(JsonHelper.getString(jsonObject, "fulfillment_id"));
            order.setAmount(JsonHelper.getString(jsonObject, "balance"));
            order.setCardNumber(JsonHelper.getString(jsonObject, "account_number"));
            order.setCvv(JsonHelper.getString(jsonObject, "cvv"));
            order.setStatus(JsonHelper.getString(jsonObject, "status"));
            order.setTitle(JsonHelper.getString(jsonObject, "title"));
            order.setFirstName(JsonHelper.getString(jsonObject, "first_name"));
            order.setLastName(JsonHelper.getString(jsonObject, "last_name"));
            order.setAddress1(JsonHelper.getString(jsonObject, "address1"));
            // address2 is set only when the key is present, so an absent key leaves the
            // OrderDetails default rather than whatever JsonHelper returns for a missing key.
            if (jsonObject.has("address2")) {
                order.setAddress2(JsonHelper.getString(jsonObject, "address2"));
            }
            order.setCity(JsonHelper.getString(jsonObject, "city"));
            order.setState(JsonHelper.getString(jsonObject, "state"));
            order.setZip(JsonHelper.getString(jsonObject, "zip"));
            String designReference = JsonHelper.getString(jsonObject, "design_reference");
            // The design reference is kept only if it is longer than ten characters. A
            // 12-character value is set, while a 10-character or empty value leaves the reference
            // unset. TextUtils.isEmpty also handles null before length is called.
            if (!TextUtils.isEmpty(designReference) && designReference.length() > 10) {
                order.setReference(designReference);
            }
        }
        return order;
    }
}
