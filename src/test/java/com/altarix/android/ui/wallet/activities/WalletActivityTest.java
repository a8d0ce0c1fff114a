/*
 * Exercises the wallet screen end to end against a local backend, with a member created and logged
 * in through the login screen in setUp. Tests go through the WalletScreens helpers: createWallet
 * sets the first PIN, openWallet and unlock reopen the wallet, and open and close keep each
 * activity's controller so it can be paused, stopped and destroyed when it is left. Entries are
 * added through the plastic-card form or through an eGift link handled by DeepLinkingService. They
 * are then opened from the list to check details, transactions, PIN and address changes,
 * reactivation and deletion. Server work is awaited with Screens.waitFor, and dialogs are read and
 * clicked through the helpers.
 */
package com.altarix.android.ui.wallet.activities;

import static com.altarix.android.ui.wallet.WalletScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.altarix.android.config.pro.R;
import com.altarix.android.testing.Screens;
import com.altarix.android.ui.linking.DeepLinkingService;
import com.altarix.android.ui.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.startBackend();
        // logIn creates the account on this server and logs in, so it must come after
        // startBackend.
        logIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void createsWalletPin() {
        // The first wallet is closed through its controller before a second activity opens on the
        // same server state.
        close(createWallet("1234"));

        // The server now holds a wallet: the next visit asks for its PIN instead of a new one.
        WalletActivity wallet = openWallet();
        assertTrue(Screens.waitFor(() -> text(wallet, R.id.txt_create_wallet).equals(wallet.getString(R.string.enter_pin))));
    }

    @Test
    public void unlocksWithPin() {
        close(createWallet("1234"));

        WalletActivity wallet = unlock("1234");

        // The correct PIN leads straight to the wallet's tabs.
        assertTrue(shown(wallet, R.id.tabs_wallet));
    }

    @Test
    public void locksAfterFiveWrongPinsUntilThePinIsReset() {
        close(createWallet("1234"));
        WalletActivity wallet = openWallet();
        assertTrue(Screens.waitFor(() -> shown(wallet, R.id.input_wallet_pin)));
        EditText pin = wallet.findViewById(R.id.input_wallet_pin);
        // Each of the first four wrong PINs re-enables the field and shows the wrong-PIN text; the
        // fifth, below, brings up the invalid-PIN dialog instead.
        for (int attempt = 1; attempt <= 4; attempt++) {
            enterPin(wallet, "0000");
            // The field being enabled again marks the end of each attempt's round trip to the
            // server.
            assertTrue(Screens.waitFor(pin::isEnabled));
            assertTrue(Screens.visibleTexts(wallet.findViewById(R.id.frame_wallet)).contains(wallet.getString(R.string.wallet_pin_wrong)));
        }
        enterPin(wallet, "0000");
        assertTrue(waitForDialog(wallet.getString(R.string.invalid_pin_title)));

        // OK sends the member to log in again, and the wallet then asks for a new PIN.
        clickInDialog(R.id.txt_dialog_ok);
        assertEquals(LoginActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        close(wallet);
        WalletActivity reset = openWallet();
        // After the lockout the create form shows the reset title, not the enter-PIN or create
        // title.
        assertEquals(reset.getString(R.string.pin_reset_title), text(reset, R.id.txt_create_wallet));
        enterPin(reset, "5678");
        assertTrue(waitForDialog(reset.getString(R.string.pin_reset_success)));
        close(reset);

        // The reset PIN 5678 now unlocks the wallet, so the reset took effect on the server.
        assertTrue(shown(unlock("5678"), R.id.tabs_wallet));
    }

    @Test
    public void addsPlasticCard() {
        WalletActivity wallet = createWallet("1234");

        addCard(wallet, "4000555012345679", "456", "06/29");

        // The list names a card by its last four digits, so 4000555012345679 shows as ending in
        // 5679.
        assertTrue(Screens.visibleTexts(wallet.findViewById(R.id.list_wallet_all)).contains("Card ending in 5679"));
    }

    @Test
    public void rejectsCardTheServerDoesNotKnow() {
        WalletActivity wallet = createWallet("1234");
        wallet.findViewById(R.id.fab_plastic).performClick();

        // Same number and expiry as the card that is accepted elsewhere, but with security code
        // 999. The server refuses it, and the refusal surfaces as the generic connection error.
        fillCard(wallet, "4000555012345679", "999", "06/29");

        assertTrue(waitForDialog(wallet.getString(R.string.error_connection_generic)));
    }

    @Test
    public void redeemsEGiftCode() {
        close(createWallet("1234"));
        // An eGift link in the form a browser would hand to the app.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.storefront.example/egift/EGIFT-COFFEE-2025"));
        // Runs the link service once; it starts the wallet, and nextStarted picks up that start
        // below.
        Robolectric.buildService(DeepLinkingService.class, link).create().startCommand(0, 1);

        WalletActivity wallet = open(Screens.nextStarted());
        assertTrue(Screens.waitFor(() -> shown(wallet, R.id.input_wallet_pin)));
        // enterPin presses OK only when the confirm field is shown. Here the wallet already
        // exists, so only the PIN field is filled in.
        enterPin(wallet, "1234");

        assertTrue(waitForDialog(wallet.getString(R.string.wallet_entry_created_virtual)));
        assertTrue(Screens.waitFor(() -> shown(wallet, R.id.list_wallet_all)
                && Screens.visibleTexts(wallet.findViewById(R.id.list_wallet_all)).contains("$25.00")));
    }

    @Test
    public void showsEntryDetailsAndTransactions() {
        WalletActivity wallet = createWallet("1234");
        addCard(wallet, "4000555012345679", "456", "06/29");

        openFirstEntry(wallet);

        // The balance is read right after openFirstEntry, which has already waited for it to be
        // non-empty. $61.75 is what the test backend holds for this card.
        assertEquals("Balance: $61.75", text(wallet, R.id.txt_wallet_balance));
        // The load value fills in after the balance, so it gets its own wait.
        assertTrue(Screens.waitFor(() -> !text(wallet, R.id.txt_details_load_value).isEmpty()));
        wallet.findViewById(R.id.wallet_details_transactions).performClick();
        WalletTransactionsActivity transactions = open(Screens.nextStarted());
        // The test backend gives this card five transactions.
        assertEquals(5, ((ListView) transactions.findViewById(R.id.list_transactions)).getAdapter().getCount());
    }

    @Test
    public void showsEGiftPage() {
        close(createWallet("1234"));
        Robolectric.buildService(DeepLinkingService.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.storefront.example/egift/EGIFT-BOOKS-2025"))).create().startCommand(0, 1);
        WalletActivity wallet = open(Screens.nextStarted());
        assertTrue(Screens.waitFor(() -> shown(wallet, R.id.input_wallet_pin)));
        enterPin(wallet, "1234");
        assertTrue(Screens.waitFor(() -> shown(wallet, R.id.list_wallet_all)));
        // The redemption dialog is dismissed so that it doesn't cover the list that is clicked
        // next.
        dismissDialogs();

        openFirstEntry(wallet);

        WebView page = wallet.findViewById(R.id.virtual_entry_webview);
        // String.valueOf keeps the check from failing on a null URL before the page has loaded.
        assertTrue(Screens.waitFor(() -> String.valueOf(shadowOf(page).getLastLoadedUrl()).contains("/egifts/")));
    }

    @Test
    public void changesCardPinAndAddress() {
        WalletActivity wallet = createWallet("1234");
        addCard(wallet, "4000555012345679", "456", "06/29");
        openFirstEntry(wallet);

        wallet.findViewById(R.id.img_edit_pin).performClick();
        // Waits until a dialog shows, then types the new PIN into its field.
        Screens.waitFor(() -> !dialogTexts().isEmpty());
        ((EditText) dialogView(R.id.input_pin_popup)).setText("4321");
        clickInDialog(R.id.txt_dialog_ok);
        assertTrue(waitForDialog("Your PIN has been updated."));
        dismissDialogs();

        wallet.findViewById(R.id.img_edit_address).performClick();
        Screens.waitFor(() -> dialogView(R.id.input_billing_zip) != null);
        ((EditText) dialogView(R.id.input_billing_address)).setText("9 Elm St");
        ((EditText) dialogView(R.id.input_billing_zip)).setText("80202");
        // Entering the ZIP fills in the city from a lookup, so OK is pressed only once "Denver"
        // has arrived.
        assertTrue(Screens.waitFor(() -> "Denver".equals(((EditText) dialogView(R.id.input_billing_city)).getText().toString())));
        clickInDialog(R.id.txt_dialog_ok);

        // The details line ends with the city, state and ZIP once the server has saved the new
        // address.
        assertTrue(Screens.waitFor(() -> text(wallet, R.id.txt_details_address).endsWith("Denver, CO 80202")));
        assertTrue(text(wallet, R.id.txt_details_address).contains("9 Elm St"));
    }

    @Test
    public void reactivatesInactiveCard() {
        WalletActivity wallet = createWallet("1234");
        // The test backend reports this card as inactive, so opening it brings up the reactivation
        // prompt.
        addCard(wallet, "4000123456789017", "123", "12/30");
        openFirstEntry(wallet);

        assertTrue(waitForDialog(wallet.getString(R.string.card_inactive_title)));
        clickInDialog(R.id.txt_dialog_ok);

        assertTrue(waitForDialog(wallet.getString(R.string.wallet_card_activated)));
    }

    @Test
    public void deletesEntry() {
        WalletActivity wallet = createWallet("1234");
        addCard(wallet, "4000555012345679", "456", "06/29");
        openFirstEntry(wallet);

        wallet.findViewById(R.id.img_wallet_delete).performClick();
        // Confirm is pressed only after the confirmation dialog is showing.
        Screens.waitFor(() -> dialogView(R.id.txt_wallet_delete_confirm) != null);
        clickInDialog(R.id.txt_wallet_delete_confirm);

        assertTrue(waitForDialog(wallet.getString(R.string.wallet_delete_success_title)));
        // Deleting the only entry brings back the empty-list text.
        assertTrue(Screens.waitFor(() -> shown(wallet, R.id.txt_empty_wallet_all)));
    }

    /**
     * Assumes a wallet already exists on the server, since it waits for the enter-PIN title rather
     * than the create title.
     */
    private static WalletActivity unlock(String pinText) {
        WalletActivity wallet = openWallet();
        assertTrue(Screens.waitFor(() -> text(wallet, R.id.txt_create_wallet).equals(wallet.getString(R.string.enter_pin))));
        enterPin(wallet, pinText);
        assertTrue(Screens.waitFor(() -> shown(wallet, R.id.tabs_wallet)));
        return wallet;
    }

    /** From the wallet's list: the add button, the card's number, security code and expiry, Add. */
    private static void addCard(WalletActivity wallet, String number, String cvn, String expiry) {
        wallet.findViewById(R.id.fab_plastic).performClick();
        fillCard(wallet, number, cvn, expiry);
        assertTrue(waitForDialog(wallet.getString(R.string.wallet_entry_created)));
        // The old (empty) list shows until the reloaded one replaces it; wait for the card's entry.
        String entry = String.format(wallet.getString(R.string.wallet_entry_cc), number.substring(number.length() - 4));
        assertTrue(Screens.waitFor(() -> shown(wallet, R.id.list_wallet_all)
                && Screens.visibleTexts(wallet.findViewById(R.id.list_wallet_all)).contains(entry)));
        // Dismissing the success dialog here leaves the list free to be clicked by the caller.
        dismissDialogs();
    }

    private static void fillCard(WalletActivity wallet, String number, String cvn, String expiry) {
        ((EditText) wallet.findViewById(R.id.input_wallet_add_card)).setText(number);
        ((EditText) wallet.findViewById(R.id.input_wallet_add_cvn)).setText(cvn);
        ((EditText) wallet.findViewById(R.id.input_lookup_expiration)).setText(expiry);
        wallet.findViewById(R.id.txt_wallet_add).performClick();
    }

    private static void openFirstEntry(WalletActivity wallet) {
        // The list gets its adapter only once the reloaded entries are in.
        assertTrue(Screens.waitFor(() -> shown(wallet, R.id.list_wallet_all)
                && ((ListView) wallet.findViewById(R.id.list_wallet_all)).getAdapter() != null));
        ListView list = wallet.findViewById(R.id.list_wallet_all);
        // Clicks the first row through the shadow, which needs the adapter the wait above ensured.
        shadowOf(list).performItemClick(0);
        assertTrue(Screens.waitFor(() -> shown(wallet, R.id.parent_wallet_details)));
        // Runs any work posted to the main looper so the details view has filled in before reading
        // it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Waits for either a balance (a card) or the virtual details view (an eGift), since this
        // helper serves both kinds of entry.
        Screens.waitFor(() -> !text(wallet, R.id.txt_wallet_balance).isEmpty() || shown(wallet, R.id.virtual_entry_details));
    }
}
