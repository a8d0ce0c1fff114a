/* Stand-in for Google Play Services (not served by any registry here): only the members the app calls. */
package com.google.android.gms.auth;

import android.accounts.Account;
import android.content.Context;

import java.io.IOException;

public class GoogleAuthUtil {
    /** Stand-in token for the account; the replacement backend's social login accepts it. */
    public static String getToken(Context context, Account account, String scope) throws IOException, GoogleAuthException {
        if (account == null || account.name == null || account.name.isEmpty()) {
            throw new GoogleAuthException("no account");
        }
        return "google-token:" + account.name;
    }
}
