/*
 * Converts one JSON account object into an AccountDetails, choosing between two field layouts by
 * whether an "entityId" key exists. The entityId form carries only balance, status and
 * design_reference, so token, date, activation, email, from, to and message are set to empty
 * strings rather than left unset. The other form reads every one of those from its own key. Both
 * forms then read direct_url.
 */
package com.altarix.android.network.deserializers;

import com.altarix.android.network.bus.JsonHelper;
import com.altarix.android.network.bus.request.AccountDetails;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public class AccountDetailsDeserializer implements JsonDeserializer<AccountDetails> {

    @Override
    public AccountDetails deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        return parse(json, type, context);
    }

    /**
     * Context and type are unused here, so this can be called directly on a JsonElement without
     * Gson.
     */
    public AccountDetails parse(JsonElement json, Type type, JsonDeserializationContext context) {
        JsonObject obj = json.getAsJsonObject();

        AccountDetails instance = new AccountDetails();
        // Only the key's presence matters; its value is never read. For example
        // {"entityId":7,"balance":50,"status":"x"} takes this branch and ends with token "".
        if (obj.has("entityId")) {
            instance.setToken("");
            int balance = JsonHelper.getInt(obj, "balance");
            instance.setBalance(balance);
            String status = JsonHelper.getString(obj, "status");
            instance.setStatus(status);

            String design_ref = JsonHelper.getString(obj, "design_reference");
            instance.setDesignReference(design_ref);

            instance.setDateCreated("");
            instance.setActivationUrl("");
            instance.setEmail("");
            instance.setFrom("");
            instance.setTo("");
            instance.setMessage("");
        } else {
            // In this layout the "id" key becomes the token.
            String id = JsonHelper.getString(obj, "id");
            instance.setToken(id);
            int balance = JsonHelper.getInt(obj, "balance");
            instance.setBalance(balance);
            String status = JsonHelper.getString(obj, "status");
            instance.setStatus(status);

            String design_ref = JsonHelper.getString(obj, "design_reference");
            instance.setDesignReference(design_ref);

            String datetime = JsonHelper.getString(obj, "date_created");
            instance.setDateCreated(datetime);

            String activation = JsonHelper.getString(obj, "activation_url");
            instance.setActivationUrl(activation);

            String email = JsonHelper.getString(obj, "email");
            instance.setEmail(email);

            String from = JsonHelper.getString(obj, "from");
            instance.setFrom(from);

            String to = JsonHelper.getString(obj, "to");
            instance.setTo(to);

            String message = JsonHelper.getString(obj, "message");
            instance.setMessage(message);
        }
        // Read outside the branch so both layouts fill directUrl.
        String direct = JsonHelper.getString(obj, "direct_url");
        instance.setDirectUrl(direct);

        return instance;
    }
}
