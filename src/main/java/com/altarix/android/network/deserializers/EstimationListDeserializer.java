/*
 * Turns the "objects" array of a shipping-estimate reply into a ChargeItemList. Each entry becomes
 * one ChargeItem built from its method, name and provider, the "total" of its rate object, and the
 * early and late bounds of its estimation object.
 */
package com.altarix.android.network.deserializers;

import com.altarix.android.network.bus.JsonHelper;
import com.altarix.android.network.checkout.model.ChargeItem;
import com.altarix.android.network.checkout.model.ChargeItemList;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class EstimationListDeserializer implements JsonDeserializer<ChargeItemList> {

    @Override
    public ChargeItemList deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
        return parseEstimationList(json, typeOfT, context);
    }
    public ChargeItemList parseEstimationList(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
        final JsonObject jsonObject = json.getAsJsonObject();
        ArrayList<ChargeItem> estimations = new ArrayList<ChargeItem>();
        // A missing "objects" key gives null here, and the loop then throws NullPointerException.
        // An empty array gives an empty list.
        final JsonArray objects = jsonObject.getAsJsonArray("objects");
        for (JsonElement object : objects) {
            final JsonObject estimationObject = object.getAsJsonObject();
            // Each entry needs both an "estimation" object and a "rate" object; if either is
            // missing, this throws before the ChargeItem is built.
            JsonObject timeObject = estimationObject.get("estimation").getAsJsonObject();
            JsonObject rateObject = estimationObject.get("rate").getAsJsonObject();
            // Argument order matters: the price from rate.total comes between name and the early
            // time, and provider comes last.
            ChargeItem item = new ChargeItem(
                    JsonHelper.getString(estimationObject, "method"),
                    JsonHelper.getString(estimationObject, "name"),
                    JsonHelper.getFloat(rateObject, "total"),
                    JsonHelper.getString(timeObject, "early"),
                    JsonHelper.getString(timeObject, "late"),
                    JsonHelper.getString(estimationObject, "provider")
            );
            estimations.add(item);
        }
        ChargeItemList itemList = new ChargeItemList(estimations);
        return itemList;
    }
}
