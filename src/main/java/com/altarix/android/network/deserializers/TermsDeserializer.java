/*
 * Reads terms text and an acceptance flag into a TextFlag, from a JSON object whose values are
 * objects that each hold a "terms" object.
 */
package com.altarix.android.network.deserializers;

import com.altarix.android.network.bus.JsonHelper;
import com.altarix.android.ui.cac.model.TextFlag;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.Set;

public class TermsDeserializer implements JsonDeserializer<TextFlag> {

    @Override
    public TextFlag deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        return parse(json, type, context);
    }

    public TextFlag parse(JsonElement json, Type type, JsonDeserializationContext context) {
        JsonObject parent = json.getAsJsonObject();
        Set<Map.Entry<String, JsonElement>> set = parent.entrySet();
        // Entries are copied into an array and visited in Gson's stored order, which is document
        // order.
        Map.Entry<String, JsonElement>[] array = set.toArray(new Map.Entry[set.size()]);
        for (Map.Entry<String, JsonElement> entry : array) {
            // The cast needs each visited value to be a JSON object. The first entry's terms
            // object supplies content and acceptance_required, and the method returns there.
            JsonObject obj = (JsonObject) entry.getValue();
            JsonObject child = obj.get("terms").getAsJsonObject();
            if (child != null) {
                String content = JsonHelper.getString(child, "content");
                boolean required = JsonHelper.getBoolean(child, "acceptance_required");
                return new TextFlag(content, required);
            }
        }
        // Reached when the object has no entries.
        return new TextFlag("", false);
    }
}
