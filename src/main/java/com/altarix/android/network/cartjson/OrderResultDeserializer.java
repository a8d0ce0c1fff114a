/*
 * Gson deserializer that wraps an Order in an OrderResult. It hands the whole JSON element back to
 * the context as Order.class, so whichever adapter the same Gson instance holds for Order does the
 * parsing; the JSON is not unwrapped or altered first.
 */
package com.altarix.android.network.cartjson;

import com.altarix.android.network.checkout.model.Order;
import com.altarix.android.network.checkout.model.OrderResult;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

public class OrderResultDeserializer implements JsonDeserializer<OrderResult> {

    @Override
    public OrderResult deserialize(final JsonElement json, final java.lang.reflect.Type typeOfT, final JsonDeserializationContext context) {
        return parseOrderResult(json, typeOfT, context);
    }

    public OrderResult parseOrderResult(final JsonElement json, final java.lang.reflect.Type typeOfT, final JsonDeserializationContext context) {

        final Order order = context.deserialize(json, Order.class);

        return new OrderResult(order);
    }
}
