/*
 * Writes a ProfileInfo as an object with one image property whose value comes from getName.
 * Nothing else on the ProfileInfo is serialized.
 */
package com.altarix.android.network.serializers;

import com.altarix.android.network.bus.request.ProfileInfo;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Writes an image upload: the encoded image is the ProfileInfo's name.
 */
public class SourceSerializer implements JsonSerializer<ProfileInfo> {

    @Override
    public JsonElement serialize(ProfileInfo src, Type typeOfSrc, JsonSerializationContext context) {
        final JsonObject json = new JsonObject();
        // The string is passed through unchanged, so any encoding must already be applied to the
        // name.
        json.addProperty("image", src.getName());
        return json;
    }
}
