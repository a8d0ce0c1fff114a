/*
 * Parses a paged list of card designs into a ValueList. Each object in the embedded items array is
 * handed back to Gson as a CardDesign2. The same top-level JSON is then parsed again as a
 * Pagination.
 */
package com.altarix.android.network.deserializers;

import com.altarix.android.network.bus.JsonHelper;
import com.altarix.android.ui.cac.model.CardDesign2;
import com.altarix.android.ui.cac.model.ValueList;
import com.altarix.android.utils.views.pagination.Pagination;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public class CardDesignListDeserializer implements JsonDeserializer<ValueList> {

    @Override
    public ValueList deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        return parse(json, type, context);
    }

    public ValueList parse(JsonElement json, Type type, JsonDeserializationContext context) {
        JsonObject obj = json.getAsJsonObject();
        JsonArray items = JsonHelper.getEmbeddedItems(obj);

        ValueList instance;
        // When getEmbeddedItems returns null the result is an empty ValueList, and no pagination
        // is read.
        if (items != null) {
            CardDesign2[] list = new CardDesign2[items.size()];
            for (int i = 0; i < list.length; i++) {
                obj = items.get(i).getAsJsonObject();
                // Goes through the context, so whatever deserializer is registered for CardDesign2
                // handles each item; three items give a three-element array in source order.
                list[i] = context.deserialize(obj, CardDesign2.class);
            }
            Pagination page = context.deserialize(json, Pagination.class);
            instance = new ValueList(page, list);
        } else {
            instance = new ValueList();
        }
        return instance;
    }
}
