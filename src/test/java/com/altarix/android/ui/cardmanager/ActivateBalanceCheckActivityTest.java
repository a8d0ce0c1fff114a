/*
 * Checks the screen that activates a card or checks its balance, reached through its two start
 * methods. Each test signs in against a fresh backend, starts the screen from a plain activity,
 * fills in the number, CVN and expiry, and submits. A known card leads to the card details screen,
 * which submit opens after closing the form. An unknown card yields an error dialog instead, and
 * on the details screen a refused address change yields a wrapped error dialog.
 */
package com.altarix.android.ui.cardmanager;

import static com.altarix.android.ui.wallet.WalletScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.altarix.android.config.pro.R;
import com.altarix.android.testing.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ActivateBalanceCheckActivityTest {
    /**
     * A fresh backend for each test, stopped in tearDown.
     */
    private BackendServer server;
    /** The screen the drawer item is tapped on. */
    private Activity caller;

    @Before
    public void setUp() throws Exception {
        server = Screens.startBackend();
        logIn(server);
        // A bare activity that is set up only to have something to start the screen from.
        caller = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void activatesCard() {
        // The plain start leads to a details screen whose intent carries the activate extra.
        ActivateBalanceCheckActivity.start(caller);
        ActivateBalanceCheckActivity screen = open(Screens.nextStarted());

        CardDetailsActivity details = submit(screen, "4000123456789017", "123", "12/30");

        assertTrue(details.getIntent().hasExtra("activate"));
        assertTrue(shown(details, R.id.txt_card_activated));
        assertEquals("Balance: $50.00", text(details, R.id.txt_details_balance));
    }

    @Test
    public void checksBalance() {
        // startWithDetails opens the same form for a balance check.
        ActivateBalanceCheckActivity.startWithDetails(caller);
        ActivateBalanceCheckActivity screen = open(Screens.nextStarted());

        CardDetailsActivity details = submit(screen, "5123456789012346", "789", "03/31");

        // Only the last eight digits stay readable: 5123456789012346 is shown as
        // XXXX-XXXX-8901-2346.
        assertEquals("XXXX-XXXX-8901-2346", text(details, R.id.txt_details_ccnumber));
        assertEquals("Balance: $35.00", text(details, R.id.txt_details_balance));
    }

    @Test
    public void unknownCardGetsNoCardMessage() {
        ActivateBalanceCheckActivity.startWithDetails(caller);
        ActivateBalanceCheckActivity screen = open(Screens.nextStarted());

        // The server matches no card to this CVN, so fill is used on its own; no details screen is
        // expected.
        fill(screen, "5123456789012346", "000", "03/31");

        assertTrue(waitForDialog(screen.getString(R.string.error_no_card)));
    }

    @Test
    public void refusedAddressChangeNamesTheAddress() {
        ActivateBalanceCheckActivity.startWithDetails(caller);
        CardDetailsActivity details = submit(open(Screens.nextStarted()), "5123456789012346", "789", "03/31");

        details.findViewById(R.id.img_edit_address).performClick();
        // The address dialog is ready once its zip field exists, and its fields are set only after
        // that.
        Screens.waitFor(() -> dialogView(R.id.input_billing_zip) != null);
        ((EditText) dialogView(R.id.input_billing_address)).setText("9 Elm St");
        ((EditText) dialogView(R.id.input_billing_city)).setText("Denver");
        ((EditText) dialogView(R.id.input_billing_state)).setText("CO");
        ((EditText) dialogView(R.id.input_billing_zip)).setText("8020");
        // OK sends the new address to the server, which refuses it in this case.
        clickInDialog(R.id.txt_dialog_ok);

        // The expected text is the reusable connection error, with the address-update message put
        // in by String.format.
        assertTrue(waitForDialog(String.format(details.getString(R.string.error_connection_reusable),
                details.getString(R.string.error_address_update))));
    }

    /**
     * Sets the three fields and taps submit, leaving the caller to wait for whatever follows.
     */
    private static void fill(ActivateBalanceCheckActivity screen, String number, String cvn, String expiry) {
        ((EditText) screen.findViewById(R.id.input_card_number)).setText(number);
        ((EditText) screen.findViewById(R.id.input_cvn)).setText(cvn);
        ((EditText) screen.findViewById(R.id.input_lookup_expiration)).setText(expiry);
        screen.findViewById(R.id.btn_activate_submit).performClick();
    }

    /** Submits the card and opens the card details screen it leads to. */
    private static CardDetailsActivity submit(ActivateBalanceCheckActivity screen, String number, String cvn, String expiry) {
        fill(screen, number, cvn, expiry);
        // A one-element array lets the lambda store the started intent, since a lambda cannot
        // assign a local variable.
        Intent[] next = new Intent[1];
        assertTrue(Screens.waitFor(() -> (next[0] = Screens.nextStarted()) != null));
        assertEquals(CardDetailsActivity.class.getName(), next[0].getComponent().getClassName());
        // The form is closed before the details screen opens.
        close(screen);
        return open(next[0]);
    }
}
