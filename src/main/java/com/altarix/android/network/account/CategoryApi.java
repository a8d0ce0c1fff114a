/*
 * Fetches the shopping-experience category list with an unauthenticated GET through
 * ApiRequester.sendRequest. The result arrives later as an ExperiencesEvent, or as an ApiError on
 * failure.
 */
package com.altarix.android.network.account;

import com.android.volley.Request;
import com.altarix.android.network.shopping.model.ExperiencesEvent;

public final class CategoryApi {

    private final ApiRequester dispatcher;

    public CategoryApi(ApiRequester dispatcher) {
        this.dispatcher = dispatcher;
    }


    public void getCategories() {
        String address = "https://www.vendor.example/api/shopping-experiences/categories/";
        Class clazz = ExperiencesEvent.class;
        int method = Request.Method.GET;
        dispatcher.sendRequest(address, null, clazz, method);
    }

}
