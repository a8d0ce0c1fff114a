/*
 * Carries a typed JSON call through Volley. The constructor keeps the body, headers, Gson and
 * listener. Volley reads the headers and body when it sends the request, then parses the reply
 * with parseNetworkResponse on its worker thread. Only a parsed success reaches deliverResponse
 * and the listener; any failure while decoding or parsing becomes an error for the error listener.
 */
package com.altarix.android.network.requests;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * A JSON request whose reply is parsed by Gson into the given type. The body is sent as given,
 * as UTF-8 JSON.
 */
public class ModelRequest<T> extends Request<T> {

    private final Class<T> type;
    private final String body;
    /**
     * May be null. getHeaders then returns an empty map.
     */
    private final HashMap<String, String> headers;
    private final Response.Listener<T> listener;
    private final Gson gson;

    public ModelRequest(int method, String url, Class<T> type, String body, HashMap<String, String> headers,
                        Response.Listener<T> listener, Response.ErrorListener errorListener, Gson gson) {
        super(method, url, errorListener);
        this.type = type;
        this.body = body;
        this.headers = headers;
        this.listener = listener;
        this.gson = gson;
    }

    @Override
    public Map<String, String> getHeaders() {
        // When a map was given, the caller's own map is returned rather than a copy.
        return headers == null ? new HashMap<>() : headers;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        // A null body yields null rather than an empty array.
        return body == null ? null : body.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * A reply that does not parse into the type is a ParseError, so it reaches the error listener.
     */
    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // Decodes with the charset named in the reply's Content-Type, or with UTF-8 when none
            // is named.
            String json = new String(response.data,
                    Charset.forName(HttpHeaderParser.parseCharset(response.headers, "UTF-8")));
            // The cache headers parsed from the reply go with the result so Volley can cache it.
            return Response.success(gson.fromJson(json, type), HttpHeaderParser.parseCacheHeaders(response));
        } catch (RuntimeException e) {
            // Catches Gson's syntax errors and also an unknown charset name thrown by
            // Charset.forName, since both are RuntimeExceptions.
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        // Receives whatever Gson returned, which can be null for a JSON null reply.
        listener.onResponse(response);
    }
}
