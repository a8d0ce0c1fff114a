/*
 * Exercises Google sign-in from a login screen opened from home's menu. The Google button starts
 * GoogleSignInActivity, which asks for an account through AccountPicker. The test answers the
 * picker itself, waits for the sign-in activity to finish with RESULT_OK, and hands that
 * activity's result intent back to the login screen. A Google address with no account leads to the
 * social sign-up form, whose submission reaches home flagged with loginComplete. An address that
 * already has an account goes straight to home.
 */
package com.altarix.android.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.altarix.android.config.pro.R;
import com.altarix.android.testing.Screens;
import com.altarix.android.ui.home.HomeActivity;
import com.altarix.android.ui.login.social.GoogleSignInActivity;
import com.google.android.gms.common.AccountPicker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import backend.BackendServer;

/** Google sign-in through the Play Services stand-in: a new Google user signs up, a known one signs in. */
@RunWith(RobolectricTestRunner.class)
public class GoogleSignInTest {

    private BackendServer server;
    /**
     * The login screen opened in setUp; pickGoogleAccount delivers results into this instance, so
     * each test works on it.
     */
    private LoginActivity login;

    @Before
    public void setUp() throws IOException {
        server = Screens.startBackend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Home's first start checks Play Services, which enables the Google button.
        HomeActivity home = Screens.launchApp();
        LoginActivity.startFromMenu(home);
        login = Screens.open(Screens.nextStarted());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void newGoogleUserCompletesTheSocialSignUp() {
        pickGoogleAccount("gina@example.com");

        View form = login.findViewById(R.id.social_login_content_frame);
        assertTrue(Screens.waitFor(() -> form.getVisibility() == View.VISIBLE));
        // The email field is hidden on the social form, so only names and zip code are filled in.
        assertEquals(View.GONE, form.findViewById(R.id.frame_input_email).getVisibility());
        ((EditText) form.findViewById(R.id.input_social_first)).setText("Gina");
        ((EditText) form.findViewById(R.id.input_social_last)).setText("Moss");
        ((EditText) form.findViewById(R.id.input_login_zip)).setText("10001");
        form.findViewById(R.id.btn_login_signup).performClick();

        Intent home = Screens.waitForStart();
        assertNotNull(home);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Only the sign-up test checks the loginComplete extra; the known-member test asserts just
        // the target class.
        assertTrue(home.hasExtra("loginComplete"));
    }

    @Test
    public void knownMemberSignsInWithGoogle() {
        server.createAccount("ann@example.com", "Secret#123", "Ann", "Lee");

        pickGoogleAccount("ann@example.com");

        Intent home = Screens.waitForStart();
        assertNotNull(home);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
    }

    /** Taps the Google button, chooses the account in the picker and hands the result back to the sign-in screen. */
    private void pickGoogleAccount(String account) {
        login.findViewById(R.id.btn_login_google).performClick();
        Intent signIn = Screens.nextStarted();
        assertEquals(GoogleSignInActivity.class.getName(), signIn.getComponent().getClassName());

        // Robolectric records started intents without running them, so the sign-in activity is
        // built by hand from the exact intent the button started; its setup starts the picker at
        // once.
        GoogleSignInActivity google = Robolectric.buildActivity(GoogleSignInActivity.class, signIn).setup().get();
        Intent picker = Screens.nextStarted();
        assertEquals(AccountPicker.ACTION_CHOOSE_ACCOUNT, picker.getAction());
        // The chosen address goes in the "authAccount" extra, the key AccountManager results use
        // for the account name.
        shadowOf(google).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("authAccount", account));
        assertTrue(Screens.waitFor(google::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(google).getResultCode());

        // The result is delivered against the original signIn intent, so the login screen matches
        // it to the request it made with startActivityForResult.
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, shadowOf(google).getResultIntent());
    }
}
