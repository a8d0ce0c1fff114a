/*
 * Fetches catalog, design, greeting-card and standard-message data, and posts text for previews or
 * language checks, all without authentication through ApiRequester.sendRequest. Several methods
 * take a full address from the caller instead of building one. Replies arrive later as events of
 * the class passed with each call, or as ApiError on failure.
 */
package com.altarix.android.network.account;

import android.support.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.Request.Method;
import com.altarix.android.network.bus.request.ContactInfo;
import com.altarix.android.network.bus.request.TagList;
import com.altarix.android.ui.cac.model.CardPage;
import com.altarix.android.ui.cac.model.CategoryList;
import com.altarix.android.ui.cac.model.DesignList;
import com.altarix.android.ui.cac.model.Recipient;
import com.altarix.android.ui.cac.model.ValueList;
import com.altarix.android.ui.cac.support.CacJsonFormatter;

import org.json.JSONObject;

public class ShoppingApi {

    private final ApiRequester dispatcher;

    public ShoppingApi(ApiRequester dispatcher) {
        this.dispatcher = dispatcher;
    }


    public void getCatalog(String address) {
        // getCatalog and searchDesigns both yield CardPage, so subscribers see one event type for
        // browsing and for search.
        dispatcher.sendRequest(address, null, CardPage.class, Method.GET);
    }


    public void getCarrierFees() {
        // A fixed URL with the action in its query string; the reply is parsed as ContactInfo.
        dispatcher.sendRequest("https://www.vendor.example/api/cac_api.php?action=getCarrierFees", null, ContactInfo.class,
                Request.Method.GET);
    }


    public void getCatalogPage(String url) {
        dispatcher.sendRequest(url, null, CategoryList.class, Method.GET);
    }


    /**
     * CacJsonFormatter builds the JSON body from both arguments, and neither may be null.
     */
    public void searchDesigns(@NonNull String label, @NonNull String excluded) {
        String url = "https://www.vendor.example/api/shopping-experiences/categories/predesign/searches";
        Class clazz = CardPage.class;
        String body = CacJsonFormatter.format(label, excluded);
        int method = Request.Method.POST;
        dispatcher.sendRequest(url, body, clazz, method);
    }


    public void getStandardGreetingCards() {
        // The address is split only for line length and has no parameters.
        String address = "https://www.vendor.example/api/shopping-experiences/catalogs"
                         + "/default/categories/standard-greeting-card/categories";
        Class clazz = DesignList.class;
        int method = Request.Method.GET;
        dispatcher.sendRequest(address, null, clazz, method);
    }


    public void postText(@NonNull String address, @NonNull String text) {
        // text is escaped as a JSON string, so "hi" gives {"text":"hi"}.
        String body = String.format("{\"text\":%s}", JSONObject.quote(text));
        Class clazz = ValueList.class;
        int method = Method.POST;
        // address comes from the caller, and the escaped body is sent as built.
        dispatcher.sendRequest(address, body, clazz, method);
    }


    public void getStandardMessages() {
        String url = "https://www.vendor.example/api/shopping-experiences/standard-messages";
        Class clazz = TagList.class;
        int method = Request.Method.GET;
        dispatcher.sendRequest(url, null, clazz, method);
    }


    public void getMessage(String address) {
        // getMessage and getMessageDetail send identical requests for a given address.
        dispatcher.sendRequest(address, null, ValueList.class, Method.GET);
    }


    public void getMessageDetail(String url) {
        dispatcher.sendRequest(url, null, ValueList.class, Method.GET);
    }


    public void checkLanguage(String text) {
        // Same request as DesignApi.checkLanguage: the raw text is the POST body, parsed as
        // Recipient.
        dispatcher.sendRequest("https://www.vendor.example/api/language-checks", text,
                                          Recipient.class, Request.Method.POST);
    }
}
