/*
 * Sends a request with an optional JSON body and hands the reply body to the listener as decoded
 * text, without parsing it. The five-argument constructor is the form without a body and delegates
 * to the six-argument one with a null body. Headers, content type and body handling match
 * ModelRequest.
 */
package com.altarix.android.network.requests;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * A request whose reply is handed on as text. Headers may be null.
 */
public class RawRequest extends Request<String> {

    private final String body;
    /**
     * May be null. getHeaders then returns an empty map.
     */
    private final HashMap<String, String> headers;
    private final Response.Listener<String> listener;

    public RawRequest(int method, String url, String body, Response.Listener<String> listener,
                      Response.ErrorListener errorListener, HashMap<String, String> headers) {
        super(method, url, errorListener);
        this.body = body;
        this.headers = headers;
        this.listener = listener;
    }

    public RawRequest(int method, String url, Response.Listener<String> listener,
                      Response.ErrorListener errorListener, HashMap<String, String> headers) {
        // Passes a null body, so getBody returns null for this form.
        this(method, url, null, listener, errorListener, headers);
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers == null ? new HashMap<>() : headers;
    }

    @Override
    public String getBodyContentType() {
        // Declared even when there is no body.
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        // A null body yields null rather than an empty array.
        return body == null ? null : body.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        // Uses the charset from the reply's Content-Type, or UTF-8 when none is named. The text is
        // neither checked nor parsed, so any body counts as a success.
        String text = new String(response.data,
                Charset.forName(HttpHeaderParser.parseCharset(response.headers, "UTF-8")));
        // The cache headers parsed from the reply go with the text so Volley can cache it.
        return Response.success(text, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        // Gets the decoded text unchanged, including an empty string for an empty body.
        listener.onResponse(response);
    }
}
