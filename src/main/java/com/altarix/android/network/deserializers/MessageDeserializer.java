package com.altarix.android.network.deserializers;

import com.altarix.android.network.bus.JsonHelper;
import com.altarix.android.network.bus.request.ContactInfo;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

/**
 * Reads the three message variants from the nested "message" object into ContactInfo.
 */
public class MessageDeserializer implements JsonDeserializer<ContactInfo> {
    @Override
    public ContactInfo deserialize(final JsonElement json, final Type typeOfT,
                                                   final JsonDeserializationContext context) {
        final ContactInfo sstDetails = parseMessage(json, typeOfT, context);
        return sstDetails;
    }
    public ContactInfo parseMessage(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
        final JsonObject jsonObject = json.getAsJsonObject();
        ContactInfo address = new ContactInfo();
        // All three setters read from this nested object. Keys with the same names at the top
        // level are never consulted.
        JsonObject messages = JsonHelper.getObject(jsonObject, "message");
        // The carrier fee goes to code, the custom fee to label, the standard fee to value.
        address.setCode(JsonHelper.getString(messages, "carrier"));
        address.setLabel(JsonHelper.getString(messages, "custom"));
        address.setValue(JsonHelper.getString(messages, "standard"));
        return address;
    }
}
