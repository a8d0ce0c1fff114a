/*
 * Breakdown of an order's charges into value load, processing, shipping and promo code discount,
 * as parsed by OrderDeserializer from "charge_totals"; every field is final.
 */
package com.altarix.android.network.checkout.model;

import android.support.annotation.NonNull;

import java.math.BigDecimal;

/**
 * Model class representing the charge totals of an order.
 */

public class ChargeTotals {

    @NonNull
    private final BigDecimal valueLoad;

    @NonNull
    private final BigDecimal processing;

    @NonNull
    private final BigDecimal shipping;

    /**
     * This is not part of getTotal; in this class it is read only by toString.
     */
    @NonNull
    private final BigDecimal promoCodeDiscount;

    public ChargeTotals(@NonNull final BigDecimal valueLoad,
                        @NonNull final BigDecimal processing,
                        @NonNull final BigDecimal shipping,
                        @NonNull final BigDecimal promoCodeDiscount) {
        this.valueLoad = valueLoad;
        this.processing = processing;
        this.shipping = shipping;
        this.promoCodeDiscount = promoCodeDiscount;
    }

    @NonNull
    public BigDecimal getValueLoad() {
        return valueLoad;
    }

    @NonNull
    public BigDecimal getProcessing() {
        return processing;
    }

    @NonNull
    public BigDecimal getShipping() {
        return shipping;
    }

    /**
     * Sum of value load, processing and shipping.
     */
    @NonNull
    public BigDecimal getTotal() {
        // BigDecimal addition is exact and keeps the larger scale, so 20 + 1.5 + 4.99 gives 26.49;
        // the promo code discount is not subtracted here.
        return valueLoad.add(processing.add(shipping));
    }

    @Override
    public String toString() {
        // Lists all four amounts, including promoCodeDiscount.
        return "ChargeTotals{"
                + "valueLoad=" + valueLoad
                + ", processing=" + processing
                + ", shipping=" + shipping
                + ", promoCodeDiscount=" + promoCodeDiscount + '}';
    }
}
