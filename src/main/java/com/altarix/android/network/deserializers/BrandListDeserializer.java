/*
 * Turns a paged brand list into a MerchantPage. Each object under "_embedded"."items" becomes a
 * MerchantItem. The same top-level object is passed back to the Gson context to build the
 * Pagination, so the paging fields are read by whatever adapter is registered for Pagination.
 */
package com.altarix.android.network.deserializers;

import com.altarix.android.network.bus.JsonHelper;
import com.altarix.android.network.entities.MerchantItem;
import com.altarix.android.network.entities.MerchantPage;
import com.altarix.android.utils.views.pagination.Pagination;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;

public class BrandListDeserializer implements JsonDeserializer<MerchantPage> {
    @Override
    public MerchantPage deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
        return parseBrandList(json, typeOfT, context);
    }

    public MerchantPage parseBrandList(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
        final JsonObject jsonObject = json.getAsJsonObject();
        // Parsing items
        final JsonArray items = jsonObject.get("_embedded").getAsJsonObject().get("items").getAsJsonArray();
        // The size of the items array sets the length of the result, so an empty array gives an
        // empty page. "_embedded" and "items" must exist, because the chain above throws a
        // NullPointerException if get returns null for either.
        final MerchantItem[] merchantItems = new MerchantItem[items.size()];
        for (int i = 0; i < merchantItems.length; i++) {
            final MerchantItem item = new MerchantItem();
            final JsonObject itemObject = items.get(i).getAsJsonObject();
            item.id = JsonHelper.getString(itemObject, "id");
            item.name = JsonHelper.getString(itemObject, "brand_name");
            item.displayName = JsonHelper.getString(itemObject, "display_name");
            item.imageUrl = JsonHelper.getString(itemObject, "logo_url");
            // Both hrefs are read from the item's own "_links" object, and JsonHelper receives
            // whatever getObject returned for it.
            final JsonObject linkObject = JsonHelper.getObject(itemObject, "_links");
            item.experienceUrl = JsonHelper.getHref(linkObject, "experience");
            item.categoryUrl = JsonHelper.getHref(linkObject, "category");
            merchantItems[i] = item;
        }
        // The items are copied into a new ArrayList, so the page holds a growable list in the same
        // order as the JSON array.
        MerchantPage merchantPage =  new MerchantPage(new ArrayList<MerchantItem>(Arrays.asList(merchantItems)), context.<Pagination>deserialize(jsonObject, Pagination.class));
        return merchantPage;
    }
}
