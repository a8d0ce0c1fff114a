/*
 * Builds an ItemList of TextFlag values from a reply whose embedded "items" can be either an array
 * or a single object. Each TextFlag is produced by the adapter Gson has registered for that class.
 */
package com.altarix.android.network.deserializers;

import com.altarix.android.network.bus.JsonHelper;
import com.altarix.android.ui.cac.model.ItemList;
import com.altarix.android.ui.cac.model.TextFlag;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ItemListDeserializer implements JsonDeserializer<ItemList> {
    @Override
    public ItemList deserialize(final JsonElement json, final Type typeOfT,
                                     final JsonDeserializationContext context) {
        final ItemList itemList = parseItemList(json, typeOfT, context);
        return itemList;

    }
    public ItemList parseItemList(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
        final JsonObject jsonObject = json.getAsJsonObject();
        ArrayList<TextFlag> itemList = new ArrayList<TextFlag>();
        if (jsonObject != null) {
            JsonArray items;
            TextFlag first;
            try {
                // An IllegalStateException from getEmbeddedItems is treated as the single-object
                // case, which the catch block below handles.
                items = JsonHelper.getEmbeddedItems(jsonObject);
                if (items != null) {
                    if (items.size() > 0) {
                        for (int i = 0; i < items.size(); i++) {
                            // Each element must be a JSON object, or getAsJsonObject throws
                            // IllegalStateException. The catch below also handles that exception,
                            // and any TextFlags already added stay in the list.
                            itemList.add(context.<TextFlag>deserialize(items.get(i).getAsJsonObject(), TextFlag.class));
                        }
                    }
                }
            } catch (IllegalStateException e) {
                // single element
                first = context.<TextFlag>deserialize(JsonHelper.getEmbeddedObject(jsonObject, "items"), TextFlag.class);
                // In the fallback, the single embedded object is deserialized and appended after
                // any entries already in the list.
                itemList.add(first);
            }
        }
        ItemList itemList1 = new ItemList(itemList);
        return itemList1;
    }
}
