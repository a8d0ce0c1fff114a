package com.altarix.android.network.responses;

/**
 * Success of a request whose reply body is ignored; the detail is the request URL.
 */
public class DetailResponse extends NetworkResponse {
    private final String detail;

    public DetailResponse(String detail) {
        this.detail = detail;
    }

    public String getDetail() {
        return detail;
    }
}
