/*
 * Drives a checkout submission through authenticated calls: creating it, reading it, attaching
 * orders, promotions and deliveries, fetching terms, deleting it, and validating a cart. Each call
 * goes to ApiRequester.sendAuthenticated, so with no stored session it posts SessionExpiredEvent
 * instead of sending, and with an expired access token it waits for a refresh first. Most URLs put
 * the submission id into a %s slot; two come from ApiUrls.
 */
package com.altarix.android.network.account;

import android.support.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.Request.Method;
import com.altarix.android.network.ApiUrls;
import com.altarix.android.network.checkout.Checkout;
import com.altarix.android.network.checkout.model.ChargeId;
import com.altarix.android.network.checkout.model.Discount;
import com.altarix.android.network.checkout.model.Order;
import com.altarix.android.network.checkout.model.OrderCharges;
import com.altarix.android.network.checkout.model.OrderResult;
import com.altarix.android.ui.cac.model.ItemList;

import java.util.Locale;

public class SubmissionApi {

    private final ApiRequester dispatcher;

    public SubmissionApi(ApiRequester dispatcher) {
        this.dispatcher = dispatcher;
    }


    public void createSubmission(@NonNull String body) {
        String url = "https://www.vendor.example/api/submissions";
        Class clazz = Order.class;
        int method = Request.Method.POST;
        // The reply is parsed as Order, the same class createDelivery uses.
        dispatcher.sendAuthenticated(url, body, clazz, method);

    }


    public void getSubmissionResource(@NonNull String submission) {
        dispatcher.sendAuthenticated(
                ApiUrls.submissionUrl(submission),
                null,
                OrderResult.class,
                Request.Method.GET);
    }


    public void createOrder(@NonNull String submission, @NonNull String body) {
        String url = "https://www.vendor.example/api/submissions/%s/orders";
        // submission "s1" gives .../submissions/s1/orders.
        dispatcher.sendAuthenticated(String.format(url, submission), body, ChargeId.class,
                                              Request.Method.POST);
    }


    public void applyPromotion(@NonNull String submission, @NonNull String body) {
        dispatcher.sendAuthenticated(
                ApiUrls.submissionPromotionUrl(submission), body, Discount.class, Method.PUT);
    }


    public void createDelivery(@NonNull String submission, @NonNull String body) {
        String url = "https://www.vendor.example/api/submissions/%s/deliveries";
        int method = Request.Method.PUT;
        // createDelivery and updateDelivery both PUT to the same deliveries URL and differ only in
        // result class (Order versus OrderCharges), so a cancel by URL tag would match either.
        dispatcher.sendAuthenticated(String.format(url, submission), body, Order.class, method);
    }


    public void updateDelivery(@NonNull String submission, @NonNull String body) {
        String url = "https://www.vendor.example/api/submissions/%s/deliveries";
        dispatcher.sendAuthenticated(String.format(url, submission), body, OrderCharges.class,
                                              Method.PUT);
    }


    public void getTerms(@NonNull String submission) {
        String url = "https://www.vendor.example/api/submissions/%s/terms";
        // Formatted under Locale.US, and the reply is parsed as ItemList.
        dispatcher.sendAuthenticated(
                String.format(Locale.US, url, submission), null, ItemList.class, Method.GET);
    }


    public void deleteSubmission(@NonNull String submission) {
        String address = "https://www.vendor.example/api/submissions/%s";
        Class clazz = Checkout.class;
        int method = Request.Method.DELETE;
        // A DELETE that has a result class, so the reply is parsed as Checkout instead of
        // producing a DetailResponse.
        dispatcher.sendAuthenticated(
                String.format(address, submission), null, clazz, method);
    }


    public void validateCart(@NonNull String body) {
        String url = "https://www.vendor.example/api/carts/validations";
        // A null class makes this a RawRequest whose success posts DetailResponse(url).
        dispatcher.sendAuthenticated(url, body, null, Request.Method.POST);
    }

}
