/*
 * Checks the cart screen against a backend after signing in. The items go into the cart before the
 * screen resumes, and the screen is read only once it shows the server's totals. Checkout has to
 * start the shipping screen when a card needs shipping, and the billing screen when the cart holds
 * only an eGift.
 */
package com.altarix.android.ui.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.altarix.android.config.pro.R;
import com.altarix.android.testing.Screens;
import com.altarix.android.ui.billing.BillingActivity;
import com.altarix.android.ui.shipping.ShippingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

/** The cart: its items and the server's totals, and where checkout leads. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingCartActivityTest {

    /**
     * A fresh backend for each test, stopped in tearDown.
     */
    private BackendServer server;

    @Before
    public void setUp() throws IOException {
        server = Screens.startBackend();
        CheckoutScreens.logIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void cartShowsItemsAndTotalsThenChecksOutToShipping() {
        ActivityController<ShoppingCartActivity> cart = CheckoutScreens.openCart(CheckoutScreens.builtCard(), CheckoutScreens.eGift());

        ListView list = cart.get().findViewById(R.id.list_cart_items);
        // There is one row per item: the built card and the eGift.
        assertEquals(2, list.getCount());
        // Rows are built from the adapter, so their texts can be read whether or not they are laid
        // out.
        List<String> card = Screens.visibleTexts(list.getAdapter().getView(0, null, list));
        List<String> eGift = Screens.visibleTexts(list.getAdapter().getView(1, null, list));
        assertTrue(card.toString(), card.containsAll(Arrays.asList("Gift card", "Ann Lee", "$50.00")));
        assertTrue(eGift.toString(), eGift.containsAll(Arrays.asList("eGift", "Bob Ray", "$25.00")));
        assertEquals("2", CheckoutScreens.text(cart.get(), R.id.txt_cart_quantity));
        // The subtotal is the two face values, 50.00 + 25.00 = 75.00; the card's 54.95 price with
        // fees does not enter it.
        assertEquals("$75.00", CheckoutScreens.text(cart.get(), R.id.txt_cart_subtotal));

        // checkout fails unless the screen started next is the shipping screen.
        CheckoutScreens.checkout(cart, ShippingActivity.class);
    }

    @Test
    public void eGiftOnlyCartChecksOutStraightToBilling() {
        ActivityController<ShoppingCartActivity> cart = CheckoutScreens.openCart(CheckoutScreens.eGift());

        // With no card to ship, checkout goes straight to billing, and the billing screen's intent
        // carries the eGift extra.
        assertTrue(CheckoutScreens.checkout(cart, BillingActivity.class).get().getIntent().hasExtra("egiftTag"));
    }
}
