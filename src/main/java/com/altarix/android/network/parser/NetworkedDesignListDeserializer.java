/*
 * Gathers the objects under _embedded.items into an ExperiencePreviewsEvent. Each object is
 * deserialized as a ShoppingExperiencePreview through the Gson context. If either _embedded or
 * items is absent, no event is built and null is returned.
 */
package com.altarix.android.network.parser;

import com.altarix.android.network.bus.JsonHelper;
import com.altarix.android.network.shopping.model.ExperiencePreviewsEvent;
import com.altarix.android.network.shopping.model.ShoppingExperiencePreview;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

/**
 * Name: NetworkedDesignListDeserializer
 * Description: Custom deserializer for experience previews
 */
public class NetworkedDesignListDeserializer implements JsonDeserializer {

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

        return parseNetworkedDesigns(json, typeOfT, context);
    }

    public ExperiencePreviewsEvent parseNetworkedDesigns(JsonElement jsonElement, Type type,
                                                         JsonDeserializationContext context) {

        JsonObject jsonObject = jsonElement.getAsJsonObject();
        ExperiencePreviewsEvent event = null;
        ShoppingExperiencePreview[] experiencePreviewsArray;
        JsonArray networkedDesignJsonArray;

        if (jsonObject != null) {

            networkedDesignJsonArray = JsonHelper.getEmbeddedItems(jsonObject);

            // An empty items array still produces an event, holding a zero-length preview array.
            if (networkedDesignJsonArray != null) {

                // Output keeps the JSON order: items [a, b, c] become previews 0, 1 and 2.
                experiencePreviewsArray = new ShoppingExperiencePreview[networkedDesignJsonArray.size()];

                for (int i = 0; i < experiencePreviewsArray.length; i++) {

                    // Items must be JSON objects; any other shape makes getAsJsonObject throw
                    // IllegalStateException.
                    JsonElement element = networkedDesignJsonArray.get(i).getAsJsonObject();
                    // The registered ShoppingExperiencePreview deserializer decides the concrete
                    // type stored in each slot.
                    experiencePreviewsArray[i] = context.deserialize(element, ShoppingExperiencePreview.class);
                }

                event = new ExperiencePreviewsEvent(experiencePreviewsArray);
            }
        }
        return event;
    }
}
