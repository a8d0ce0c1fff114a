/*
 * Flattens a LoginSuccessEvent into a JSON object of eleven scalar properties. When every rewards
 * link is present it also adds a nested _links object of three entries, each built by href. The
 * same method serves both uses named in the class comment, so a key change here affects both.
 */
package com.altarix.android.network.serializers;

import com.altarix.android.network.bus.request.LoginSuccessEvent;
import com.altarix.android.network.bus.request.RewardsLinks;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Writes a member in the account JSON that ProfileDeserializer reads. It is both the stored copy
 * of the member and the body of a profile update.
 */
public class CustomerSerializer implements JsonSerializer<LoginSuccessEvent> {

    @Override
    public JsonElement serialize(LoginSuccessEvent src, Type typeOfSrc, JsonSerializationContext context) {
        final JsonObject json = new JsonObject();
        // A null getter value becomes a JsonNull member, not a missing one.
        json.addProperty("id", src.getId());
        json.addProperty("email", src.getEmail());
        json.addProperty("first_name", src.getFirstName());
        json.addProperty("last_name", src.getLastName());
        json.addProperty("address1", src.getAddress1());
        json.addProperty("address2", src.getAddress2());
        json.addProperty("city", src.getCity());
        json.addProperty("state", src.getState());
        json.addProperty("zip", src.getZip());
        json.addProperty("phone", src.getPhone());
        // Written as a JSON boolean, not as a string.
        json.addProperty("active", src.isActive());

        // The reader needs all three links or none.
        final RewardsLinks links = src.getRewardsLinks();
        // A single null link drops the whole _links object. For example, rewards and activity URLs
        // set with a null profile URL gives no _links key at all.
        if (links != null && links.getRewardsUrl() != null && links.getProfileUrl() != null
                && links.getActivityUrl() != null) {
            final JsonObject linksJson = new JsonObject();
            linksJson.add("rewards_account", href(links.getRewardsUrl()));
            // The pairing is not by name: getProfileUrl is written under rewards_transactions.
            linksJson.add("rewards_transactions", href(links.getProfileUrl()));
            linksJson.add("rewards_activity", href(links.getActivityUrl()));
            json.add("_links", linksJson);
        }
        return json;
    }

    /**
     * Wraps a URL as an object with one href property, the shape of each _links entry.
     */
    private JsonObject href(String url) {
        final JsonObject link = new JsonObject();
        link.addProperty("href", url);
        return link;
    }
}
