/*
 * Turns a cart of gift items into the Gson order payload: an "items" array plus, for some cart
 * mixes, a "deliveries" array. buildOrderJson checks what kinds of items the cart holds and picks
 * a builder. Each item serializer writes a fresh random UUID into the cart item's id and sends it
 * as external_id. Delivery entries then list those same ids, so items must be serialized before
 * deliveries are built. buildGroupedDeliveries and buildPlasticDeliveriesJson are public helpers
 * that produce only the deliveries array.
 */
package com.altarix.android.network.cartjson;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.altarix.android.network.bus.request.GiftCard;
import com.altarix.android.network.checkout.model.ChargeItem;
import com.altarix.android.network.checkout.model.ShippingAddress;
import com.altarix.android.ui.cac.model.CacGift;
import com.altarix.android.ui.cart.CartItemUtils;
import com.altarix.android.ui.cart.model.CardCartItem;
import com.altarix.android.ui.cart.model.CartItem;
import com.altarix.android.ui.cart.model.VirtualCartItem;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.UUID;

/**
 * Stateless static helpers; the only mutation is the id written back onto each CartItem.
 */
public class OrderJsonBuilder {

    /**
     * Returns a new object each call; riskifiedToken is attached only when non-empty, and only for
     * a non-empty cart.
     */
    public static JsonObject buildOrderJson(@NonNull ArrayList<CartItem> cartItems, @Nullable String riskifiedToken) {
        JsonObject orderJson;
        // An empty cart yields "{}" with no items, deliveries or token.
        if (cartItems.size() == 0) {
            orderJson = new JsonObject();
        } else {
            // Only-virtual and only-plastic carts get items plus deliveries; any other mix falls
            // through to buildItemsJson, which emits items with no deliveries.
            if (CartItemUtils.hasOnlyEGiftItems(cartItems)) {
                orderJson = buildItemsAndDeliveries(cartItems);
            } else if (CartItemUtils.hasOnlyPlasticItems(cartItems)) {
                orderJson = buildPhysicalOrderJson(cartItems);
            } else {
                orderJson = buildItemsJson(cartItems);
            }

            if (!TextUtils.isEmpty(riskifiedToken)) {
                orderJson.addProperty("riskified_beacon_token", riskifiedToken);
            }
        }

        return orderJson;
    }

