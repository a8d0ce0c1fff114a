/*
 * Gson serializer that writes a Discount request as the one-member object {"code": ...}; only the
 * code is sent, never the applicable flag or the amount.
 */
package com.altarix.android.network.cartjson;

import android.text.TextUtils;

import com.altarix.android.network.checkout.model.Discount;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

public class DiscountSerializer implements JsonSerializer<Discount> {

    @Override
    public JsonElement serialize(final Discount src, final java.lang.reflect.Type typeOfSrc, final JsonSerializationContext context) {
        return writeDiscount(src, typeOfSrc, context);
    }

    public JsonElement writeDiscount(final Discount src, final java.lang.reflect.Type typeOfSrc, final JsonSerializationContext context) {

        final JsonObject jsonObject = new JsonObject();

        String code = src.getCode();
        // A null or empty code is written as "", so the "code" key is always present; a Discount
        // built with the response constructor yields {"code": ""}.
        jsonObject.addProperty("code", TextUtils.isEmpty(code) ? "" : code);

        return jsonObject;
    }
}
