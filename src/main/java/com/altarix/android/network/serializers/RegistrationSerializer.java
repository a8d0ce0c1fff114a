package com.altarix.android.network.serializers;

import com.altarix.android.network.bus.request.CardDetails;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Writes the sign-up form. Sign-up fills CardDetails' five fields in the order first name, last
 * name, email, password, zip.
 */
public class RegistrationSerializer implements JsonSerializer<CardDetails> {

    @Override
    public JsonElement serialize(CardDetails src, Type typeOfSrc, JsonSerializationContext context) {
        final JsonObject json = new JsonObject();
        json.addProperty("first_name", src.getCardNumber());
        json.addProperty("last_name", src.getPin());
        json.addProperty("email", src.getSecurityCode());
        json.addProperty("password", src.getSerial());
        json.addProperty("zip", src.getExpiry());
        return json;
    }
}