    /***
     * Builds {@link JsonArray} containing mixed deliveries and returns it.
     * @param cardCartItems items requiring shipping;
     * @param virtualCartItems items requiring email delivery
     * @return all deliveries of mixed types for given cartItems.
     */
    public static JsonArray buildGroupedDeliveries(@NonNull ArrayList<CardCartItem> cardCartItems, @NonNull ArrayList<VirtualCartItem> virtualCartItems) {
        //1. Create a Map of ArrayLists(key - cart items) for each group of items;
        // one map per item type.
        JsonArray deliveries = new JsonArray();
        //Create map for cardCartItems
        HashMap<ShippingAddress, ArrayList<CardCartItem>> cardItemMap = new HashMap<>(cardCartItems.size());
        // key holds the address of the previous item, so a run of consecutive items sharing the
        // same address reference is appended to one list.
        ShippingAddress key = null;
        for (CardCartItem cartItem : cardCartItems) {
            // First item only: starts the first group.
            if (key == null) {
                key = cartItem.getShippingAddress();
                ArrayList<CardCartItem> individualPlasticItems = new ArrayList<>(Arrays.asList(cartItem));
                cardItemMap.put(key, individualPlasticItems);
            } else if (key == cartItem.getShippingAddress()) {
                ArrayList<CardCartItem> items = cardItemMap.get(key);
                items.add(cartItem);
                cardItemMap.put(key, items);

            } else {
                // merge stores the one-item list when the key is absent, otherwise appends it to
                // the stored list through the lambda, so no item is dropped.
                key = cartItem.getShippingAddress();
                ArrayList<CardCartItem> individualPlasticItems = new ArrayList<>(Arrays.asList(cartItem));
                // An address seen earlier in the list joins its group.
                cardItemMap.merge(key, individualPlasticItems, (a, b) -> { a.addAll(b); return a; });

            }
        }
        // Same grouping for virtual items, keyed by email and compared with equals.
        HashMap<String, ArrayList<VirtualCartItem>> virtualItemMap = new HashMap<>(virtualCartItems.size());
        String emailKey = null;
        for (VirtualCartItem virtualCartItem : virtualCartItems) {
            if (emailKey == null) {
                emailKey = virtualCartItem.getEmail();
                ArrayList<VirtualCartItem> emailItems = new ArrayList<>(Arrays.asList(virtualCartItem));
                virtualItemMap.put(emailKey, emailItems);
            } else if (emailKey.equals(virtualCartItem.getEmail())) {
                ArrayList<VirtualCartItem> items = virtualItemMap.get(emailKey);
                items.add(virtualCartItem);
                virtualItemMap.put(emailKey, items);
            } else {
                emailKey = virtualCartItem.getEmail();
                ArrayList<VirtualCartItem> emailItems = new ArrayList<>(Arrays.asList(virtualCartItem));
                virtualItemMap.merge(emailKey, emailItems, (a, b) -> { a.addAll(b); return a; });
            }
        }
        // HashMap key order, not cart order, decides the order of the email deliveries.
        String[] virtualGroups = virtualItemMap.keySet().toArray(new String[virtualItemMap.keySet().size()]);
        JsonObject delivery = new JsonObject();
        JsonArray ids = new JsonArray();
        JsonObject options = new JsonObject();
        // Emits one email delivery per distinct email, listing the ids of every item in that
        // group; e.g. three items, two to one address, gives two deliveries with ids of sizes 2
        // and 1.
        for (int i = 0; i < virtualGroups.length; i++) {
            //for each key in map add datum to JSON
            ArrayList<VirtualCartItem> items = virtualItemMap.get(virtualGroups[i]);
            for (VirtualCartItem item : items) {
                ids.add(item.id);
            }
            delivery.add("ids", ids);
            delivery.addProperty("method", "email");
            // All items in a group share the email, so the first one stands for the group.
            options.addProperty("email", items.get(0).getEmail());
            delivery.add("options", options);
            deliveries.add(delivery);
            // Fresh objects per group; reusing them would make later groups overwrite entries
            // already added to deliveries.
            delivery = new JsonObject();
            ids = new JsonArray();
            options = new JsonObject();
        }

        // As with emails, shipping deliveries follow HashMap key order and come after all email
        // deliveries.
        ShippingAddress[] groups = cardItemMap.keySet().toArray(new ShippingAddress[cardItemMap.keySet().size()]);


        // options is not reset here; after the email loop it is already a new empty object.
        delivery = new JsonObject();
        ids = new JsonArray();
        for (int i = 0; i < groups.length; i++) {
            //for each key in map add datum to JSON
            ArrayList<CardCartItem> items = cardItemMap.get(groups[i]);

            for (CardCartItem item : items) {
                ids.add(item.id);
            }
            delivery.add("ids", ids);
            // Address fields come from the first item of the group, which is representative
            // because grouping is by that address.
            options.addProperty("recipient_name", items.get(0).getShippingAddress().getName());
            options.addProperty("address1", items.get(0).getShippingAddress().getAddress1());
            if (!TextUtils.isEmpty(items.get(0).getShippingAddress().getAddress2())) {
                options.addProperty("address2", items.get(0).getShippingAddress().getAddress2());
            }
            options.addProperty("city", items.get(0).getShippingAddress().getCity());
            options.addProperty("region", items.get(0).getShippingAddress().getState());
            options.addProperty("postal_code", items.get(0).getShippingAddress().getZip());

            // ChargeItem of the first item only
            ChargeItem charge = items.get(0).getCharge();
            // Without a charge the delivery has no "method" key; only the first item's charge is
            // consulted for the whole group.
            if (charge != null) {
                delivery.addProperty("method", charge.getId());
            }
            delivery.add("options", options);
            deliveries.add(delivery);
            delivery = new JsonObject();
            ids = new JsonArray();
            options = new JsonObject();
        }
        // Ids are read from item.id, so they match the items' external_id only if the items were
        // serialized first.
        return deliveries;
    }

    /**
     * Mixed cart: each element is dispatched by runtime type; anything that is not a CardCartItem
     * is cast to VirtualCartItem.
     */
    private static JsonObject buildItemsJson(@NonNull ArrayList<CartItem> cartItems) {
        JsonObject order = new JsonObject();
        JsonArray itemJsonArray = new JsonArray();
        for (CartItem item : cartItems) {
            // Serializing assigns each item a new UUID id.
            if (item instanceof CardCartItem) {
                itemJsonArray.add(physicalItemJson((CardCartItem) item));
            } else {
                itemJsonArray.add(plasticItemJson((VirtualCartItem) item));
            }
        }
        order.add("items", itemJsonArray);
        return order;
    }

