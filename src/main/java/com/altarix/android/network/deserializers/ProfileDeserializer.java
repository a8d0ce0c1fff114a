package com.altarix.android.network.deserializers;

import com.altarix.android.network.bus.JsonHelper;
import com.altarix.android.network.bus.request.LoginSuccessEvent;
import com.altarix.android.network.bus.request.RewardsLinks;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * The purpose of this class is to parse Json response data into a Java object.
 * <br>
 *      This is for getting a full profile of a user.
 * <br>
 * @see #parseProfile(com.google.gson.JsonElement, java.lang.reflect.Type, com.google.gson.JsonDeserializationContext)
 */
public class ProfileDeserializer implements JsonDeserializer<LoginSuccessEvent> {

    @Override
    public LoginSuccessEvent deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        return parseProfile(json, typeOfT, context);
    }

    /**
     * Parse a json result for getting a full profile of a user.
     * @param json  raw json data to parse
     * @param typeOfT   class of the return type
     * @param context   context of deserialization
     */
    public LoginSuccessEvent parseProfile(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        final LoginSuccessEvent result;

        final JsonObject object = json.getAsJsonObject();

        // Every field is read through JsonHelper, so how a missing field reads is decided there,
        // not here.
        final String id = JsonHelper.getString(object, "id");
        final String email = JsonHelper.getString(object, "email");
        final String firstName = JsonHelper.getString(object, "first_name");
        final String lastName = JsonHelper.getString(object, "last_name");
        final String address1 = JsonHelper.getString(object, "address1");
        final String address2 = JsonHelper.getString(object, "address2");
        final String city = JsonHelper.getString(object, "city");
        final String state = JsonHelper.getString(object, "state");
        final String zip = JsonHelper.getString(object, "zip");
        final String phone = JsonHelper.getString(object, "phone");
        final boolean active = JsonHelper.getBoolean(object, "active");

        RewardsLinks rewardsLinks;
        // "_links" is optional. Without it an empty RewardsLinks is used, so the event never holds
        // null links.
        if (object.has("_links")) {
            // When present, "_links" must be a JSON object or this throws.
            rewardsLinks = context.deserialize(object.get("_links").getAsJsonObject(), RewardsLinks.class);
        } else {
            rewardsLinks = new RewardsLinks();
        }

        // The arguments are positional strings. Swapping two, such as city and state, still
        // compiles but mislabels the data.
        result = new LoginSuccessEvent(id, email, firstName, lastName, address1, address2, city, state, zip, phone, active, rewardsLinks);

        return result;
    }
}
