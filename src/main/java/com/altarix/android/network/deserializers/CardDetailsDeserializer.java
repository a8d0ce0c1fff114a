/*
 * Reads a card-design reply and uses index as a success flag. Status 1 gives a CardDetails with
 * index 1, filled from the first entry of the "message" array. Any other status gives an otherwise
 * empty CardDetails with index 0.
 */
package com.altarix.android.network.deserializers;

import com.altarix.android.network.entities.CardDetails;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public class CardDetailsDeserializer implements JsonDeserializer<CardDetails> {
    @Override
    public CardDetails deserialize(final JsonElement json, final Type typeOfT,
                                               final JsonDeserializationContext context) {
        final CardDetails card = parseCardDesign(json, typeOfT, context);
        return card;
    }
    public CardDetails parseCardDesign(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
        final JsonObject jsonObject = json.getAsJsonObject();
        CardDetails cardDetails = null;
        int status = jsonObject.get("status").getAsInt();
        if (status == 1) {
            final JsonArray jsonElements = jsonObject.get("message").getAsJsonArray();
            // Only the first design is used, and an empty message array throws
            // IndexOutOfBoundsException.
            final JsonObject message = jsonElements.get(0).getAsJsonObject();
            cardDetails = new CardDetails();
            cardDetails.setIndex(1);
            // Design fields go into setters with unrelated names: id to code, name to type,
            // text_color to number, thumbnail_url to expiry, preview_url to nickname, and type to
            // label.
            cardDetails.setCode(message.get("id").getAsString());
            cardDetails.setType(message.get("name").getAsString());
            // bgcolor may be absent or JSON null, and either way city stays unset. The fields read
            // after it are required.
            if (message.has("bgcolor")) {
                if(message.get("bgcolor").isJsonNull()) {
                    // do nothing
                }
                else {
                    cardDetails.setCity(message.get("bgcolor").getAsString());
                }
            }
            cardDetails.setNumber(message.get("text_color").getAsString());
            cardDetails.setExpiry(message.get("thumbnail_url").getAsString());
            cardDetails.setNickname(message.get("preview_url").getAsString());
            cardDetails.setLabel(message.get("type").getAsString());
        } else {
            cardDetails = new CardDetails();
            cardDetails.setIndex(0);
        }
        return cardDetails;
    }
}