    /**
     * Only-virtual cart: one email delivery per item rather than grouped by email.
     */
    private static JsonObject buildItemsAndDeliveries(@NonNull ArrayList<CartItem> cartItems) {
        JsonObject order = new JsonObject();
        JsonArray deliveries = new JsonArray();
        JsonArray items = new JsonArray();

        // The item is serialized before its delivery so the delivery's id is the freshly assigned
        // UUID.
        for (CartItem cartItem : cartItems) {
            items.add(plasticItemJson((VirtualCartItem) cartItem));
            deliveries.add(cartItemJson(cartItem));
        }

        order.add("items", items);
        order.add("deliveries", deliveries);
        return order;
    }

    /**
     * Only-plastic cart: items are serialized first so that buildDeliveryGroupJson sees their new
     * ids.
     */
    private static JsonObject buildPhysicalOrderJson(@NonNull ArrayList<CartItem> cartItems) {
        JsonObject order = new JsonObject();
        JsonArray items = new JsonArray();

        for (CartItem cartItem : cartItems) {
            items.add(physicalItemJson((CardCartItem) cartItem));
        }

        order.add("items", items);
        // Deliveries are added only when the first item has a shipping address; other items'
        // addresses are not checked.
        if (((CardCartItem) cartItems.get(0)).getShippingAddress() != null) {
            order.add("deliveries", buildDeliveryGroupJson(cartItems));
        }
        return order;
    }

    /**
     * Produces a single delivery holding every item's id, shipped to the first item's address with
     * the first item's charge; e.g. three card items give one entry with three ids.
     */
    private static JsonArray buildDeliveryGroupJson(@NonNull ArrayList<CartItem> plasticCartItems) {
        JsonArray deliveries = new JsonArray();
        JsonObject e = new JsonObject();
        JsonArray ids = new JsonArray();
        // Throws on an empty list at get(0); buildPlasticDeliveriesJson guards against that.
        for (CartItem item : plasticCartItems) {
            ids.add(item.id);
        }
        e.add("ids", ids);

        // ChargeItem of the first item only
        ChargeItem charge = ((CardCartItem) plasticCartItems.get(0)).getCharge();
        if (charge != null) {
            e.addProperty("method", charge.getId());
        }

        // cartItemJson on a CardCartItem yields the flat address fields used as "options".
        e.add("options", cartItemJson(plasticCartItems.get(0)));
        deliveries.add(e);
        return deliveries;
    }

    /**
     * An empty list gives an empty array. Otherwise it throws UnsupportedOperationException unless
     * CartItemUtils.hasOnlyPlasticItems holds for the list.
     */
    public static JsonArray buildPlasticDeliveriesJson(@NonNull ArrayList<CartItem> plasticCartItems) {
        // Empty input skips the type check and returns an empty array.
        if (plasticCartItems.size() != 0) {

            if (CartItemUtils.hasOnlyPlasticItems(plasticCartItems)) {
                return buildDeliveryGroupJson(plasticCartItems);
            } else {
                throw new UnsupportedOperationException("Only supports PlasticCartItems.");
            }
        }
        return new JsonArray();
    }

    /**
     * Create the delivery object: an email delivery for virtual items,
     * or the shipping address fields for card items.
     *
     * @return e the delivery option object for email or shipping
     */
    private static JsonElement cartItemJson(@NonNull CartItem cartItem) {
        // A VirtualCartItem yields a full delivery (ids, method, options); a CardCartItem yields
        // only the address fields, which callers nest under "options".
        JsonObject e = new JsonObject();

        if (cartItem instanceof VirtualCartItem) {
            JsonArray ids = new JsonArray();
            JsonObject options = new JsonObject();
            ids.add(cartItem.id);
            // The email value comes from giftCard.getCurrency(), the same source as
            // recipient_email in plasticItemJson.
            options.addProperty("email", ((VirtualCartItem) cartItem).giftCard.getCurrency());
            e.add("ids", ids);
            e.addProperty("method", "email");
            e.add("options", options);
        }

        // Throws NullPointerException if the card item has no shipping address;
        // buildPhysicalOrderJson checks this only for the first item.
        if (cartItem instanceof CardCartItem) {
            CardCartItem physicalItem = ((CardCartItem) cartItem);
            ShippingAddress shippingAddress = physicalItem.getShippingAddress();
            e.addProperty("recipient_name", shippingAddress.getName());
            e.addProperty("address1", shippingAddress.getAddress1());
            if (!TextUtils.isEmpty(shippingAddress.getAddress2())) {
                e.addProperty("address2", shippingAddress.getAddress2());
            }
            e.addProperty("city", shippingAddress.getCity());
            e.addProperty("region", shippingAddress.getState());
            e.addProperty("postal_code", shippingAddress.getZip());
        }

        return e;
    }

