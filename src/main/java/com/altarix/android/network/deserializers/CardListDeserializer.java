/*
 * Splits a card collection into two lists. Each entry in _embedded.items is read for its product,
 * _links and _embedded objects. The provider name inside its _embedded decides, through
 * WalletUtils.isVirtual, whether the entry becomes a CardEntry or a PlasticCard. Both builders
 * read the same card number, expiry, card and self links, tokenized id, denomination, creation
 * date and status. They differ only in the extras: an image URL and Visa flag for CardEntry, and a
 * design reference and network string for PlasticCard.
 */
package com.altarix.android.network.deserializers;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.altarix.android.network.bus.JsonHelper;
import com.altarix.android.network.bus.request.CardEntry;
import com.altarix.android.network.bus.request.CardListResponse;
import com.altarix.android.network.bus.request.PlasticCard;
import com.altarix.android.ui.wallet.WalletUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class CardListDeserializer implements JsonDeserializer<CardListResponse> {

    @Override
    public CardListResponse deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        return parse(json, type, context);
    }

    public CardListResponse parse(JsonElement json, Type type, JsonDeserializationContext context) {
        JsonObject parent = json.getAsJsonObject();
        // Both _embedded and its items array are required; a missing key gives null and the
        // chained call throws.
        JsonArray children = parent.get("_embedded").getAsJsonObject().get("items").getAsJsonArray();

        ArrayList<PlasticCard> plasticCards = new ArrayList<>();
        ArrayList<CardEntry> linkedCards = new ArrayList<>();

        for (int i = 0; i < children.size(); i++) {
            JsonObject item = children.get(i).getAsJsonObject();
            JsonObject product = item.get("product").getAsJsonObject();
            JsonObject links = item.get("_links").getAsJsonObject();
            // Every item must carry product, _links and _embedded objects, or this line throws.
            JsonObject embedded = item.get("_embedded").getAsJsonObject();

            // Get provider, if any
            String provider = "";
            // An item with no provider keeps the empty string, and isVirtual judges that value.
            if (embedded.has("provider")) {
                provider = embedded.get("provider").getAsString();
            }

            if (WalletUtils.isVirtual(provider)) {
                linkedCards.add(parseCard(product, links, embedded, provider));
            } else {
                plasticCards.add(parseProduct(product, links, embedded, provider));
            }
        }

        // Linked cards go first in the constructor and plastic cards second; each list keeps the
        // order the items arrived in.
        return new CardListResponse(linkedCards, plasticCards);
    }

    /**
     * Builds a CardEntry for a provider that isVirtual accepts. The image comes from embedded
     * display_image when present, and the Visa flag comes from WalletUtils.isVisa applied to the
     * product name.
     */
    private CardEntry parseCard(@NonNull JsonObject product, @NonNull JsonObject links, @NonNull JsonObject embedded, @NonNull String provider) {
        // Get extra stuff, if any
        String imageUrl = "";
        if (embedded.has("display_image")) {
            imageUrl = embedded.get("display_image").getAsString();
        }

        String cardId = JsonHelper.getString(product, "card_number");
        String expiry = JsonHelper.getString(product, "expiration_date");
        String linkUrl = JsonHelper.getHref(links, "card");
        String selfUrl = JsonHelper.getHref(links, "self");
        String tokenizedId = JsonHelper.getString(embedded, "tokenized_id");

        String denomination = JsonHelper.getString(product, "denomination");
        String dateCreated = JsonHelper.getString(product, "date_created");

        String status = JsonHelper.getString(product, "status");
        // A card counts as purged only when its status is exactly "cancelled", case included.
        boolean isPurged = status.equals("cancelled");

        String brand = JsonHelper.getString(product, "brand");
        String cardName = JsonHelper.getString(product, "name");

        // TextUtils.isEmpty also treats null as empty, so the image argument is "" whenever there
        // is no image.
        return new CardEntry(provider,
                (TextUtils.isEmpty(imageUrl)) ? "" : imageUrl,
                brand,
                cardId,
                expiry,
                linkUrl,
                selfUrl,
                tokenizedId,
                denomination,
                dateCreated,
                isPurged,
                WalletUtils.isVisa(cardName));
    }

    /**
     * Builds a PlasticCard. The design reference and network string come only from an optional
     * product object inside _embedded, and both stay empty when that object is missing.
     */
    private PlasticCard parseProduct(@NonNull JsonObject product, @NonNull JsonObject links, @NonNull JsonObject embedded, @NonNull String provider) {
        // Get extra stuff, if any
        String designReference = "";
        String cardDesign = "";
        JsonObject extra = JsonHelper.getObject(embedded, "product");
        if (extra != null) {
            designReference = JsonHelper.getString(extra, "design_reference");
            cardDesign = JsonHelper.getEmbeddedString(extra, "network");
        }

        String cardId = JsonHelper.getString(product, "card_number");
        String expiry = JsonHelper.getString(product, "expiration_date");
        String linkUrl = JsonHelper.getHref(links, "card");
        String selfUrl = JsonHelper.getHref(links, "self");
        String tokenizedId = JsonHelper.getString(embedded, "tokenized_id");

        String denomination = JsonHelper.getString(product, "denomination");
        String dateCreated = JsonHelper.getString(product, "date_created");

        String status = JsonHelper.getString(product, "status");
        boolean isPurged = status.equals("cancelled");

        return new PlasticCard(provider,
                (TextUtils.isEmpty(designReference)) ? "" : designReference,
                cardDesign,
                cardId,
                expiry,
                linkUrl,
                selfUrl,
                tokenizedId,
                denomination,
                dateCreated,
                isPurged);
    }


}
