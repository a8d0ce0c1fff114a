/*
 * Computes the fee added to a gift's denomination: 1 below 10 and above 500, and 1 plus a tier
 * surcharge in between. CacModel.createCartItem adds it to the denomination.
 */
package com.altarix.android.ui.cac.support;

import android.support.annotation.NonNull;

import com.altarix.android.utils.CurrencyUtils;

import java.math.BigDecimal;

public class CacPricing {
    @NonNull
    public static BigDecimal applyFee(@NonNull BigDecimal price) {
        BigDecimal result;
        BigDecimal fee = new BigDecimal(1.0f);
        // Tiers are compared as floats; e.g. 50 gives 1 + 3.95, 300 gives 1 + 6.95, and 600 gives
        // 1.
        float amount = price.floatValue();

        if (amount < 10.0f) {
            result = fee;
        } else if (amount <= 74.99f) {
            // The sum goes through formatFloat text and is then read back into a BigDecimal.
            result = new BigDecimal(CurrencyUtils.formatFloat(1.0f + 3.95f));
        } else if (amount <= 149.99f) {
            result = new BigDecimal(CurrencyUtils.formatFloat(1.0f + 4.95f));
        } else if (amount <= 249.99f) {
            result = new BigDecimal(CurrencyUtils.formatFloat(1.0f + 5.95f));
        } else if (amount <= 349.99f) {
            result = new BigDecimal(CurrencyUtils.formatFloat(1.0f + 6.95f));
        } else if (amount <= 500) {
            result = new BigDecimal(CurrencyUtils.formatFloat(1.0f + 7.95f));
        } else {
            result = fee;
        }

        return result;
    }

}
