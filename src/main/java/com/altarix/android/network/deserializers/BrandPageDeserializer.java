/*
 * Reads one page of media entries into a MerchantArray. Paging counters and the first, last and
 * next links come from the top-level object, then one ContactInfo is built for each entry under
 * "_embedded"."items". Required fields are read with direct Gson calls, so a missing key throws
 * instead of falling back to a default; only "next" and "thumbnail" are optional. Each entry's
 * video URL comes from extractVideoUrl, which looks only at the first video source.
 */
package com.altarix.android.network.deserializers;

import com.altarix.android.network.bus.JsonHelper;
import com.altarix.android.network.entities.ContactInfo;
import com.altarix.android.network.entities.MerchantArray;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public class BrandPageDeserializer implements JsonDeserializer<MerchantArray> {
    @Override
    public MerchantArray deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
        return parseBrandPage(json, typeOfT, context);
    }
    public MerchantArray parseBrandPage(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
        // paging is written to directly, so it has to be non-null once the MerchantArray is
        // constructed, or the next line throws.
        MerchantArray merchantArray = new MerchantArray();
        final JsonObject jsonObject = json.getAsJsonObject();
        // Parsing paging
        merchantArray.paging.page = jsonObject.get("page").getAsInt();
        merchantArray.paging.pageSize = jsonObject.get("limit").getAsInt();
        merchantArray.paging.pageCount = jsonObject.get("pages").getAsInt();
        merchantArray.paging.totalCount = jsonObject.get("total").getAsInt();
        merchantArray.paging.lastHref = jsonObject.get("_links").getAsJsonObject().get("last").getAsJsonObject().get("href").getAsString();
        merchantArray.paging.firstHref = jsonObject.get("_links").getAsJsonObject().get("first").getAsJsonObject().get("href").getAsString();
        // lastHref is assigned the same "last" href a second time.
        merchantArray.paging.lastHref = jsonObject.get("_links").getAsJsonObject().get("last").getAsJsonObject().get("href").getAsString();
        // nextHref is set only when a "next" link exists, so on a page without one it keeps its
        // default value.
        if(jsonObject.get("_links").getAsJsonObject().has("next"))
            merchantArray.paging.nextHref = jsonObject.get("_links").getAsJsonObject().get("next").getAsJsonObject().get("href").getAsString();

        // Parsing items
        final JsonArray items = jsonObject.get("_embedded").getAsJsonObject().get("items").getAsJsonArray();
        final ContactInfo[] merchantItems = new ContactInfo[items.size()];
        for (int i = 0; i < items.size(); i++) {
            final ContactInfo item = new ContactInfo();
            final JsonObject itemObject = items.get(i).getAsJsonObject();
            item.setId(itemObject.get("id").getAsString());
            item.setName(itemObject.get("name").getAsString());
            item.setType(itemObject.get("type").getAsString());
            item.setFallbackImageUrl(itemObject.get("fallback_image_url").getAsString());
            if (itemObject.has("thumbnail")) {
                // A thumbnail that is JSON null leaves the thumbnail URL unset.
                if(itemObject.get("thumbnail").isJsonNull()) {
                    // do nothing
                }
                else {
                    String thumbString = "";
                    // If JsonHelper.getString throws UnsupportedOperationException for the
                    // thumbnail, the same member is read again through JsonHelper.getUrl, so
                    // either form sets the thumbnail URL.
                    try {
                        thumbString = JsonHelper.getString(itemObject, "thumbnail");
                        item.setThumbnailUrl(thumbString);
                    }catch (UnsupportedOperationException e) {
                        thumbString = JsonHelper.getUrl(itemObject, "thumbnail");
                        item.setThumbnailUrl(thumbString);
                    }
                }
            }
            // "video_sources" must be present and be an array; otherwise get returns null or
            // getAsJsonArray throws.
            final JsonArray videoSrc = itemObject.get("video_sources").getAsJsonArray();
            item.setVideoUrl(extractVideoUrl(videoSrc));
            merchantItems[i] = item;
        }
        merchantArray.items = merchantItems;
        return merchantArray;
    }
    /**
     * Returns the "url" of the first source, or an empty string if that source has no url key. An
     * empty array makes get(0) throw IndexOutOfBoundsException, and a url that is JSON null makes
     * getAsString throw UnsupportedOperationException.
     */
    private String extractVideoUrl(JsonArray videoSrcs) {
        String result = "";
        JsonObject videoSrc = videoSrcs.get(0).getAsJsonObject();
        if (videoSrc.has("url")) {
            result = videoSrc.get("url").getAsString();
        }
        return result;
    }
}
