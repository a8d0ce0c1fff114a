package com.altarix.android.network.auth;

import java.util.Objects;

/**
 * One call held back while the token is refreshed: its URL, body, reply type and method. Two keys
 * with the same four values are the same call.
 */
public final class RequestKey {
    public final String url;
    public final String body;
    public final Class type;
    public final int method;

    public RequestKey(String address, String body, Class type, int method) {
        this.url = address;
        this.body = body;
        this.type = type;
        this.method = method;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RequestKey)) {
            return false;
        }
        RequestKey other = (RequestKey) o;
        return method == other.method && Objects.equals(url, other.url) && Objects.equals(body, other.body)
                && Objects.equals(type, other.type);
    }

    @Override
    public int hashCode() {
        return Objects.hash(url, body, type, method);
    }
}
