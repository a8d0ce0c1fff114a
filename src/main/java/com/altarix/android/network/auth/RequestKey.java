package com.altarix.android.network.auth;

import java.util.Objects;

/**
 * One call held back while the token is refreshed: its URL (name), body (tag), reply type and
 * method (code). Two keys with the same four values are the same call.
 */
public final class RequestKey {
    public final String name;
    public final String tag;
    public final Class type;
    public final int code;

    public RequestKey(String address, String body, Class type, int code) {
        this.name = address;
        this.tag = body;
        this.type = type;
        this.code = code;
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
        return code == other.code && Objects.equals(name, other.name) && Objects.equals(tag, other.tag)
                && Objects.equals(type, other.type);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, tag, type, code);
    }
}