    /**
     * Serializes a VirtualCartItem into experience, customer_data, quantity 1 and external_id.
     */
    private static JsonElement plasticItemJson(@NonNull VirtualCartItem cartItem) {
        JsonObject e = new JsonObject();
        JsonObject experience = new JsonObject();
        JsonObject customerData = new JsonObject();
        GiftCard giftCard = cartItem.giftCard;
        // The experience id is taken from requestParams.region.
        experience.addProperty("id", cartItem.requestParams.region);
        experience.addProperty("category", "virtual");
        // Formats as "<category> <price>", e.g. category "Birthday" and price "50" give "Birthday
        // 50".
        customerData.addProperty("name", String.format("%1$s %2$s", giftCard.getCategory(), giftCard.getPrice()));
        customerData.addProperty("denomination", giftCard.getTitle());
        customerData.addProperty("recipient_email", giftCard.getCurrency());
        customerData.addProperty("message", giftCard.getSubtitle());
        // If both notes and sku are set, the sku block below overwrites design_type and design,
        // since Gson replaces an existing member with the same name.
        if (giftCard.getNotes() != null) {
            customerData.addProperty("design_type", "custom_image");
            customerData.addProperty("design", giftCard.getNotes());
        }

        if (giftCard.getSku() != null) {
            customerData.addProperty("design_type", "standard_video");
            customerData.addProperty("design", giftCard.getSku());
        }

        e.add("experience", experience);
        e.add("customer_data", customerData);
        // Each cart entry is always sent with quantity 1.
        e.addProperty("quantity", 1);

        // Set a unique value for the item ID and send it as the external ID.
        cartItem.id = UUID.randomUUID().toString();
        e.addProperty("external_id", cartItem.id);

        return e;
    }

    /**
     * Serializes a CardCartItem: card design, embossing, network and a nested carrier object with
     * its own experience, customer_data and quantity 1.
     */
    private static JsonElement physicalItemJson(@NonNull CardCartItem cartItem) {
        JsonObject experience = new JsonObject();
        JsonObject carrierObject = new JsonObject();
        JsonObject carrierExperience = new JsonObject();
        JsonObject carrierCustomer = new JsonObject();
        JsonObject customerData = new JsonObject();
        JsonObject e = new JsonObject();

        CacGift cacGift = cartItem.gift;

        customerData.addProperty("denomination", cacGift.denomination);
        // Empty or null emboss text is sent as "" so the key is always present.
        customerData.addProperty("name", TextUtils.isEmpty(cacGift.embossName) ? "" : cacGift.embossName);
        customerData.addProperty("emboss_message", TextUtils.isEmpty(cacGift.embossMessage) ? "" : cacGift.embossMessage);
        // Network defaults to "visa" when empty.
        customerData.addProperty("network", TextUtils.isEmpty(cacGift.network) ? "visa" : cacGift.network);

        // A positive predesignId selects the predesign experience; zero or negative falls back to
        // the standard create-a-card experience with its own design field.
        if (cacGift.predesignId > 0) {
            experience.addProperty("id", String.valueOf(cacGift.predesignId));
            experience.addProperty("category", "predesign");
        } else {
            experience.addProperty("id", "standard");
            experience.addProperty("category", "create-a-card");
            customerData.addProperty("design", TextUtils.isEmpty(cacGift.design) ? "" : cacGift.design);
        }

        // Without panel 3 the carrier is a paper carrier with from/message; otherwise a greeting
        // card carrying the panel3 image id and text.
        if (cacGift.isWithoutPanel3()) {
            carrierExperience.addProperty("id", "standard");
            carrierExperience.addProperty("category", "paper-carrier");
            carrierCustomer.addProperty("from", cacGift.carrierFrom);
            carrierCustomer.addProperty("message", TextUtils.isEmpty(cacGift.carrierMessage) ? "" : cacGift.carrierMessage);
        } else {
            carrierExperience.addProperty("id", cacGift.greetingDesignId);
            carrierExperience.addProperty("category", "standard-greeting-card");
            carrierCustomer.addProperty("panel3", cacGift.panel3ImageId);
            carrierCustomer.addProperty("panel3_text", cacGift.panel3Text);
        }
        carrierObject.add("experience", carrierExperience);
        carrierObject.add("customer_data", carrierCustomer);
        carrierObject.addProperty("quantity", 1);
        customerData.add("carrier", carrierObject);

        e.add("experience", experience);
        e.add("customer_data", customerData);
        e.addProperty("quantity", 1);
        // Set a unique value for the item ID and send it as the external ID.
        cartItem.id = UUID.randomUUID().toString();
        e.addProperty("external_id", cartItem.id);

        return e;
    }

}
