/*
 * Loads card design data without authentication: a fixed virtual-designs list, design pages by
 * full URL, and a language check on text. Each call goes through ApiRequester.sendRequest, so no
 * session or token refresh is involved, and failures post ApiError.
 */
package com.altarix.android.network.account;

import com.android.volley.Request.Method;
import com.altarix.android.network.entities.MerchantArray;
import com.altarix.android.network.entities.MerchantPage;
import com.altarix.android.network.entities.RequestParams;
import com.altarix.android.ui.cac.model.Recipient;

public class DesignApi {

    private final ApiRequester dispatcher;

    public DesignApi(ApiRequester dispatcher) {
        this.dispatcher = dispatcher;
    }


    public void getVirtualDesigns() {
        String address = "https://www.vendor.example/api/shopping-experiences/categories/virtual/designs/";
        Class clazz = MerchantArray.class;
        int method = Method.GET;
        dispatcher.sendRequest(address, null, clazz, method);
    }


    public void getVirtualDesign(String url) {
        // url is the whole address, and the reply is parsed as the same MerchantArray as
        // getVirtualDesigns.
        dispatcher.sendRequest(url, null, MerchantArray.class, Method.GET);
    }


    public void getDesignOptions(String url) {
        dispatcher.sendRequest(url, null, MerchantPage.class, Method.GET);
    }


    public void getDesignDetails(String url) {
        dispatcher.sendRequest(url, null, RequestParams.class, Method.GET);
    }


    public void checkLanguage(String text) {
        // text becomes the POST body exactly as given.
        dispatcher.sendRequest("https://www.vendor.example/api/language-checks", text,
                                          Recipient.class, Method.POST);
    }

}
