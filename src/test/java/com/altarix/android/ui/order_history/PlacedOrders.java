/*
 * Places paid orders for the CheckoutScreens member by calling the backend's HTTP API directly. It
 * logs in for a bearer token, then for each order creates a submission from a one-item cart and
 * posts a card payment to that submission's orders. Requests and replies are JSON, handled with
 * Gson and JsonParser, and the payment body is serialized through CreditCardPaymentSerializer.
 */
package com.altarix.android.ui.order_history;

import com.altarix.android.network.cartjson.CreditCardPaymentSerializer;
import com.altarix.android.network.cartjson.OrderJsonBuilder;
import com.altarix.android.network.checkout.model.CreditCardPayment;
import com.altarix.android.ui.cart.CheckoutScreens;
import com.altarix.android.ui.cart.model.CartItem;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;

import backend.BackendServer;

/**
 * Orders of the member CheckoutScreens signs in, placed at the replacement backend with the bodies the app sends at
 * checkout (the cart's OrderJsonBuilder, the billing screen's new-card payment), short of driving the checkout screens.
 */
public final class PlacedOrders {
    /**
     * Registers CreditCardPaymentSerializer, so the payment body takes that serializer's layout
     * rather than Gson's default field-by-field output.
     */
    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(CreditCardPayment.class, new CreditCardPaymentSerializer()).create();

    private PlacedOrders() {
    }

    /** Places this many paid orders, each of one $25 eGift (CheckoutScreens.eGift). */
    public static void place(BackendServer server, int count) throws IOException {
        // Payments are switched to accepted first, so each order posted below is paid and later
        // shows as Completed.
        server.setPaymentsAccepted(true);
        // The token is the id inside the login reply's access_token object; the password must
        // match the one the member was created with.
        String token = call(server, "POST", "/api/accounts/logins",
                "{\"email\":\"" + CheckoutScreens.EMAIL + "\",\"password\":\"Secret#123\"}", null)
                .getAsJsonObject("access_token").get("id").getAsString();
        // The payment body is built once and sent unchanged with every order.
        String payment = GSON.toJson(new CreditCardPayment("4111111111111111", "123", "04", "2039", "visa",
                "Ann", "Lee", "1 Main St", "", "New York", "NY", "10001", "5551234567"));
        for (int i = 0; i < count; i++) {
            // Each order gets a new mutable ArrayList, the type buildOrderJson takes, holding one
            // eGift.
            ArrayList<CartItem> cart = new ArrayList<>(Collections.singletonList(CheckoutScreens.eGift()));
            // The id in the submission's reply forms the path that the order and its payment are
            // posted to.
            String submission = call(server, "POST", "/api/submissions",
                    OrderJsonBuilder.buildOrderJson(cart, null).toString(), token).get("id").getAsString();
            call(server, "POST", "/api/submissions/" + submission + "/orders", payment, token);
        }
    }

    /** An authenticated JSON call, as the app's requests are sent. */
    public static JsonObject call(BackendServer server, String method, String path, String body, String token) throws IOException {
        // Sends the request and parses the reply as a JSON object; a body is written only when one
        // is given, and the bearer header only with a token. getInputStream throws an IOException
        // on an error status, so a rejected call fails the test instead of returning.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Accept", "application/json");
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }
}
