/*
 * Sends image requests without authentication: a GET for the public matches of an image id, and
 * POSTs to the images endpoint. Results come back as RangeFlag or ProfileInfo events.
 */
package com.altarix.android.network.account;

import com.android.volley.Request;
import com.android.volley.Request.Method;
import com.altarix.android.network.bus.request.ProfileInfo;
import com.altarix.android.ui.cac.model.RangeFlag;

public class ImageApi {

    private final ApiRequester dispatcher;

    public ImageApi(ApiRequester dispatcher) {
        this.dispatcher = dispatcher;
    }


    public void getPublicMatches(String id) {
        String address = String.format("https://www.vendor.example/api/images/%s/public-matches", id);
        dispatcher.sendRequest(address, null, RangeFlag.class, Method.GET);
    }


    public void postImage(String body) {
        String address = "https://www.vendor.example/api/images";
        Class clazz = ProfileInfo.class;
        int method = Request.Method.POST;
        dispatcher.sendRequest(address, body, clazz, method);
    }


    public void uploadImage(String path) {
        String address = "https://www.vendor.example/api/images";
        Class clazz = ProfileInfo.class;
        int method = Method.POST;
        // Sends the same request as postImage: the path string itself is the POST body, and no
        // file is read here.
        dispatcher.sendRequest(address, path, clazz, method);

    }
}
