/*
 * Tests the billing step of checkout against a backend started and signed in for each test. setUp
 * goes from an open cart through shipping to the billing screen, each call taking the controller
 * the previous one returned, and keeps the resulting BillingActivity for the tests. The helpers
 * build on one another: fillNewCard types a full card, openConfirmation passes the policy switch
 * and the card terms up to the confirmation dialog, and confirmOrder presses its confirm button.
 * Tests then check the charge refused or accepted by the server, card scanning, the required
 * policy consent and server-side promo codes.
 */
package com.altarix.android.ui.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.widget.EditText;

import com.altarix.android.config.pro.R;
import com.altarix.android.testing.Screens;
import com.altarix.android.ui.cart.CheckoutScreens;
import com.altarix.android.ui.cart.ShoppingCartActivity;
import com.altarix.android.ui.home.HomeActivity;
import com.altarix.android.ui.shipping.ShippingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import backend.BackendServer;
import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

/**
 * Billing for a cart holding a built card and an eGift: a new card, the policy consent, the
 * cardholder terms and the order confirmation, then the charge at the server's billing stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingActivityTest {

    private BackendServer server;
    /**
     * The billing screen reached in setUp; every test drives this single instance.
     */
    private BillingActivity billing;

    @Before
    public void setUp() throws IOException {
        server = Screens.startBackend();
        CheckoutScreens.logIn(server);
        // The cart is opened only after logIn, and shipping only from that cart, so these steps
        // must keep this order.
        ActivityController<ShoppingCartActivity> cart = CheckoutScreens.openCart(CheckoutScreens.builtCard(), CheckoutScreens.eGift());
        ActivityController<ShippingActivity> shipping = CheckoutScreens.checkout(cart, ShippingActivity.class);
        CheckoutScreens.fillShipping(shipping.get());
        billing = CheckoutScreens.toBilling(shipping).get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void refusedChargeShowsThePaymentError() {
        // Payments are not switched on in this test, and the charge is expected to end in the
        // order error.
        fillNewCard();
        openConfirmation();
        // Back leaves the confirmation open: only its buttons close it.
        ShadowDialog.getLatestDialog().onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm_purchase).performClick();

        assertTrue(Screens.waitFor(() -> Screens.dialogTexts().contains(billing.getString(R.string.checkout_order_error))));
        // A refused charge leaves both cart items, the built card and the eGift, in place.
        assertEquals(2, billing.shoppingCart.getItemCount());
    }

    @Test
    public void paidOrderWithAScannedCardIsPlacedAndOpensTheOrderCompleteHome() {
        // Only this test makes the server accept the charge.
        server.setPaymentsAccepted(true);
        fillNewCard();
        // Clears the number typed by fillNewCard so the scanned card is what fills it.
        text(R.id.input_billing_cc, "");
        // Camera permission is granted before focusing the field, since focusing it is what starts
        // the scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        billing.findViewById(R.id.input_billing_cc).requestFocus();
        ShadowActivity.IntentForResult scan = shadowOf(billing).getNextStartedActivityForResult();
        // The result below is delivered with this same intent so it reaches the scan request.
        assertEquals(999, scan.requestCode);
        assertEquals(CardIOActivity.class.getName(), scan.intent.getComponent().getClassName());
        // The scanned card's number, month 4 and year 2039 match what fillNewCard typed.
        shadowOf(billing).receiveResult(scan.intent, Activity.RESULT_OK, new Intent()
                .putExtra(CardIOActivity.EXTRA_SCAN_RESULT, new CreditCard("4111111111111111", 4, 2039, null, null, null)));
        // The field shows the scanned 16 digits grouped in fours.
        Screens.await(() -> "4111 1111 1111 1111".equals(CheckoutScreens.text(billing, R.id.input_billing_cc)));

        confirmOrder();

        Intent home = Screens.waitForStart();
        assertNotNull(home);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // A paid order returns to home marked orderComplete and empties the cart.
        assertTrue(home.hasExtra("orderComplete"));
        assertTrue(billing.shoppingCart.isEmpty());
    }

    @Test
    public void orderWaitsForThePolicyConsent() {
        fillNewCard();

        // Next is pressed with the policy switch still off.
        billing.findViewById(R.id.btn_billing_next).performClick();

        assertTrue(Screens.waitFor(() -> Screens.dialogTexts().contains(billing.getString(R.string.billing_policy_info))));
        // Without consent the terms screen never appears, so its agree button does not exist.
        assertEquals(null, billing.findViewById(R.id.btn_agree_terms));
    }

    @Test
    public void promoCodeIsCheckedByTheServer() {
        // The promo field only exists once the form has been inflated.
        assertTrue("billing form", Screens.waitFor(() -> billing.findViewById(R.id.input_billing_promo) != null));
        text(R.id.input_billing_promo, "WELCOME5");
        billing.findViewById(R.id.card_apply_promo).performClick();
        // The server accepts the first code and the success line shows its discount.
        assertTrue(Screens.waitFor(() -> "Promo code applied: -$5.00".equals(CheckoutScreens.text(billing, R.id.txt_coupon_success))));

        text(R.id.input_billing_promo, "NOSUCHCODE");
        billing.findViewById(R.id.card_apply_promo).performClick();
        // An unknown code ends in the not-found dialog rather than a success line.
        assertTrue(Screens.waitFor(() -> Screens.dialogTexts().contains(billing.getString(R.string.promo_not_found))));
    }

    /**
     * Presses the confirmation's purchase button, which sends the charge.
     */
    private void confirmOrder() {
        openConfirmation();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm_purchase).performClick();
    }

    /** Agrees to the policies and the cardholder terms, up to the order confirmation. */
    private void openConfirmation() {
        ((SwitchCompat) billing.findViewById(R.id.switch_billing_policy)).setChecked(true);
        // With the switch on, Next leads to the card terms instead of the order.
        billing.findViewById(R.id.btn_billing_next).performClick();

        // The cart holds a Visa card, whose terms must be read to the end before agreeing.
        assertTrue("terms", Screens.waitFor(() -> billing.findViewById(R.id.btn_agree_terms) != null));
        // This one-pixel scroll is the read-to-the-end step the agree tap follows.
        billing.findViewById(R.id.bottom_aware_scroller).scrollTo(0, 1);
        billing.findViewById(R.id.btn_agree_terms).performClick();
        // Agreeing returns to the form, and Next must be shown again before it is pressed a second
        // time.
        assertTrue("back to the form", Screens.waitFor(() -> billing.findViewById(R.id.btn_billing_next).isShown()));
        billing.findViewById(R.id.btn_billing_next).performClick();

        // The confirmation dialog is recognised by its "Place order" text.
        assertTrue("confirmation", Screens.waitFor(() -> Screens.dialogTexts().contains("Place order")));
    }

    private void fillNewCard() {
        // setText on a view that does not exist yet would fail, so the form is awaited first.
        assertTrue("billing form", Screens.waitFor(() -> billing.findViewById(R.id.input_billing_name) != null));
        text(R.id.input_billing_name, "Ann Lee");
        text(R.id.input_billing_cc, "4111111111111111");
        text(R.id.input_billing_expiration, "4 / 2039");
        text(R.id.input_billing_cvv, "123");
        text(R.id.input_billing_phone, "5551234567");
    }

    /**
     * Every id passed here must be an EditText in the billing layout.
     */
    private void text(int id, String value) {
        ((EditText) billing.findViewById(id)).setText(value);
    }
}
