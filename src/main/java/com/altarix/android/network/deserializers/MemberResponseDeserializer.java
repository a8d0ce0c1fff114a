/*
 * Parses a member lookup response into CardDetails, keeping the raw JSON text and branching on the
 * numeric status.
 */
package com.altarix.android.network.deserializers;

import com.altarix.android.network.bus.request.CardDetails;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public class MemberResponseDeserializer implements JsonDeserializer<CardDetails> {

    @Override
    public CardDetails deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        return parse(json, type, context);
    }

    public CardDetails parse(JsonElement json, Type type, JsonDeserializationContext context) {
        JsonObject parent = json.getAsJsonObject();

        CardDetails instance = new CardDetails(json.toString());
        // Status 0 takes the error branch; any other number, such as 1, reads member data. A
        // non-numeric status throws.
        instance.setCount(parent.get("status").getAsInt());
        if (instance.getCount() == 0) {
            instance.setNote(parent.get("errors").getAsString());
        } else {
            // Member data sits two levels down at userInfo.memberData; its id goes to the
            // reference and its email to the security code.
            JsonObject data = parent.get("userInfo").getAsJsonObject();
            data = data.get("memberData").getAsJsonObject();

            instance.setReference(data.get("id").getAsString());
            instance.setSecurityCode(data.get("email").getAsString());
        }
        return instance;
    }
}
