/*
 * Checks the screen that reviews a card built in the create-a-card flow and already in the cart.
 * Setup starts a local backend, signs in, builds one card with a paper carrier, taps the cart's
 * only row and opens the review screen that tap starts, so each test begins on the review with
 * exactly one card in the cart. One test reads the shown details, edits the value through the
 * builder and checks that the card comes back to the cart changed only in amount. The other
 * deletes the card through the confirmation dialog and expects the home screen with an empty cart.
 */
package com.altarix.android.ui.cac.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import com.altarix.android.config.pro.R;
import com.altarix.android.testing.Screens;
import com.altarix.android.ui.cart.CheckoutScreens;
import com.altarix.android.ui.cart.ShoppingCartActivity;
import com.altarix.android.ui.cart.model.CardCartItem;
import com.altarix.android.ui.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.List;

import backend.BackendServer;

/** Reviewing a built card from the cart: its details, editing a step, deleting it. */
@RunWith(RobolectricTestRunner.class)
public class CreateACardReviewActivityTest {

    /**
     * A fresh backend for each test, started in setUp and stopped in tearDown, so no account or
     * cart state carries over between tests.
     */
    private BackendServer server;
    private CreateACardReviewActivity review;

    @Before
    public void setUp() throws IOException {
        server = Screens.startBackend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The cart is checked with the server for a signed-in member.
        CheckoutScreens.logIn(server);
        ShoppingCartActivity cart = CardFlow.buildCarrierCard(CardFlow.openFromHome());
        // Row 0 is the card just built, the only item in the cart.
        CardFlow.tapCell(cart.findViewById(R.id.list_cart_items), 0);
        review = Screens.open(Screens.awaitStart(CreateACardReviewActivity.class));
        // The cart is left only after the review has opened, so the review is the screen in front
        // for both tests.
        Screens.leave(cart);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTheCardAndEditsItsValue() {
        // The value and fee lines add up to the total line: 25.00 + 4.95 = 29.95.
        List<String> texts = Screens.visibleTexts(review.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Name: Ann Lee", "Message: Happy day",
                "Value: $25.00", "Fees: $4.95", "Total: $29.95", "From: Bob", "Message: Enjoy")));
        // The card face carries both emboss lines.
        assertEquals("Ann Lee", ((TextView) review.findViewById(R.id.txt_card_recipient)).getText().toString());
        assertEquals("Happy day", ((TextView) review.findViewById(R.id.txt_card_message)).getText().toString());

        review.findViewById(R.id.frame_edit_value).performClick();
        Intent edit = Screens.awaitStart(CreateACardActivity.class);
        // Index 3 is the builder page that holds the value input, the same page awaited and typed
        // into below.
        assertEquals(3, edit.getIntExtra("launch_index", -1));
        // Editing takes the card out of the cart at once, so the later count of 1 shows the edited
        // card replaced the old one rather than sitting beside it.
        assertEquals(0, review.shoppingCart.getItemCount());

        CreateACardActivity builder = Screens.open(edit);
        Screens.leave(review);
        CardFlow.awaitPage(builder, 3);
        CardFlow.type(builder, R.id.input_value_card, "40");
        CardFlow.next(builder);
        // Tapping next on the value page starts the cart screen, which is opened here before its
        // contents are read.
        Screens.open(Screens.awaitStart(ShoppingCartActivity.class));

        assertEquals(1, review.shoppingCart.getItemCount());
        CardCartItem item = (CardCartItem) review.shoppingCart.getItem(0);
        // compareTo is used rather than equals because BigDecimal.equals also compares scale and
        // would tell 40 from 40.00.
        assertEquals(0, new BigDecimal("40").compareTo(item.getAmount()));
        // The recipient and carrier fields must come through the value edit unchanged.
        assertEquals("Ann Lee", item.gift.embossName);
        assertEquals("Bob", item.gift.carrierFrom);
        assertEquals("Enjoy", item.gift.carrierMessage);
    }

    @Test
    public void deletingTheOnlyCardEmptiesTheCartAndGoesHome() {
        review.getDeleteView(review).performClick();
        // The dialog is matched by its body text, so some other dialog that happens to be the
        // latest does not count.
        Screens.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && Screens.dialogTexts().contains(review.getString(R.string.review_card_body)));
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_dialog_ok).performClick();

        assertEquals(HomeActivity.class.getName(), Screens.awaitStart(HomeActivity.class).getComponent().getClassName());
        // Confirming removes the only card, and the cart the review holds is left empty.
        assertEquals(0, review.shoppingCart.getItemCount());
    }
}
