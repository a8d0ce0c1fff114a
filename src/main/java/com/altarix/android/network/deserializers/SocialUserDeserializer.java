/*
 * Chooses between two outcomes of a social sign-in response. One is an existing member, parsed as
 * a CardResponse through the context; the other is an unknown user identified only by a social
 * user id.
 */
package com.altarix.android.network.deserializers;

import com.altarix.android.network.bus.request.CardResponse;
import com.altarix.android.ui.login.social.SocialSignInEvent;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class SocialUserDeserializer implements JsonDeserializer<SocialSignInEvent> {

    @Override
    public SocialSignInEvent deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        return parseSocialUser(json, typeOfT, context);
    }

    public SocialSignInEvent parseSocialUser(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        final SocialSignInEvent result;
        final JsonObject object = json.getAsJsonObject();

        // The presence of member_id alone decides the branch. In that case the whole object, not a
        // sub-object, is handed to whichever adapter the context has for CardResponse.
        if (object.has("member_id")) {
            // user profile exists
            final CardResponse response = context.deserialize(object, CardResponse.class);
            result = new SocialSignInEvent(response);
        } else {
            // user doesn't exist, build user from social results
            final String socialUserId = object.get("socialUserId").getAsString();
            result = new SocialSignInEvent(socialUserId);
        }

        return result;
    }
}
