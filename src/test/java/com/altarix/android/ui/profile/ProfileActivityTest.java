/*
 * Tests the profile screen end to end with Robolectric against a per-test local backend, and holds
 * static helpers that PaymentMethodsTest reuses. signInFromProfile walks the signed-out path:
 * home, the profile, its sign-in dialog, the login screen, and back to a signed-in profile. token
 * and call send HTTP straight to the backend, so a test can check what the server stored without
 * going through the app. setUp creates Ann's account before each test and tearDown stops whichever
 * server is current.
 */
package com.altarix.android.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.altarix.android.config.pro.R;
import com.altarix.android.testing.Screens;
import com.altarix.android.ui.home.HomeActivity;
import com.altarix.android.ui.login.LoginActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import backend.BackendServer;

/** The profile screen: sign-in when needed, then the profile update; an expired session sends the member to sign in. */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    /**
     * expiredSessionSendsTheMemberToSignIn swaps this for a new instance partway through, and
     * tearDown stops that replacement.
     */
    private BackendServer server;

    @Before
    public void setUp() throws IOException {
        server = Screens.startBackend();
        server.createAccount("ann@example.com", "Secret#123", "Ann", "Lee");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void profileUpdateIsSavedOnTheServer() throws IOException {
        ProfileActivity profile = signInFromProfile("ann@example.com", "Secret#123");
        EditText first = profile.findViewById(R.id.input_profile_first_name);
        // Waiting for "Ann" makes sure the account has loaded into the form before the test edits
        // it.
        assertTrue(Screens.waitFor(() -> "Ann".equals(first.getText().toString())));

        first.setText("Anna");
        ((EditText) profile.findViewById(R.id.input_profile_zip)).setText("12345");
        profile.findViewById(R.id.card_profile_update).performClick();

        // Success is checked twice: first the dialog, then the server's own copy of the account,
        // read with a new token.
        assertTrue(Screens.waitFor(() -> Screens.dialogTexts().contains(profile.getString(R.string.profile_update_success))));
        JsonObject account = call(server, "GET", "/api/accounts/ann@example.com", null, token(server, "ann@example.com", "Secret#123"));
        assertEquals("Anna", account.get("first_name").getAsString());
        assertEquals("12345", account.get("zip").getAsString());
    }

    @Test
    public void expiredSessionSendsTheMemberToSignIn() throws IOException {
        ProfileActivity profile = signInFromProfile("ann@example.com", "Secret#123");
        // A fresh backend knows none of the member's tokens, so neither they nor the refresh work.
        server.stop();
        // No account is created on this server, so the tokens the app still holds refer to nothing
        // it knows.
        server = Screens.startBackend();

        ((EditText) profile.findViewById(R.id.input_profile_zip)).setText("12345");
        profile.findViewById(R.id.card_profile_update).performClick();

        // The rejected update has to start the login screen, which then shows the login-required
        // dialog.
        Intent login = Screens.waitForStart();
        assertNotNull(login);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        LoginActivity screen = Screens.open(login);
        assertTrue(Screens.waitFor(() -> Screens.dialogTexts().contains(screen.getString(R.string.account_login_required))));
    }

    /**
     * Starts the app and opens the profile as the drawer does while signed out, accepts the sign-in dialog, signs in and
     * follows the app back to the profile.
     */
    static ProfileActivity signInFromProfile(String email, String password) {
        HomeActivity home = Screens.launchApp();
        ProfileActivity.start(home);
        Screens.leave(home);
        ProfileActivity signedOut = Screens.open(Screens.nextStarted());
        // The signed-out profile shows the sign-in dialog when it opens; its OK button is what
        // starts login.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_dialog_ok).performClick();
        Screens.leave(signedOut);

        LoginActivity login = Screens.open(Screens.nextStarted());
        ((TextView) login.findViewById(R.id.input_login_email)).setText(email);
        ((TextView) login.findViewById(R.id.input_login_password)).setText(password);
        login.findViewById(R.id.btn_login_login).performClick();

        // After a successful sign-in the app returns to the profile rather than to home; the
        // class-name check below holds it to that.
        Intent next = Screens.waitForStart();
        assertNotNull(next);
        Screens.leave(login);
        assertEquals(ProfileActivity.class.getName(), next.getComponent().getClassName());
        ProfileActivity profile = Screens.open(next);
        // A visible update card marks a profile that is signed in.
        assertEquals(View.VISIBLE, profile.findViewById(R.id.card_profile_update).getVisibility());
        return profile;
    }

    /** An access token from the replacement backend, for looking at what it holds. */
    static String token(BackendServer server, String email, String password) throws IOException {
        // The values go into the JSON without escaping, so they must contain no quote or
        // backslash.
        String body = "{\"email\":\"" + email + "\",\"password\":\"" + password + "\"}";
        // The token is the "id" inside the login reply's "access_token" object.
        return call(server, "POST", "/api/accounts/logins", body, null)
                .getAsJsonObject("access_token").get("id").getAsString();
    }

    /**
     * Sends one request and parses the reply body as a JSON object. The Authorization header is
     * added only when a token is given, and a body is sent only when one is given.
     * HttpURLConnection's getInputStream throws IOException on an error status, so a failed call
     * fails the test instead of returning a value.
     */
    static JsonObject call(BackendServer server, String method, String path, String body, String token) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        if (body != null) {
            // setDoOutput has to be set before getOutputStream, or the connection will not accept
            // a body.
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }
}
