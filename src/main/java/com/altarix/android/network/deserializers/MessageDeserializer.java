package com.altarix.android.network.deserializers;

import com.altarix.android.network.bus.JsonHelper;
import com.altarix.android.network.bus.request.MessageOptions;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

/**
 * Reads the three message variants from the nested "message" object into MessageOptions.
 */
public class MessageDeserializer implements JsonDeserializer<MessageOptions> {
    @Override
    public MessageOptions deserialize(final JsonElement json, final Type typeOfT,
                                                   final JsonDeserializationContext context) {
        final MessageOptions sstDetails = parseMessage(json, typeOfT, context);
        return sstDetails;
    }
    public MessageOptions parseMessage(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
        final JsonObject jsonObject = json.getAsJsonObject();
        MessageOptions address = new MessageOptions();
        // All three setters read from this nested object. Keys with the same names at the top
        // level are never consulted.
        JsonObject messages = JsonHelper.getObject(jsonObject, "message");
        address.setCarrier(JsonHelper.getString(messages, "carrier"));
        address.setCustom(JsonHelper.getString(messages, "custom"));
        address.setStandard(JsonHelper.getString(messages, "standard"));
        return address;
    }
}
