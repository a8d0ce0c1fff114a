/*
 * Turns a response whose embedded items array holds card designs into an OptionList. deserialize
 * hands off to parseCategoryList, which converts each element through the context and wraps the
 * resulting array.
 */
package com.altarix.android.network.deserializers;

import com.altarix.android.network.bus.JsonHelper;
import com.altarix.android.ui.cac.model.CardDesign2;
import com.altarix.android.ui.cac.model.OptionList;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Parse response data for getting a list of card designs
 */
public class CategoryListDeserializer implements JsonDeserializer<OptionList> {

    @Override
    public OptionList deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {

        return parseCategoryList(json, typeOfT, context);
    }

    public OptionList parseCategoryList(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        final OptionList result;
        final JsonObject object = json.getAsJsonObject();
        // When no embedded items array is found, the result is an empty OptionList rather than
        // null.
        final JsonArray items = JsonHelper.getEmbeddedItems(object);

        if (items != null) {
            // The array is sized from the JSON array, so positions match the response order one to
            // one. Each element must be a JSON object, or getAsJsonObject throws.
            CardDesign2[] cardDesigns = new CardDesign2[items.size()];
            for (int i = 0; i < cardDesigns.length; i++) {
                JsonObject cdObject = items.get(i).getAsJsonObject();
                CardDesign2 cd = context.deserialize(cdObject, CardDesign2.class);

                cardDesigns[i] = cd;
            }

            result = new OptionList(cardDesigns);
        } else {
            result = new OptionList();
        }

        return result;
    }
}
