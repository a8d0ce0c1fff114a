/*
 * Builds account and payment-method endpoint URLs by inserting ids into fixed format strings, with
 * no shared state.
 */
package com.altarix.android.ui.profile;

import android.support.annotation.NonNull;

public class AccountUrls {
    @NonNull
    public static String accountUrl(@NonNull String test) {
        return String.format("https://www.shop.example/api/accounts/%s", test);
    }

    public static String paymentMethodsUrl(@NonNull String test) {
        return String.format("https://www.shop.example/api/accounts/%s/payment_methods", test);
    }

    public static String paymentMethodUrl(String accntUrl, String paymentId) {
        // The first argument fills the account segment and the second fills the payment-method
        // segment.
        return String.format("https://www.shop.example/api/accounts/%1$s/payment_methods/%2$s", accntUrl, paymentId);
    }
}
