package com.altarix.android.network.serializers;

import com.altarix.android.network.bus.request.CardResponse;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Writes a key set in the token JSON that MemberDeserializer reads, so the stored keys read back
 * the same: the member id, then each token's id and expiry.
 */
public class AuthSerializer implements JsonSerializer<CardResponse> {

    @Override
    public JsonElement serialize(CardResponse src, Type typeOfSrc, JsonSerializationContext context) {
        final JsonObject json = new JsonObject();
        if (src.getMemberId() != null) {
            json.addProperty("member_id", src.getMemberId());
        }
        if (src.getAccessToken() != null) {
            json.add("access_token", token(src.getAccessToken().getAccessToken(), src.getAccessToken().getExpiry()));
        }
        if (src.getRefreshToken() != null) {
            json.add("refresh_token", token(src.getRefreshToken().getRefreshToken(), src.getRefreshToken().getExpiry()));
        }
        return json;
    }

    private JsonObject token(String id, String expires) {
        final JsonObject token = new JsonObject();
        token.addProperty("id", id);
        token.addProperty("expires", expires);
        return token;
    }
}
