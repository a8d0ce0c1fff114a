/*
 * Runs a Google sign-in for a calling activity and reports the outcome through the activity
 * result. onCreate opens the account picker, and its result stores the chosen account name and
 * starts TokenFetchTask, which asks GoogleAuthUtil for an OAuth token in the background. A token
 * is returned together with the account name, while an empty name or a failed fetch cancels. When
 * Google needs user consent, a recovery screen is started and its result runs the token request
 * again, so the picker, the task and onActivityResult form a loop that ends in returnResult or
 * cancel.
 */
package com.altarix.android.ui.login.social;

import android.accounts.Account;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.android.gms.common.AccountPicker;

import java.io.IOException;

public class GoogleSignInActivity extends Activity {
    public static final String TAG = GoogleSignInActivity.class.getName();
    /**
     * Limits the account picker to Google accounts, which matches the Account type used for the
     * token request.
     */
    private static final String[] ACCOUNT_TYPES = new String[]{"com.google"};
    /**
     * Holds the chosen account name. It is saved across recreation because the picker or the
     * recovery screen may still be showing when this activity is rebuilt.
     */
    private String accountName;

    public static void startSignIn(Activity calling, int requestCode) {
        Intent intent = new Intent(calling, GoogleSignInActivity.class);
        calling.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored state means the picker was already launched, so only the account name comes
        // back and no second picker opens.
        if (savedInstanceState != null) {
            this.accountName = savedInstanceState.getString("accountName");
            return;
        }
        this.launchAccountPicker(this, 137);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("accountName", this.accountName);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 137) {
            if (resultCode == RESULT_OK) {
                this.accountName = data.getStringExtra("authAccount");
                this.requestToken();
            } else if (resultCode == RESULT_CANCELED) {
                this.cancel();
            }
        } else if (requestCode == 52) {
            // Request code 52 is the recovery screen that fetchToken starts. Approval retries the
            // token with the stored name, and any other result cancels.
            if (resultCode == RESULT_OK) {
                this.requestToken();
            } else {
                this.cancel();
            }
        }

    }

    private void requestToken() {
        // An empty or missing account name cannot form an Account, so the flow cancels instead.
        if (!TextUtils.isEmpty(this.accountName)) {
            (new TokenFetchTask()).execute(new String[]{this.accountName});
        } else {
            this.cancel();
        }

    }

    /**
     * Hands the caller the token under "atk" and the account name under "email", then closes.
     */
    private void returnResult(String token) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("atk", token);
        resultIntent.putExtra("email",accountName);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    private void cancel() {
        setResult(RESULT_CANCELED);
        finish();
    }

    private void launchAccountPicker(Activity calling, int requestCode) {
        calling.startActivityForResult(AccountPicker.newChooseAccountIntent(null, null, ACCOUNT_TYPES, false, null, null, null, null), requestCode);
    }

    private class TokenFetchTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {
            return fetchToken(strings);
        }

        @Override
        protected void onPostExecute(String token) {
            deliverToken(token);
        }

        protected String fetchToken(String... accounts) {
            String token = null;

            try {
                String accountName = accounts[0];
                // The scope string is the "oauth2:" prefix followed by space-separated scopes, all
                // granted in one token.
                String scope = "oauth2:https://www.googleapis.com/auth/plus.login https://www.googleapis.com/auth/plus.me https://www.googleapis.com/auth/plus.profile.emails.read email";
                token = GoogleAuthUtil.getToken(GoogleSignInActivity.this.getApplicationContext(), new Account(accountName, "com.google"), scope);
            } catch (UserRecoverableAuthException e) {
                GoogleSignInActivity.this.startActivityForResult(e.getIntent(), 52);
                // This sentinel marks that consent was requested, which lets deliverToken tell
                // this case apart from a real token or a failure.
                token = "UserRecoverableAuthException";
            } catch (IOException|GoogleAuthException|ActivityNotFoundException e) {
            } catch (RuntimeException | VerifyError e) { }

            // Any other failure leaves token null, and deliverToken turns that into a cancel.
            return token;
        }

        protected void deliverToken(String token) {
            if (!TextUtils.isEmpty(token)) {
                // the recovery screen was started; its result arrives in onActivityResult
                if (!token.equals("UserRecoverableAuthException")) {
                    GoogleSignInActivity.this.returnResult(token);
                }
            } else {
                GoogleSignInActivity.this.cancel();
            }

        }

    }
}
