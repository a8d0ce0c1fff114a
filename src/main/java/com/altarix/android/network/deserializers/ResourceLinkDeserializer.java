/*
 * Fills a ProfileInfo from a JSON resource, storing its id through setName and its self link href
 * through setNickname.
 */
package com.altarix.android.network.deserializers;

import com.altarix.android.network.bus.request.ProfileInfo;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public class ResourceLinkDeserializer implements JsonDeserializer<ProfileInfo> {
    @Override
    public ProfileInfo deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        return parse(json, type, context);
    }

    public ProfileInfo parse(JsonElement json, Type type, JsonDeserializationContext context) {
        ProfileInfo instance = new ProfileInfo();
        JsonObject obj = json.getAsJsonObject();
        // Get the id
        instance.setName(obj.get("id").getAsString());
        // Extract the _links self ref
        JsonObject links = obj.get("_links").getAsJsonObject();
        // The self entry under _links must be an object with an href. Any missing level makes get
        // return null and the next call throws, so the exception propagates and no half-filled
        // ProfileInfo is returned.
        JsonObject child = links.get("self").getAsJsonObject();
        instance.setNickname(child.get("href").getAsString());
        return instance;
    }
}
