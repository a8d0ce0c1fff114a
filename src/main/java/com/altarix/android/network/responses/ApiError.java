package com.altarix.android.network.responses;

import com.android.volley.VolleyError;

/**
 * A failed request. Listeners tell errors apart by getMessage, which is the request URL.
 */
public class ApiError extends NetworkResponse {
    private final String url;
    private final VolleyError volleyError;

    public ApiError(String url, VolleyError volleyError) {
        this.url = url;
        this.volleyError = volleyError;
    }

    public String getMessage() {
        return url;
    }

    public VolleyError getVolleyError() {
        return volleyError;
    }
}
