/*
 * Changes ModelRequest only by setting a retry policy when the request is built. Sending, parsing
 * and delivery are inherited unchanged.
 */
package com.altarix.android.network.requests;

import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.google.gson.Gson;

import java.util.HashMap;

/**
 * A ModelRequest with its own timeout and retry policy.
 */
public class PolicyRequest<T> extends ModelRequest<T> {

    public PolicyRequest(int method, String url, Class<T> type, String body, HashMap<String, String> headers,
                         Response.Listener<T> listener, Response.ErrorListener errorListener, Gson gson,
                         RetryPolicy retryPolicy) {
        super(method, url, type, body, headers, listener, errorListener, gson);
        // Runs after super, so it replaces the default policy that the Request constructor already
        // set.
        setRetryPolicy(retryPolicy);
    }
}
