/*
 * Reads a single brand object into a MerchantItem, using the same field mapping as each entry of
 * BrandListDeserializer but through direct Gson calls. Every key, including the experience and
 * category links under "_links", must therefore be present and non-null, or the read throws.
 */
package com.altarix.android.network.deserializers;

import com.altarix.android.network.entities.MerchantItem;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public class BrandSummaryDeserializer implements JsonDeserializer<MerchantItem> {
    @Override
    public MerchantItem deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
        return parseBrandSummary(json, typeOfT, context);
    }
    public MerchantItem parseBrandSummary(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
        MerchantItem merchantItem = new MerchantItem();
        final JsonObject item = json.getAsJsonObject();
        merchantItem.id = item.get("id").getAsString();
        merchantItem.name = item.get("brand_name").getAsString();
        merchantItem.displayName = item.get("display_name").getAsString();
        merchantItem.imageUrl = item.get("logo_url").getAsString();
        final JsonObject links = item.get("_links").getAsJsonObject();
        // Each link is an object whose "href" string holds the URL, for example
        // _links.experience.href.
        merchantItem.experienceUrl = links.get("experience").getAsJsonObject().get("href").getAsString();
        merchantItem.categoryUrl = links.get("category").getAsJsonObject().get("href").getAsString();
        return merchantItem;
    }
}
