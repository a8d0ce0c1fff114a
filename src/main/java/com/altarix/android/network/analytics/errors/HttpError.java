/*
 * Holds an HTTP status code and the path part of the request URL, and renders both as one string
 * for analytics exception reports.
 */
package com.altarix.android.network.analytics.errors;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HttpError {

    public static final String tag = HttpError.class.getSimpleName();
    public String url;
    private int statusCode;

    public HttpError(String url, int statusCode) {
        this.url = extractPath(url);
        this.statusCode = statusCode;
    }

    // keeps the part of the url after the host
    private String extractPath(String url) {
        // Group 1 is everything after the host. An address ending in /designs?page=2 after its
        // host gives /designs?page=2. An uppercase scheme or a missing :// gives null.
        Pattern pattern = Pattern.compile("^[a-z]+://[^/?#]*(.*)");
        Matcher matcher = pattern.matcher(url);
        return matcher.find() ? matcher.group(1) : null;
    }

    @Override
    public String toString() {
        return "status: " + statusCode + "_url:" + url;
    }
}
