/*
 * Drives the payment-method screens under Robolectric against a local backend, checking both the
 * UI and what the backend stores. setUp starts a fresh backend with Ann's account before each test
 * and tearDown stops it, so each test begins with no saved cards. Sign-in and HTTP access come
 * from ProfileActivityTest's static helpers. The first test adds a card, reads it back from the
 * server, opens it from the saved list and deletes it; the second checks that an unknown zip
 * raises the bad-address dialog. Each screen hop runs in the same order: click, leave the current
 * activity, then open the next started intent.
 */
package com.altarix.android.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.altarix.android.config.pro.R;
import com.altarix.android.testing.Screens;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import backend.BackendServer;

/** Saved payment methods: add a card from the profile, find it in the saved list, delete it. */
@RunWith(RobolectricTestRunner.class)
public class PaymentMethodsTest {

    /**
     * A new instance comes from setUp for each test; savedCards reads from it.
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
    public void cardIsAddedListedAndDeleted() throws IOException {
        ProfileActivity profile = ProfileActivityTest.signInFromProfile("ann@example.com", "Secret#123");
        // performClick on a view with no listener does nothing, so the test waits for the listener
        // before tapping.
        assertTrue(Screens.waitFor(() -> profile.findViewById(R.id.card_add_profile).hasOnClickListeners()));
        profile.findViewById(R.id.card_add_profile).performClick();
        Screens.leave(profile);

        AddPaymentActivity add = Screens.open(Screens.nextStarted());
        EditText name = add.findViewById(R.id.input_payment_user_name);
        // The name is filled from the account created in setUp ("Ann" and "Lee"), which shows the
        // screen has loaded the member.
        assertTrue(Screens.waitFor(() -> "Ann Lee".equals(name.getText().toString())));
        text(add, R.id.input_wallet_add_card, "4111 1111 1111 1111");
        // The expiry is typed as month, spaced slash and four-digit year.
        text(add, R.id.input_payment_expiration, "4 / 2031");
        text(add, R.id.input_payment_address, "1 Main St");
        text(add, R.id.input_payment_zip, "10001");
        EditText city = add.findViewById(R.id.input_payment_city);
        // The city is never typed; it has to appear from zip 10001, the lookup that the second
        // test feeds an unknown zip.
        assertTrue(Screens.waitFor(() -> "New York".equals(city.getText().toString())));
        text(add, R.id.input_payment_phone, "2125550100");
        add.findViewById(R.id.card_payment_add).performClick();

        assertTrue(Screens.waitFor(() -> Screens.dialogTexts().contains(add.getString(R.string.payment_added_title))));
        // This reads the server directly with a new token, so the count of one is what the backend
        // stored, not what the app shows.
        assertEquals(1, savedCards().size());
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_dialog_ok).performClick();
        // Confirming the success dialog finishes the add screen.
        assertTrue(add.isFinishing());
        Screens.leave(add);

        SavedPaymentsActivity.createNavigationListener(profile);
        SavedPaymentsActivity saved = Screens.open(Screens.nextStarted());
        ListView list = saved.findViewById(R.id.list_profile_payments);
        // The adapter can be null until the list loads; a count of 1 matches the single card added
        // above.
        assertTrue(Screens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1));
        list.getAdapter().getView(0, null, list).performClick();

        Intent edit = Screens.nextStarted();
        // The default of -1 makes a missing "edit" extra fail; 0 is the position of the tapped
        // row.
        assertEquals(0, edit.getIntExtra("edit", -1));
        Screens.leave(saved);
        AddPaymentActivity editing = Screens.open(edit);
        assertTrue(Screens.waitFor(() -> editing.findViewById(R.id.img_actionbar_a).hasOnClickListeners()));
        editing.findViewById(R.id.img_actionbar_a).performClick();
        // The delete confirmation reuses the profile_delete_account string.
        assertTrue(Screens.waitFor(() -> Screens.dialogTexts().contains(editing.getString(R.string.profile_delete_account))));
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_dialog_ok).performClick();

        assertTrue(Screens.waitFor(() -> Screens.dialogTexts().contains(editing.getString(R.string.payment_deleted_title))));
        assertEquals(0, savedCards().size());
    }

    @Test
    public void unknownZipCodeShowsTheBadAddressError() {
        ProfileActivity profile = ProfileActivityTest.signInFromProfile("ann@example.com", "Secret#123");
        assertTrue(Screens.waitFor(() -> profile.findViewById(R.id.card_add_profile).hasOnClickListeners()));
        profile.findViewById(R.id.card_add_profile).performClick();
        Screens.leave(profile);
        AddPaymentActivity add = Screens.open(Screens.nextStarted());
        EditText name = add.findViewById(R.id.input_payment_user_name);
        assertTrue(Screens.waitFor(() -> "Ann Lee".equals(name.getText().toString())));

        // Only the zip is typed, so the error can come only from the zip lookup.
        text(add, R.id.input_payment_zip, "99999");

        assertTrue(Screens.waitFor(() -> Screens.dialogTexts().contains(add.getString(R.string.error_bad_address_zip))));
    }

    /**
     * The token and the GET go straight to the backend; the cards are the "items" array under
     * "_embedded", and a reply without those keys throws.
     */
    private com.google.gson.JsonArray savedCards() throws IOException {
        String token = ProfileActivityTest.token(server, "ann@example.com", "Secret#123");
        JsonObject reply = ProfileActivityTest.call(server, "GET", "/api/accounts/ann@example.com/payment_methods", null, token);
        return reply.getAsJsonObject("_embedded").getAsJsonArray("items");
    }

    /**
     * setText runs the field's text watchers, so lookups tied to a field fire just as they would
     * on typing.
     */
    private static void text(AddPaymentActivity screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }
}
