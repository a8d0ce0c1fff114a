package com.altarix.android.network.auth;

import com.altarix.android.utils.DateUtils;
import com.google.gson.JsonObject;

import java.util.HashMap;

/**
 * Request headers and the token refresh body. Authenticated calls carry the access token as a
 * bearer token in the Authorization header.
 */
public final class AuthHeaders {

    private AuthHeaders() {
    }

    /**
     * Only asks for JSON; for calls that send no body.
     */
    public static HashMap<String, String> createBaseHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        return headers;
    }

    public static HashMap<String, String> createHeaders() {
        HashMap<String, String> headers = createBaseHeaders();
        headers.put("Content-Type", "application/json; charset=utf-8");
        return headers;
    }

    public static HashMap<String, String> createAuthHeaders(String accessToken) {
        HashMap<String, String> headers = createHeaders();
        headers.put("Authorization", "Bearer " + accessToken);
        return headers;
    }

    public static String buildRefreshTokenBody(String refreshToken) {
        JsonObject body = new JsonObject();
        body.addProperty("refresh_token", refreshToken);
        return body.toString();
    }

    /**
     * A token is valid while its expiry date ("yyyy-MM-dd'T'HH:mm:ssZ") is in the future.
     */
    public static boolean isTokenValid(String expiry) {
        return DateUtils.isFutureDate(expiry);
    }
}
