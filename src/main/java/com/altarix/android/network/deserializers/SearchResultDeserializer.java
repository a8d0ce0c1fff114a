/*
 * Maps a JSON result with a success flag and optional results and backlinks counts to a RangeFlag.
 */
package com.altarix.android.network.deserializers;

import com.altarix.android.ui.cac.model.RangeFlag;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public class SearchResultDeserializer implements JsonDeserializer<RangeFlag> {

    @Override
    public RangeFlag deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        return parse(json, type, context);
    }

    public RangeFlag parse(JsonElement json, Type type, JsonDeserializationContext context) {
        JsonObject obj = json.getAsJsonObject();
        RangeFlag instance;
        // Success must be present, non-null and true. Otherwise the one-argument RangeFlag(false)
        // is returned and the counts are never read.
        if (obj.has("success") && !obj.get("success").isJsonNull() && obj.get("success").getAsBoolean()) {
            int results = 0;
            int backlinks = 0;

            // A missing or null count defaults to 0, so {"success":true,"results":5} gives
            // RangeFlag(true, 5, 0).
            if (obj.has("results") && !obj.get("results").isJsonNull()) {
                results = obj.get("results").getAsInt();
            }
            if (obj.has("backlinks") && !obj.get("backlinks").isJsonNull()) {
                backlinks = obj.get("backlinks").getAsInt();
            }
            instance = new RangeFlag(true, results, backlinks);
        } else {
            instance = new RangeFlag(false);
        }
        return instance;
    }
}
