/*
 * Gson deserializer for the response to a discount code check, building a Discount from the
 * "applicable" flag and the "amount" number; deserialize forwards to parseDiscount.
 */
package com.altarix.android.network.cartjson;

import com.altarix.android.network.bus.JsonHelper;
import com.altarix.android.network.checkout.model.Discount;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

public class DiscountDeserializer implements JsonDeserializer<Discount> {

    @Override
    public Discount deserialize(final JsonElement json, final java.lang.reflect.Type typeOfT, final JsonDeserializationContext context) {
        return parseDiscount(json, typeOfT, context);
    }

    public Discount parseDiscount(final JsonElement json, final java.lang.reflect.Type typeOfT, final JsonDeserializationContext context) {

        final Discount discount;

        final JsonObject jsonObject = json.getAsJsonObject();
        // A null object gives a discount that is not applicable and has a zero amount.
        if (jsonObject == null) {
            discount = new Discount(false, new BigDecimal(0));
        } else {
            // The float goes through Float.toString, so the BigDecimal holds the short decimal
            // form: 2.5f stays 2.5, where new BigDecimal(0.1f) would carry the float's full binary
            // expansion.
            discount = new Discount(
                    JsonHelper.getBoolean(jsonObject, "applicable"),
                    new BigDecimal(Float.toString(JsonHelper.getFloat(jsonObject, "amount"))));
        }

        return discount;
    }
}
