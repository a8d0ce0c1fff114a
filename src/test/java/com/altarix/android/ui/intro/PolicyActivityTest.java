/*
 * Drives the policies screen through the home drawer, with a backend server started fresh for each
 * test and stopped after it, then reads what the page's WebView last received through
 * Robolectric's shadow. The first test switches between the policy cards. It expects each card
 * either to load HTML containing a known heading or, for the issuing card, to hide the WebView and
 * show an in-app frame. The second test opens the screen with the server stopped, so the load
 * fails, then restarts the server and expects the retry button to bring the page back.
 */
package com.altarix.android.ui.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.NavigationView;
import android.view.View;
import android.webkit.WebView;

import com.altarix.android.config.pro.R;
import com.altarix.android.testing.Screens;
import com.altarix.android.ui.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;

import backend.BackendServer;

/** The policies screen loads its pages from the backend; the issuing bank's text is built in the app. */
@RunWith(RobolectricTestRunner.class)
public class PolicyActivityTest {

    /**
     * Started in setUp and stopped in tearDown; the retry test replaces it midway, so tearDown
     * stops whichever instance is current.
     */
    private BackendServer server;

    @Before
    public void setUp() throws IOException {
        server = Screens.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void policyPagesAreLoadedFromTheServer() {
        HomeActivity home = Screens.launchApp();
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_policy, 0);
        PolicyActivity policies = Screens.open(Screens.nextStarted());
        WebView page = policies.findViewById(R.id.policy_webview);
        assertTrue(Screens.waitFor(() -> loaded(page).contains("Privacy Policy")));

        policies.findViewById(R.id.card_policies_visa).performClick();
        assertTrue(Screens.waitFor(() -> loaded(page).contains("Rewards Terms")));

        policies.findViewById(R.id.card_policies_issuing).performClick();
        assertEquals(View.GONE, page.getVisibility());
        assertEquals(View.VISIBLE, policies.findViewById(R.id.frame_policy_issuing).getVisibility());
    }

    @Test
    public void retryAfterAFailedLoadShowsThePage() throws IOException {
        HomeActivity home = Screens.launchApp();
        // Stopping the server before the screen opens makes its first page load fail, which is
        // what brings up the retry button.
        server.stop();
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_policy, 0);
        PolicyActivity policies = Screens.open(Screens.nextStarted());
        View retry = policies.findViewById(R.id.btn_retry_ok);
        assertTrue(Screens.waitFor(retry::isShown));

        server = Screens.startBackend();
        retry.performClick();

        WebView page = policies.findViewById(R.id.policy_webview);
        assertTrue(Screens.waitFor(() -> loaded(page).contains("Privacy Policy")));
        assertTrue(page.isShown());
        assertFalse(retry.isShown());
    }

    /**
     * Returns the HTML of the most recent loadDataWithBaseURL call, or an empty string before any
     * load, so contains() inside a waitFor poll stays false instead of throwing.
     */
    private static String loaded(WebView page) {
        ShadowWebView.LoadDataWithBaseURL data = shadowOf(page).getLastLoadDataWithBaseURL();
        return data == null ? "" : data.data;
    }
}
