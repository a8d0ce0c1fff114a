/*
 * Payment with a saved card, identified by its id and sent with a cvn, typed "saved_credit_card".
 * The second constructor also attaches the given TransactionRecord as a RewardPointsPayment, which
 * SavedCreditCardSerializer sends only when the record's isPositive() is true.
 */
package com.altarix.android.network.checkout.model;

import android.support.annotation.NonNull;

import com.altarix.android.network.bus.request.TransactionRecord;

/**
 * Represents a saved credit card payment method.
 */

public class SavedCreditCardPayment extends Payment {

    @NonNull
    private final String savedCardId;

    @NonNull
    private final String cvn;

    /**
     * Leaves the additional payment null, so no "additional_payments" array is sent.
     */
    public SavedCreditCardPayment(@NonNull final String savedCardId,
                                  @NonNull final String cvn) {
        super("saved_credit_card");
        this.savedCardId = savedCardId;
        this.cvn = cvn;
    }

    public SavedCreditCardPayment(@NonNull final String savedCardId,
                                  @NonNull final String cvn,
                                  @NonNull final TransactionRecord transactionRecord) {

        super("saved_credit_card");
        this.savedCardId = savedCardId;
        this.cvn = cvn;
        // The super call has already run, so the inherited setter can attach the points payment
        // here.
        RewardPointsPayment rewardPointsPayment = new RewardPointsPayment(transactionRecord);
        setAdditionalPayment(rewardPointsPayment);
    }

    @NonNull
    public String getSavedCardId() {
        return savedCardId;
    }

    @NonNull
    public String getCvn() {
        return cvn;
    }
}
