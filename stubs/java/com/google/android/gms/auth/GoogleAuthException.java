/* Stand-in for Google Play Services (not served by any registry here): only the members the app calls. */
package com.google.android.gms.auth;

public class GoogleAuthException extends Exception {
    public GoogleAuthException(String message) {
        super(message);
    }
}
