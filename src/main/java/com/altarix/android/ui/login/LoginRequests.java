/*
 * Builds JSON request bodies as Gson JsonObjects and returns them serialised with toString. The
 * class holds no state and has a private constructor, so it is used only through its static
 * methods.
 */
package com.altarix.android.ui.login;

import com.google.gson.JsonObject;

/**
 * JSON bodies of the login, sign-up and password reset calls.
 */
public final class LoginRequests {

    private LoginRequests() {
    }

    /**
     * rememberMe is written as a JSON boolean, not a string, so the body carries
     * "remember_me":true or "remember_me":false.
     */
    public static String buildLoginBody(String email, String password, boolean rememberMe) {
        JsonObject body = new JsonObject();
        body.addProperty("email", email);
        body.addProperty("password", password);
        body.addProperty("remember_me", rememberMe);
        return body.toString();
    }

    /**
     * The caller chooses the provider, and the ID token goes out under the key "token".
     */
    public static String buildSocialLoginBody(String provider, String idToken) {
        JsonObject body = new JsonObject();
        body.addProperty("provider", provider);
        body.addProperty("token", idToken);
        return body.toString();
    }

    /**
     * Sign-up with a Google account: the token names the account it is linked to.
     */
    public static String buildSocialSignUpBody(String email, String firstName, String lastName, String zip,
                                               String token) {
        JsonObject body = new JsonObject();
        body.addProperty("email", email);
        body.addProperty("first_name", firstName);
        body.addProperty("last_name", lastName);
        body.addProperty("zip", zip);
        // The provider is fixed to "google" here, unlike buildSocialLoginBody, which takes it from
        // the caller.
        body.addProperty("provider", "google");
        body.addProperty("token", token);
        return body.toString();
    }

    /**
     * A one-field body holding only "email"; the password and remember_me fields of the login body
     * are left out.
     */
    public static String buildEmailBody(String email) {
        JsonObject body = new JsonObject();
        body.addProperty("email", email);
        return body.toString();
    }
}
