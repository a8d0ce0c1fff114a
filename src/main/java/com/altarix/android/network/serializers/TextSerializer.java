/*
 * Writes a Recipient as an object with one text property, read from the public fullName field
 * rather than through a getter.
 */
package com.altarix.android.network.serializers;

import com.altarix.android.ui.cac.model.Recipient;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Writes the text of a language check: the recipient's full name.
 */
public class TextSerializer implements JsonSerializer<Recipient> {

    @Override
    public JsonElement serialize(Recipient src, Type typeOfSrc, JsonSerializationContext context) {
        final JsonObject json = new JsonObject();
        // A null fullName becomes a JsonNull member under text.
        json.addProperty("text", src.fullName);
        return json;
    }
}
