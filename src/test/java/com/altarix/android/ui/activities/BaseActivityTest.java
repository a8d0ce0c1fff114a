/*
 * Tests the app's drawer and action bar against a backend that setUp starts and tearDown stops for
 * every test. Each test gets a home screen from openHome, reads the drawer menu through drawer,
 * and taps items through select, which returns the intent of the screen the tap started. Most
 * checks compare that intent's target class or extras without running the screen. Where the next
 * screen's state matters, as after sign-in, sign-out or a cart change, the intent is opened with
 * Screens.open and the new activity is inspected.
 */
package com.altarix.android.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.altarix.android.config.pro.R;
import com.altarix.android.testing.Screens;
import com.altarix.android.ui.cart.CheckoutScreens;
import com.altarix.android.ui.cart.ShoppingCartActivity;
import com.altarix.android.ui.home.HomeActivity;
import com.altarix.android.ui.intro.PolicyActivity;
import com.altarix.android.ui.intro.TutorialActivity;
import com.altarix.android.ui.login.LoginActivity;
import com.altarix.android.ui.profile.ProfileActivity;
import com.altarix.android.ui.wallet.activities.WalletActivity;
import com.altarix.android.ui.web.WebviewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import backend.BackendServer;

/** The drawer and action bar: items open their screens and web pages, sign in and out swap places, the cart badge counts. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * Assigned in setUp before each test and stopped in tearDown after it.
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
    public void drawerItemsOpenTheirScreens() {
        HomeActivity home = openHome();
        Menu menu = drawer(home);
        // A fresh launch is signed out: the drawer shows sign-in and hides sign-out.
        assertTrue(menu.findItem(R.id.nav_login).isVisible());
        assertFalse(menu.findItem(R.id.nav_logout).isVisible());

        // Each select taps one item and takes the next started intent, so every line checks a
        // single item's target without starting that screen.
        assertEquals(TutorialActivity.class.getName(), select(home, R.id.nav_tutorial).getComponent().getClassName());
        assertEquals(PolicyActivity.class.getName(), select(home, R.id.nav_policy).getComponent().getClassName());
        assertEquals(ProfileActivity.class.getName(), select(home, R.id.nav_profile).getComponent().getClassName());
        assertEquals(WalletActivity.class.getName(), select(home, R.id.nav_wallet).getComponent().getClassName());
        // For the sign-in item only the extra "lak" is checked, not the target class.
        assertEquals("menuLogin", select(home, R.id.nav_login).getStringExtra("lak"));
    }

    @Test
    public void drawerOpensTheWebPages() {
        HomeActivity home = openHome();

        // The intent is opened so the URL read from the WebView's shadow is the one the screen
        // actually loaded.
        WebviewActivity faq = Screens.open(select(home, R.id.nav_faq));
        assertEquals("https://www.store.example/app-faqs", shadowOf((WebView) faq.findViewById(R.id.content_webview)).getLastLoadedUrl());
        // The web screen's title bar shows the FAQ label, not the page URL.
        assertEquals(faq.getString(R.string.label_faq), ((TextView) faq.findViewById(R.id.txt_app_title)).getText().toString());

        WebviewActivity license = Screens.open(select(home, R.id.nav_license));
        assertEquals("https://www.store.example/license-android", shadowOf((WebView) license.findViewById(R.id.content_webview)).getLastLoadedUrl());
    }

    @Test
    public void signOutClearsTheSession() {
        // The account must exist on the server before sign-in, or the login request has nothing to
        // match.
        server.createAccount("ann@example.com", "Secret#123", "Ann", "Lee");
        HomeActivity home = openHome();
        LoginActivity login = Screens.open(select(home, R.id.nav_login));
        ((TextView) login.findViewById(R.id.input_login_email)).setText("ann@example.com");
        ((TextView) login.findViewById(R.id.input_login_password)).setText("Secret#123");
        // The login button talks to the server, so the test waits for the next started screen
        // rather than reading it right away.
        login.findViewById(R.id.btn_login_login).performClick();
        Intent next = Screens.waitForStart();
        // Fails if the login never started a next screen.
        assertNotNull(next);

        HomeActivity signedIn = Screens.open(next);
        assertTrue(drawer(signedIn).findItem(R.id.nav_logout).isVisible());
        // Sign-out is tested on the signed-in home because its item is hidden while signed out.
        Intent afterLogout = select(signedIn, R.id.nav_logout);
        // The sign-out tap starts a screen whose intent carries "logout"; the effect is only
        // checked after that intent is opened below.
        assertTrue(afterLogout.hasExtra("logout"));

        // The home opened from the sign-out intent must show the signed-out drawer again.
        HomeActivity signedOut = Screens.open(afterLogout);
        assertTrue(drawer(signedOut).findItem(R.id.nav_login).isVisible());
        assertFalse(drawer(signedOut).findItem(R.id.nav_logout).isVisible());
    }

    @Test
    public void cartBadgeCountsTheItemsAndOpensTheCart() {
        HomeActivity home = openHome();
        // With an empty cart the badge is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.img_actionbar_cart).getVisibility());
        ((BaseActivity) home).shoppingCart.addItem(CheckoutScreens.eGift());

        // The item is added straight to the cart model, so home is restarted and the new instance
        // is checked rather than the old one.
        HomeActivity.start(home);
        HomeActivity again = Screens.open(Screens.nextStarted());
        View cart = again.findViewById(R.id.img_actionbar_cart);
        assertEquals(View.VISIBLE, cart.getVisibility());
        // The count is found as the text "1" anywhere visible in the toolbar.
        assertTrue(Screens.visibleTexts(again.findViewById(R.id.toolbar)).contains("1"));
        cart.performClick();
        // Tapping the cart icon starts the shopping cart screen.
        assertEquals(ShoppingCartActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    /**
     * Starts the app through Screens.launchApp and returns its home screen.
     */
    private static HomeActivity openHome() {
        return Screens.launchApp();
    }

    /**
     * Reads item visibility straight from the menu of nav_view; the drawer never has to be opened.
     */
    private static Menu drawer(BaseActivity activity) {
        return ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
    }

    /** Taps a drawer item and returns the intent of the screen it opened. */
    private static Intent select(BaseActivity activity, int itemId) {
        // performIdentifierAction runs the item's handler as a tap would, with flags 0, and
        // Screens.nextStarted then yields the intent that handler started.
        drawer(activity).performIdentifierAction(itemId, 0);
        return Screens.nextStarted();
    }
}
