/*
 * Maps one brand-details object onto a RequestParams that keeps the raw JSON and uses its
 * general-purpose fields for brand data: id goes to region, brand_name to locale, the two load
 * limits to language and scope, and has_fees to valid. The "load_amounts" array fills options with
 * the raw amounts and names with display labels. Terms and images are then looked up per amount in
 * keyed objects, so those two steps only run once options has been filled. The display image,
 * disclaimer and design flag are copied only when their keys are present.
 */
package com.altarix.android.network.deserializers;

import com.altarix.android.network.bus.JsonHelper;
import com.altarix.android.network.entities.RequestParams;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class BrandDetailsDeserializer implements JsonDeserializer<RequestParams> {
    @Override
    public RequestParams deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
        return parseBrandDetails(json, typeOfT, context);
    }
    public RequestParams parseBrandDetails(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
        RequestParams brandDetailsResponse;
        final JsonObject jsonObject = json.getAsJsonObject();
        if (jsonObject != null) {
            brandDetailsResponse = new RequestParams(json.toString());
            brandDetailsResponse.region = JsonHelper.getString(jsonObject, "id");
            brandDetailsResponse.locale = JsonHelper.getString(jsonObject, "brand_name");
            brandDetailsResponse.language = JsonHelper.getString(jsonObject, "min_load");
            brandDetailsResponse.scope = JsonHelper.getString(jsonObject, "max_load");
            brandDetailsResponse.valid = JsonHelper.getBoolean(jsonObject, "has_fees");
            if (jsonObject.has("load_amounts")) {
                ArrayList<String> loadAmounts = new ArrayList<String>();
                ArrayList<String> loadAmountNames = new ArrayList<String>();
                final JsonArray embeddedItems = JsonHelper.getArray(jsonObject, "load_amounts");
                // An absent or empty array leaves options and names unset, which also makes the
                // terms and images blocks below do nothing.
                if (embeddedItems != null && embeddedItems.size() > 0) {
                    // names gets a leading "Gift Value" entry, so it is one longer than options.
                    // For amounts ["25","50"], options is [25, 50] and names is [Gift Value, $25,
                    // $50], so code that indexes both lists has to allow for the offset.
                    loadAmountNames.add(0, "Gift Value");
                    for (int i = 0; i < embeddedItems.size(); i++) {
                        loadAmounts.add(embeddedItems.get(i).getAsString());
                        loadAmountNames.add("$" + embeddedItems.get(i).getAsString());
                    }
                    brandDetailsResponse.options = loadAmounts;
                    brandDetailsResponse.names = loadAmountNames;
                }
            }
            if (jsonObject.has("load_amount_terms")) {
                if (brandDetailsResponse.options != null && brandDetailsResponse.options.size() > 0) {
                    ArrayList<String> loadAmountTerms = new ArrayList<String>();
                    final JsonObject embeddedTerms = JsonHelper.getObject(jsonObject, "load_amount_terms");
                    if (embeddedTerms != null) {

                        // Each amount string is used as a key into the terms object, so errors
                        // lines up index for index with options, not with names.
                        for (String option : brandDetailsResponse.options) {

                            loadAmountTerms.add(JsonHelper.getString(embeddedTerms, option));
                        }
                        brandDetailsResponse.errors = loadAmountTerms;
                    }
                }
            }
            if (jsonObject.has("load_amount_images")) {
                if (brandDetailsResponse.options != null && brandDetailsResponse.options.size() > 0) {
                    ArrayList<String> loadAmountImgs = new ArrayList<String>();
                    final JsonObject embeddedTerms = JsonHelper.getObject(jsonObject, "load_amount_images");
                    if (embeddedTerms != null) {
                        // Images use the same per-amount keys as the terms, so tags also lines up
                        // index for index with options.
                        for (String option : brandDetailsResponse.options) {
                            loadAmountImgs.add(JsonHelper.getUrl(embeddedTerms, option));
                        }
                        brandDetailsResponse.tags = loadAmountImgs;
                    }
                }
            }
            // If these optional keys are absent, market, country and locked keep whatever values
            // RequestParams gives them on construction.
            if (jsonObject.has("display_image")) {
                brandDetailsResponse.market = JsonHelper.getUrl(jsonObject, "display_image");
            }
            if (jsonObject.has("disclaimer")) {
                brandDetailsResponse.country = JsonHelper.getString(jsonObject, "disclaimer");
            }
            if (jsonObject.has("design_required")) {
                brandDetailsResponse.locked = JsonHelper.getBoolean(jsonObject, "design_required");
            }
        } else {
            brandDetailsResponse = new RequestParams(true);
        }
        return brandDetailsResponse;
    }
}
