/*
 * Application-wide singleton holding the cart contents and checkout state in memory: the list of
 * cart items plus the charges, shipping method, billing record, order and card data gathered
 * during checkout. Of this state, only the order id is persisted, under a fixed key in
 * PreferenceStore, and getSessionKey reads it back. clear wipes the in-memory state and that key
 * together. getCartJson serializes the items with a fingerprint taken from riskifiedInteractor,
 * and the shipping setters copy their values into each CardCartItem.
 */
package com.altarix.android.ui.cart;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.altarix.android.memory.PreferenceStore;
import com.altarix.android.network.cartjson.OrderJsonBuilder;
import com.altarix.android.network.checkout.model.ChargeItem;
import com.altarix.android.network.checkout.model.Discount;
import com.altarix.android.network.checkout.model.Order;
import com.altarix.android.network.checkout.model.OrderCharges;
import com.altarix.android.network.checkout.model.ShippingAddress;
import com.altarix.android.network.bus.request.TransactionRecord;
import com.altarix.android.network.fraud.RiskifiedInteractor;
import com.altarix.android.ui.cac.model.ItemList;
import com.altarix.android.ui.cac.model.TextFlag;
import com.altarix.android.ui.cart.model.CardCartItem;
import com.altarix.android.ui.cart.model.CartItem;
import com.altarix.android.ui.cart.model.VirtualCartItem;
import com.altarix.android.utils.CurrencyUtils;
import com.google.gson.Gson;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class ShoppingCart {
    /**
     * Preference key under which setRequest stores the order id and clear removes it.
     */
    private static final String SESSION_KEY = "s_k";

    @NonNull
    private ArrayList<CartItem> items = new ArrayList<>();

    private OrderCharges cartDetails;
    private ChargeItem shippingMethod;
    private TransactionRecord billingInfo = new TransactionRecord();
    private Order request;

    private ItemList cardModel;
    private Discount cardDetails;

    /**
     * These are field-injected after construction, so clear, setRequest, getSessionKey and
     * getCartJson cannot work until injection has run.
     */
    @Inject RiskifiedInteractor riskifiedInteractor;
    @Inject PreferenceStore memoryOperator;
    @Inject Gson gson;

    @Inject
    public ShoppingCart() {
    }

    @NonNull
    public ArrayList<CartItem> getItems() {
        return items;
    }

    public void addItem(@NonNull CartItem item) {
        this.items.add(item);
    }

    public void removeItem(int index) {
        // Out-of-range indexes are ignored silently: with 2 items, removeItem(2) and
        // removeItem(-1) both do nothing.
        if (index < getItemCount() && index >= 0) {
            items.remove(index);
        }
    }

    @Nullable
    public CartItem getItem(int index) {
        // Uses the same range check as removeItem but yields null, so callers must handle a
        // missing item.
        return (index < getItemCount() && index >= 0) ? items.get(index) : null;
    }

    public int getItemCount() {
        return items.size();
    }

    public boolean isEmpty(){
        return items.size()==0;
    }

    /**
     * Returns every field to its initial state and deletes the stored key, so getSessionKey
     * returns an empty string afterwards.
     */
    public void clear() {
        this.shippingMethod = null;
        this.cartDetails = null;
        this.cardModel = null;
        this.cardDetails = null;
        this.items = new ArrayList<>();
        this.billingInfo = new TransactionRecord();
        this.request = null;
        memoryOperator.remove(SESSION_KEY);
    }

    @Nullable
    public Order getRequest() {
        return this.request;
    }

    public void setRequest(@NonNull Order request) {
        this.request = request;
        // The order id goes to PreferenceStore, so the key outlives the in-memory request field.
        memoryOperator.putString(SESSION_KEY, request.getId());
    }

    @NonNull
    public String getSessionKey() {
        String key = memoryOperator.getString(SESSION_KEY);
        // A missing or empty stored value is normalized to an empty string, so callers never
        // receive null.
        return TextUtils.isEmpty(key) ? "" : key;
    }

    public @NonNull
    ArrayList<CardCartItem> getGiftCardItems() {
        ArrayList<CardCartItem> result = new ArrayList<>();

        if (items.size() > 0) {
            for (CartItem item : items) {
                if (CartItemUtils.isPlasticItem(item)) {
                    // The cast relies on isPlasticItem matching only CardCartItem instances.
                    result.add((CardCartItem) item);
                }
            }
        }

        return result;
    }

    @NonNull
    public ArrayList<VirtualCartItem> getVirtualItems() {
        ArrayList<VirtualCartItem> result = new ArrayList<>();

        if (items.size() > 0) {
            for (CartItem item : items) {
                if (CartItemUtils.isEGiftItem(item)) {
                    // The same assumption holds here: isEGiftItem must match only VirtualCartItem
                    // instances.
                    result.add((VirtualCartItem) item);
                }
            }
        }

        return result;
    }

    public @NonNull String getCartJson() {
        String fp = riskifiedInteractor.getFingerprint();

        // A fingerprint is generated only when none exists yet. It is then read again, so the JSON
        // carries whatever value the interactor now holds.
        if (CurrencyUtils.isNullOrEmpty(fp)) {
            riskifiedInteractor.generateFingerprint();
            fp = riskifiedInteractor.getFingerprint();
        }

        return gson.toJson(OrderJsonBuilder.buildOrderJson(items, fp));
    }

    public void setShippingAddress(@NonNull ShippingAddress address) {
        // Only CardCartItem entries receive the address. Items added afterwards are not updated,
        // so the address must be set again once the item list has changed.
        for (CartItem item : items) {
            if (item instanceof CardCartItem) {
                ((CardCartItem) item).setShippingAddress(address);
            }
        }
    }

    public void setCartDetails(@NonNull OrderCharges cartDetails) {
        this.cartDetails = cartDetails;
    }

    @Nullable
    public OrderCharges getCartDetails() {
        return cartDetails;
    }

    public ChargeItem getShippingMethod() {
        return shippingMethod;
    }

    public void setShippingMethod(@NonNull ChargeItem shippingMethod) {
        // The method is kept for getShippingMethod and also copied into the existing card items.
        // As with the address, items added later do not receive it.
        this.shippingMethod = shippingMethod;
        for (CartItem item : items) {
            if (item instanceof CardCartItem) {
                ((CardCartItem) item).setShippingMethod(shippingMethod);
            }
        }
    }

    public void setCardModel(@NonNull ItemList cardModel) {
        this.cardModel = cardModel;
    }

    @Nullable
    public ItemList getCardModel() {
        return cardModel;
    }

    public @NonNull TransactionRecord getBillingInfo() {
        return billingInfo;
    }

    public void setBillingInfo(@NonNull TransactionRecord info) {
        this.billingInfo = info;
    }

    @Nullable
    public Discount getCardDetails() {
        return cardDetails;
    }

    public void setCardDetails(@Nullable Discount cardDetails) {
        this.cardDetails = cardDetails;
    }

    public boolean hasFinishedItems() {
        // A missing model, a missing list and an empty list all count as nothing finished.
        if (cardModel == null || cardModel.getItems() == null || cardModel.getItems().size() <= 0) {
            return false;
        }

        // True as soon as any single TextFlag is flagged.
        for (TextFlag item : cardModel.getItems()) {
            if (item.isFlagged()) {
                return true;
            }
        }

        return false;
    }


}
