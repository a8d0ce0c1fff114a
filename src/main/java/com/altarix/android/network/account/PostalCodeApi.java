/*
 * Looks up postal-code details and the physical delivery methods for a submission. Both are
 * authenticated GETs, so each needs a stored session and may wait for a token refresh.
 */
package com.altarix.android.network.account;

import android.support.annotation.NonNull;

import com.android.volley.Request.Method;
import com.altarix.android.network.checkout.model.ChargeItemList;
import com.altarix.android.network.bus.request.Address;

import java.util.Locale;

public class PostalCodeApi {

    private final ApiRequester dispatcher;

    public PostalCodeApi(ApiRequester dispatcher) {
        this.dispatcher = dispatcher;
    }


    public void getPostalCodeDetails(@NonNull String code) {
        String address = "https://www.vendor.example/api/postal-codes/%s/details";
        // code fills %s under Locale.US, so "12345" gives .../postal-codes/12345/details, parsed
        // as Address.
        dispatcher.sendAuthenticated(String.format(Locale.US, address, code), null, Address.class, Method.GET);
    }


    public void getPhysicalDeliveryMethods(@NonNull String submission) {
        String address = String.format(Locale.US, "https://www.vendor.example/api/submissions/%s/physical-delivery-methods", submission);
        dispatcher.sendAuthenticated(address, null, ChargeItemList.class, Method.GET);
    }
}
