/*
 * Collects three link URLs, the hrefs of rewards_account, rewards_transactions and
 * rewards_activity, into a RewardsLinks.
 */
package com.altarix.android.network.deserializers;

import com.altarix.android.network.bus.request.RewardsLinks;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public class RewardsLinksDeserializer implements JsonDeserializer<RewardsLinks> {
    @Override
    public RewardsLinks deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        return parse(json, type, context);
    }

    public RewardsLinks parse(JsonElement json, Type type, JsonDeserializationContext context) {
        String account;
        String transactions;
        String activity;
        JsonObject parent = json.getAsJsonObject();

        // Each link is an object whose href is read, and the single child variable is reused for
        // all three. If any of the three objects or their hrefs is missing, the call throws before
        // a RewardsLinks is built.
        JsonObject child = parent.get("rewards_account").getAsJsonObject();
        account = child.get("href").getAsString();

        child = parent.get("rewards_transactions").getAsJsonObject();
        transactions = child.get("href").getAsString();

        child = parent.get("rewards_activity").getAsJsonObject();
        activity = child.get("href").getAsString();
        return new RewardsLinks(account, transactions, activity);
    }
}
