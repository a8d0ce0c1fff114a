/*
 * Line item of an order with an id, label, amount, category, description and image URL, all final.
 * The amount is taken as a float and stored as a BigDecimal, which ChargeItemList.formatLines
 * turns into display text.
 */
package com.altarix.android.network.checkout.model;

import android.support.annotation.NonNull;

import java.math.BigDecimal;

/**
 * Represents a line item in an order, with a label and an amount.
 */

public class ChargeItem {

    @NonNull
    private final String id;

    @NonNull
    private final String label;

    @NonNull
    private final BigDecimal amount;

    @NonNull
    private final String category;

    @NonNull
    private final String description;

    @NonNull
    private final String imageUrl;

    public ChargeItem(@NonNull final String id,
                      @NonNull final String label,
                      final float amount,
                      @NonNull final String category,
                      @NonNull final String description,
                      @NonNull final String imageUrl) {
        this.id = id;
        this.label = label;
        // Float.toString gives the shortest decimal that round-trips the float, so 19.99f becomes
        // 19.99; passing the float to new BigDecimal directly would keep its full binary expansion
        // with many extra digits.
        this.amount = new BigDecimal(Float.toString(amount));
        this.category = category;
        this.description = description;
        this.imageUrl = imageUrl;
    }

    @NonNull
    public String getId() {
        return id;
    }

    @NonNull
    public String getLabel() {
        return label;
    }

    @NonNull
    public BigDecimal getAmount() {
        return amount;
    }

    @NonNull
    public String getCategory() {
        return category;
    }

    @NonNull
    public String getDescription() {
        return description;
    }
}
