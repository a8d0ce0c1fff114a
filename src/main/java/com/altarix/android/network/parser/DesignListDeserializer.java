/*
 * A Gson deserializer that collects the objects under _embedded.items into an ExperiencesEvent.
 * Each item is handed to whatever deserializer the Gson context has registered for
 * ShoppingExperience. It returns null when _embedded or items is missing, and an event with a
 * zero-length array when items is empty.
 */
package com.altarix.android.network.parser;

import com.altarix.android.network.bus.JsonHelper;
import com.altarix.android.network.shopping.model.ExperiencesEvent;
import com.altarix.android.network.shopping.model.ShoppingExperience;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

/**
 * Name: DesignListDeserializer
 * Description: Custom deserializer for design list events
 */
public class DesignListDeserializer implements JsonDeserializer {

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

        return parseDesigns(json, typeOfT, context);
    }

    public ExperiencesEvent parseDesigns(JsonElement jsonElement, Type type,
                                         JsonDeserializationContext context) {
        JsonObject jsonObject = jsonElement.getAsJsonObject();
        ExperiencesEvent event = null;
        ShoppingExperience[] designsArray;
        JsonArray designJsonArray;

        if (jsonObject != null) {

            designJsonArray = JsonHelper.getEmbeddedItems(jsonObject);

            if (designJsonArray != null) {

                // The array is sized to the JSON array, so three items give three slots in the
                // same order.
                designsArray = new ShoppingExperience[designJsonArray.size()];

                for (int i = 0; i < designsArray.length; i++) {

                    // An item that is not an object throws IllegalStateException here.
                    JsonElement element = designJsonArray.get(i).getAsJsonObject();
                    // Each slot holds exactly what the context's deserializer returns for that
                    // item, which may include null.
                    designsArray[i] = context.deserialize(element, ShoppingExperience.class);
                }
                event = new ExperiencesEvent(designsArray);
            }
        }
        return event;
    }
}
