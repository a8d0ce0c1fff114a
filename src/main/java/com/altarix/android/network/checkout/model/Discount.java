/*
 * Carries either side of a discount code check: the code sent in the request, or the applicability
 * and amount read from the response. Each constructor fills only its own side and leaves the other
 * fields null or false.
 */
package com.altarix.android.network.checkout.model;

import android.support.annotation.Nullable;

import com.altarix.android.network.responses.NetworkResponse;

import java.math.BigDecimal;

/**
 * Encapsulates discount information.
 */

public class Discount extends NetworkResponse {

    //Request
    private String code;

    //Response
    private boolean applicable;
    private BigDecimal amount;

    public Discount(final String code) {
        this.code = code;
    }

    public Discount(final boolean applicable, final BigDecimal amount) {
        this.applicable = applicable;
        this.amount = amount;
    }

    @Nullable
    public String getCode() {
        return code;
    }

    public boolean isApplicable() {
        return applicable;
    }

    @Nullable
    public BigDecimal getAmount() {
        return amount;
    }
}
