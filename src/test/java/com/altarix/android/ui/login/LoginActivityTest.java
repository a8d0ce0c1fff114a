/*
 * Covers the email flows of the login screen, each starting from a login opened as from the
 * drawer, with one known account on a fresh backend. Sign-in, sign-up and forgot-password each
 * fill a different frame of the same activity and press that frame's button. Success is read from
 * the next started intent, and failure or confirmation from the texts of shown dialogs. Sign-up
 * success is also checked at the server by logging in with the new credentials over plain HTTP.
 */
package com.altarix.android.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.altarix.android.config.pro.R;
import com.altarix.android.testing.Screens;
import com.altarix.android.ui.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import backend.BackendServer;

/** Email sign-in, sign-up and password reset on the sign-in screen, through the replacement backend. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private BackendServer server;
    private LoginActivity login;

    @Before
    public void setUp() throws IOException {
        server = Screens.startBackend();
        // The one existing account: its address and password let the good-password test succeed
        // and make the sign-up with the same address fail.
        server.createAccount("ann@example.com", "Secret#123", "Ann", "Lee");
        HomeActivity home = Screens.launchApp();
        // Opened as the drawer's "Sign in" item opens it.
        LoginActivity.startFromMenu(home);
        login = Screens.open(Screens.nextStarted());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void goodPasswordSignsInAndReturnsHome() {
        signIn("ann@example.com", "Secret#123");

        Intent home = Screens.waitForStart();
        assertNotNull(home);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // A successful sign-in starts home with loginComplete and finishes the login screen as
        // well.
        assertTrue(home.hasExtra("loginComplete"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheLoginError() {
        signIn("ann@example.com", "Wrong#1234");

        // A wrong password gives a dialog holding both the error_login_unsuccess title and the
        // error_login message; the first is awaited, and the second is then checked at once.
        assertTrue(Screens.waitFor(() -> Screens.dialogTexts().contains(login.getString(R.string.error_login_unsuccess))));
        assertTrue(Screens.dialogTexts().contains(login.getString(R.string.error_login)));
    }

    @Test
    public void signUpCreatesTheAccountAndSignsIn() throws IOException {
        // The toggle text switches to the sign-up frame; the taken-email test reaches the same
        // frame through showSignUp instead.
        login.findViewById(R.id.txt_login_toggle).performClick();
        View form = login.findViewById(R.id.signup_content_frame);
        assertEquals(View.VISIBLE, form.getVisibility());
        text(form, R.id.input_signup_first, "Bob");
        text(form, R.id.input_signup_last, "Ray");
        text(form, R.id.input_signup_email, "bob@example.com");
        text(form, R.id.input_signup_password, "Newpass#1");
        text(form, R.id.input_signup_confirm, "Newpass#1");
        text(form, R.id.input_signup_zip, "10001");
        form.findViewById(R.id.btn_signup_signup).performClick();

        Intent home = Screens.waitForStart();
        assertNotNull(home);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // A 200 from the logins endpoint with the new password shows that the account exists at
        // the backend with the password typed here, not only that home was started.
        assertEquals(200, post("/api/accounts/logins", "{\"email\":\"bob@example.com\",\"password\":\"Newpass#1\"}"));
    }

    @Test
    public void signUpWithATakenEmailShowsTheSignUpError() {
        login.showSignUp();
        View form = login.findViewById(R.id.signup_content_frame);
        text(form, R.id.input_signup_first, "Ann");
        text(form, R.id.input_signup_last, "Lee");
        text(form, R.id.input_signup_email, "ann@example.com");
        text(form, R.id.input_signup_password, "Newpass#1");
        text(form, R.id.input_signup_confirm, "Newpass#1");
        text(form, R.id.input_signup_zip, "10001");
        form.findViewById(R.id.btn_signup_signup).performClick();

        assertTrue(Screens.waitFor(() -> Screens.dialogTexts().contains(login.getString(R.string.login_error))));
    }

    @Test
    public void forgotPasswordAsksTheServerToSendAResetLink() {
        login.findViewById(R.id.txt_forgot_password).performClick();
        View form = login.findViewById(R.id.forgot_pw_content_frame);
        assertEquals(View.VISIBLE, form.getVisibility());
        text(form, R.id.input_forgot_email, "ann@example.com");
        // The forgot-password frame's submit button uses the btn_login_signup id, so it is looked
        // up within that frame.
        form.findViewById(R.id.btn_login_signup).performClick();

        // The login_password_reset dialog is the only thing checked to show that the reset request
        // went through.
        assertTrue(Screens.waitFor(() -> Screens.dialogTexts().contains(login.getString(R.string.login_password_reset))));
    }

    private void signIn(String email, String password) {
        View form = login.findViewById(R.id.login_content_frame);
        text(form, R.id.input_login_email, email);
        text(form, R.id.input_login_password, password);
        form.findViewById(R.id.btn_login_login).performClick();
    }

    /**
     * Looks the field up inside the given frame and casts it; an id that is absent or not an
     * EditText fails with a NullPointerException or ClassCastException.
     */
    private static void text(View form, int id, String value) {
        ((EditText) form.findViewById(id)).setText(value);
    }

    /** A request straight to the replacement backend, to see what it now holds. */
    private int post(String path, String body) throws IOException {
        // Opens a plain HttpURLConnection to the server's base URL, outside the app's own client,
        // and sends the body as UTF-8 JSON. Only the status code is returned, so an error status
        // comes back as a number instead of an exception.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        return c.getResponseCode();
    }
}
