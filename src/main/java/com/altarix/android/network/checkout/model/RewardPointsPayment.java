/*
 * Payment of reward points, typed "reward_points", wrapping a TransactionRecord whose amount the
 * serializers send with its decimal point moved two places left.
 */
package com.altarix.android.network.checkout.model;

import android.support.annotation.NonNull;

import com.altarix.android.network.bus.request.TransactionRecord;

public class RewardPointsPayment extends Payment {

    private final TransactionRecord points;

    public RewardPointsPayment(@NonNull final TransactionRecord points) {
        super("reward_points");
        this.points = points;
    }

    public TransactionRecord getPoints() {
        return points;
    }
}
