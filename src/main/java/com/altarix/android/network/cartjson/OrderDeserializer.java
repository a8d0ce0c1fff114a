/*
 * Gson deserializer that builds an Order from a response object. It reads the id, the "items",
 * "charges" and "delivery_methods" hrefs under "_links", an embedded "charge_total" number, and
 * optionally a "charge_totals" breakdown under "_embedded". Which of those objects are present
 * decides which of three Order shapes is returned, down to an empty Order. deserialize forwards to
 * parseOrder.
 */
package com.altarix.android.network.cartjson;

import com.altarix.android.network.bus.JsonHelper;
import com.altarix.android.network.checkout.model.ChargeTotals;
import com.altarix.android.network.checkout.model.Order;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

public class OrderDeserializer implements JsonDeserializer<Order> {

    @Override
    public Order deserialize(final JsonElement json, final java.lang.reflect.Type typeOfT, final JsonDeserializationContext context) {
        return parseOrder(json, typeOfT, context);
    }

    public Order parseOrder(final JsonElement json, final java.lang.reflect.Type typeOfT, final JsonDeserializationContext context) {

        final Order order;

        final JsonObject jsonObject = json.getAsJsonObject();

        if (jsonObject == null) {
            order = new Order();
        } else {

            // This is assigned only in the branch where charge_totals is found; otherwise the
            // Order is built without one and getChargeTotals() returns null.
            ChargeTotals chargeTotals = null;
            final JsonObject embeddedObject = JsonHelper.getObject(jsonObject, "_embedded");
            final JsonObject chargesObject;
            // charge_totals is looked up only inside "_embedded"; without "_embedded", the
            // breakdown is treated as missing.
            if (embeddedObject != null) {
                chargesObject = JsonHelper.getObject(embeddedObject, "charge_totals");
            } else {
                chargesObject = null;
            }

            final JsonObject linksObject = JsonHelper.getObject(jsonObject, "_links");
            // Without "_links", none of the other fields are read, not even the id, and an empty
            // Order with null fields and a zero total is returned.
            if (linksObject == null) {
                order = new Order();
            } else {
                if (chargesObject == null) {
                    order = new Order(
                            JsonHelper.getString(jsonObject, "id"),
                            JsonHelper.getHref(linksObject, "items"),
                            JsonHelper.getHref(linksObject, "charges"),
                            JsonHelper.getHref(linksObject, "delivery_methods"),
                            JsonHelper.getEmbeddedFloat(jsonObject, "charge_total"));
                } else {
                    // Each float goes through String.valueOf before becoming a BigDecimal, so
                    // 4.99f becomes 4.99 rather than its binary expansion; all four members are
                    // read, including promo_code_discount.
                    chargeTotals = new ChargeTotals(
                            new BigDecimal(String.valueOf(JsonHelper.getFloat(chargesObject, "value_load"))),
                            new BigDecimal(String.valueOf(JsonHelper.getFloat(chargesObject, "processing"))),
                            new BigDecimal(String.valueOf(JsonHelper.getFloat(chargesObject, "shipping"))),
                            new BigDecimal(String.valueOf(JsonHelper.getFloat(chargesObject, "promo_code_discount")))
                    );
                    order = new Order(JsonHelper.getString(jsonObject, "id"),
                                      JsonHelper.getHref(linksObject, "items"),
                                      JsonHelper.getHref(linksObject, "charges"),
                                      JsonHelper.getHref(linksObject, "delivery_methods"),
                                      JsonHelper.getEmbeddedFloat(jsonObject, "charge_total"),
                                      chargeTotals);
                }
            }
        }
        return order;
    }
}
