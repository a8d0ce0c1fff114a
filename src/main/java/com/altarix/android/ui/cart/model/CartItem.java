package com.altarix.android.ui.cart.model;

import java.math.BigDecimal;

/**
 * An item in the shopping cart. The id is the external id the item was last sent under in an
 * order.
 */
public abstract class CartItem {
    public String id;

    /**
     * An item built from nothing, which the cart refuses.
     */
    public abstract boolean isInvalid();

    public abstract BigDecimal getAmount();

    public abstract String getRecipientName();

    public abstract String getImageUrl();
}
