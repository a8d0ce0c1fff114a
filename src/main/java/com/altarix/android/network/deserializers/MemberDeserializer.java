package com.altarix.android.network.deserializers;

import com.altarix.android.network.bus.JsonHelper;
import com.altarix.android.network.bus.request.CardResponse;
import com.altarix.android.network.bus.request.ErrorDetails;
import com.altarix.android.network.bus.request.NameValuePair;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Parse response data for a member's id and tokens.
 */
public class MemberDeserializer implements JsonDeserializer<CardResponse> {

    @Override
    public CardResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        return parseMember(json, typeOfT, context);
    }

    /**
     * Reads the member id and the access and refresh tokens.
     * @param json  raw json data to parse
     * @param typeOfT   class of the return type
     * @param context   context of deserialization
     */
    public CardResponse parseMember(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        final CardResponse result;
        final JsonObject content;
        final NameValuePair access;
        final ErrorDetails refresh;

        result = new CardResponse();

        content = json.getAsJsonObject();

        // "member_id" is optional, and without it the id is never set on the result.
        if (content.has("member_id")) {
            final String memberId = content.get("member_id").getAsString();
            result.setMemberId(memberId);
        }

        //Read access token
        final JsonObject accessToken = content.get("access_token").getAsJsonObject();
        // A missing "access_token" throws here, before any refresh data is read.
        access = new NameValuePair(JsonHelper.getString(accessToken, "id"), JsonHelper.getString(accessToken, "expires"));
        result.setAccessToken(access);

        //Read refresh token
        final JsonObject refreshToken = content.get("refresh_token").getAsJsonObject();
        final String refreshId = JsonHelper.getString(refreshToken, "id");
        // Refresh tokens may omit "expires". The NON_EXPIRING_TOKEN marker then fills it, so the
        // expiry is never left unread.
        final String expires = refreshToken.has("expires") ? JsonHelper.getString(refreshToken, "expires") : "NON_EXPIRING_TOKEN";
        // The refresh token's id and expiry are carried as an ErrorDetails.
        refresh = new ErrorDetails(refreshId, expires);
        result.setRefreshToken(refresh);

        return result;
    }
}
