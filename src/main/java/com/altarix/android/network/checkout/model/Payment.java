/*
 * Common base for payments: a fixed type string set by each subclass constructor, plus an optional
 * reward points payment attached later. The serializers write the type into the request and check
 * getAdditionalPayment() for null before adding a points entry.
 */
package com.altarix.android.network.checkout.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.altarix.android.network.responses.NetworkResponse;

/**
 * Base class for a payment.
 */

public abstract class Payment extends NetworkResponse {

    private final String type;

    private RewardPointsPayment additionalPayment;

    public Payment(final String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    @Nullable
    public RewardPointsPayment getAdditionalPayment() {
        return additionalPayment;
    }

    public void setAdditionalPayment(@NonNull final RewardPointsPayment additionalPayment) {
        this.additionalPayment = additionalPayment;
    }
}
