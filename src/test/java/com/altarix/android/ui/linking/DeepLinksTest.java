/*
 * Feeds link intents to LaunchDelegateActivity through StartApp.start and checks where each one
 * lands. An eGift link goes to the wallet for a logged-in member or to login otherwise, and either
 * way it carries the code in the "EGT" extra. A merchant path opens the virtual gifts builder. The
 * last test sends an install-referrer broadcast whose utm_content holds the code, then launches
 * normally and logs in, and expects the wallet to redeem the code once the PIN is entered. All
 * tests share one account with a wallet, created in setUp.
 */
package com.altarix.android.ui.linking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SwitchCompat;
import android.widget.EditText;
import android.widget.Spinner;

import com.altarix.android.config.pro.R;
import com.altarix.android.testing.Screens;
import com.altarix.android.ui.login.LoginActivity;
import com.altarix.android.ui.virtual.VirtualGiftsActivity;
import com.altarix.android.ui.wallet.WalletScreens;
import com.altarix.android.ui.wallet.activities.WalletActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

/** Links opened on the launcher, and the eGift code of an install referrer. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinksTest {
    /**
     * The code put into links and into the referrer; each test compares the "EGT" extra against
     * it.
     */
    private static final String CODE = "EGIFT-COFFEE-2025";

    private BackendServer server;

    @Before
    public void setUp() throws IOException {
        server = Screens.startBackend();
        // The account gets a wallet with PIN 1234, which the referrer test later enters to unlock
        // the wallet.
        server.createAccountWithWallet("ann@example.com", "Secret#123", "Ann", "Lee", "1234");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void eGiftLinkOpensTheWalletWithItsCodeForALoggedInMember() {
        LoginActivity login = Screens.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        ((SwitchCompat) login.findViewById(R.id.switch_login_remember)).setChecked(true);
        logIn(login);
        // Drains every activity intent the login queued, so StartApp.start begins with an empty
        // queue and only follows screens the link itself starts.
        while (Screens.nextStarted() != null) {
            // where this login goes is not under test
        }

        // This link uses the www host while the next test uses the bare host; both are expected to
        // be read as eGift links.
        Activity wallet = StartApp.start(link("http://www.storefront.example/" + CODE));

        assertTrue(wallet instanceof WalletActivity);
        assertEquals(CODE, wallet.getIntent().getStringExtra("EGT"));
        // The wallet first asks for the PIN, shown as enter_pin in txt_create_wallet, before the
        // code can be used.
        assertTrue(Screens.waitFor(() -> WalletScreens.text(wallet, R.id.txt_create_wallet).equals(wallet.getString(R.string.enter_pin))));
    }

    @Test
    public void eGiftLinkOpensTheLoginHoldingItsCodeOtherwise() {
        Activity login = StartApp.start(link("http://storefront.example/" + CODE));

        assertTrue(login instanceof LoginActivity);
        assertEquals(CODE, login.getIntent().getStringExtra("EGT"));
        assertTrue(Screens.dialogTexts().contains(login.getString(R.string.login_activate_egift)));
    }

    @Test
    public void merchantLinkOpensThatMerchantsEGift() {
        Activity gifts = StartApp.start(link("https://www.storefront.example/gift-cards/best-buy-gift-card"));

        assertTrue(gifts instanceof VirtualGiftsActivity);
        // The gift builder is on Best Buy: its recipient step offers that brand's amounts.
        ((ViewPager) gifts.findViewById(R.id.egifts_viewpager)).setCurrentItem(1);
        Spinner amounts = gifts.findViewById(R.id.spinner_load_amounts);
        // Waits until the spinner holds more than one row, meaning the amounts have loaded; the
        // first row is the "Gift Value" prompt and the four amounts follow it.
        assertTrue(Screens.waitFor(() -> amounts.getAdapter() != null && amounts.getAdapter().getCount() > 1));
        List<String> offered = new ArrayList<>();
        for (int i = 0; i < amounts.getAdapter().getCount(); i++) offered.add(String.valueOf(amounts.getAdapter().getItem(i)));
        assertEquals(Arrays.asList("Gift Value", "$25", "$50", "$100", "$250"), offered);
    }

    @Test
    public void installReferrerLeavesACodeThatALaterLoginRedeems() {
        // The broadcast is limited to this package; its referrer string is a query of utm pairs,
        // and the code travels in utm_content.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("referrer", "utm_source=egiftrecipientemail&utm_medium=email&utm_content=" + CODE));

        Activity login = StartApp.start(StartApp.launcher());
        assertTrue(login instanceof LoginActivity);
        logIn(login);

        // The wallet is started by the login itself, with the stored code in "EGT", without any
        // link being opened.
        WalletActivity wallet = Screens.open(Screens.waitForStart());
        assertEquals(CODE, wallet.getIntent().getStringExtra("EGT"));
        assertTrue(Screens.waitFor(() -> WalletScreens.shown(wallet, R.id.input_wallet_pin)));
        WalletScreens.enterPin(wallet, "1234");
        // Entering PIN 1234 redeems the code; the dialog confirms a virtual entry was created, and
        // the wallet list then shows its $25.00 value.
        assertTrue(WalletScreens.waitForDialog(wallet.getString(R.string.wallet_entry_created_virtual)));
        assertTrue(Screens.waitFor(() -> WalletScreens.shown(wallet, R.id.list_wallet_all)
                && Screens.visibleTexts(wallet.findViewById(R.id.list_wallet_all)).contains("$25.00")));
    }

    /** A link as the system hands it to the app's VIEW filter. */
    private static Intent link(String url) {
        // Setting the class makes the intent open LaunchDelegateActivity directly while it keeps
        // the VIEW action and the URI that activity reads.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setClass(RuntimeEnvironment.getApplication(), LaunchDelegateActivity.class);
    }

    private static void logIn(Activity login) {
        ((EditText) login.findViewById(R.id.input_login_email)).setText("ann@example.com");
        ((EditText) login.findViewById(R.id.input_login_password)).setText("Secret#123");
        login.findViewById(R.id.btn_login_login).performClick();
        // Waits until login finishes itself, the sign that the credentials were accepted;
        // Screens.leave then takes it off screen so the next activity can be opened.
        assertTrue("logged in", Screens.waitFor(login::isFinishing));
        Screens.leave(login);
    }
}
