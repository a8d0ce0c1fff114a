package com.altarix.android.ui.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.altarix.android.config.pro.R;
import com.altarix.android.network.bus.request.GiftCard;
import com.altarix.android.network.entities.MerchantItem;
import com.altarix.android.network.entities.RequestParams;
import com.altarix.android.testing.Screens;
import com.altarix.android.ui.billing.BillingActivity;
import com.altarix.android.ui.cac.model.CacGift;
import com.altarix.android.ui.cart.model.CardCartItem;
import com.altarix.android.ui.cart.model.CartItem;
import com.altarix.android.ui.cart.model.VirtualCartItem;
import com.altarix.android.ui.login.LoginActivity;
import com.altarix.android.ui.shipping.ShippingActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.math.BigDecimal;

import backend.BackendServer;

/**
 * Checkout steps as a user takes them: sign in, the cart, the shipping form, then billing. Each
 * step stops the screen it leaves, as the system does when the next one comes up.
 */
public final class CheckoutScreens {
    public static final String EMAIL = "ann@example.com";

    private CheckoutScreens() {
    }

    /** Creates the member on the server and signs in through the app's sign-in screen. */
    public static void logIn(BackendServer server) {
        server.createAccount(EMAIL, "Secret#123", "Ann", "Lee");
        LoginActivity.start(screen());
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, Screens.nextStarted()).setup();
        ((EditText) login.get().findViewById(R.id.input_login_email)).setText(EMAIL);
        ((EditText) login.get().findViewById(R.id.input_login_password)).setText("Secret#123");
        login.get().findViewById(R.id.btn_login_login).performClick();
        assertTrue("signed in", Screens.waitFor(login.get()::isFinishing));
        login.pause().stop().destroy();
        while (Screens.nextStarted() != null) {
            // the screen the sign-in routes to is not under test
        }
    }

    /** A card as the create-a-card screens leave it: $50 Visa, embossed, with a paper carrier. */
    public static CardCartItem builtCard() {
        CacGift gift = new CacGift(null, new BigDecimal("50"), "Ann Lee", "Happy birthday", "visa", "",
                "Ann", "Enjoy it", 0);
        return new CardCartItem(gift, null, null, null, new BigDecimal("54.95"));
    }

    /** A $25 Coffee House eGift for bob@example.com, as the eGift screens leave it. */
    public static VirtualCartItem eGift() {
        GiftCard gift = new GiftCard();
        gift.setCategory("Bob");
        gift.setPrice("Ray");
        gift.setCurrency("bob@example.com");
        gift.setTitle("25");
        gift.setSubtitle("Enjoy your coffee");
        gift.setBrand("Coffee House");
        RequestParams brand = new RequestParams(true);
        brand.region = "coffee-house";
        MerchantItem merchant = new MerchantItem();
        merchant.id = "coffee-house";
        merchant.name = "Coffee House";
        return new VirtualCartItem(gift, brand, merchant, 2, new BigDecimal(0));
    }

    /** Puts the items into the cart and opens the cart screen; waits until it shows its totals. */
    public static ActivityController<ShoppingCartActivity> openCart(CartItem... items) {
        // As the action bar's cart icon opens it.
        ShoppingCartActivity.startFromContext(screen());
        ActivityController<ShoppingCartActivity> cart = Robolectric.buildActivity(ShoppingCartActivity.class, Screens.nextStarted()).create();
        for (CartItem item : items) cart.get().shoppingCart.addItem(item);
        cart.start().postCreate(null).resume().visible();
        assertTrue("cart totals", Screens.waitFor(() -> text(cart.get(), R.id.txt_cart_total).startsWith("$")));
        return cart;
    }

    /** Taps checkout and returns the screen the cart opens (shipping, or billing for eGifts only). */
    public static <T extends Activity> ActivityController<T> checkout(ActivityController<ShoppingCartActivity> cart, Class<T> next) {
        cart.get().findViewById(R.id.btn_cart_checkout).performClick();
        return follow(cart, next);
    }

    /** Fills the shipping form (zip 10001, the lookup fills the city), picks Priority Mail. */
    public static void fillShipping(ShippingActivity shipping) {
        ((EditText) shipping.findViewById(R.id.input_shipping_name)).setText("Ann Lee");
        ((EditText) shipping.findViewById(R.id.input_shipping_address)).setText("1 Main St");
        ((EditText) shipping.findViewById(R.id.input_shipping_zip)).setText("10001");
        assertTrue("zip lookup", Screens.waitFor(() -> "New York".equals(text(shipping, R.id.input_shipping_city))));
        Spinner methods = shipping.findViewById(R.id.spinner_shipping_methods);
        assertTrue("shipping methods", Screens.waitFor(() -> methods.getCount() == 4));
        methods.setSelection(2);
        // The spinner tells its listener once more after its next layout; let that pass too.
        assertTrue("method chosen", Screens.waitFor(() -> !methods.isLayoutRequested()
                && text(shipping, R.id.txt_shipping_method_info).length() > 0));
    }

    /** Goes from a filled-in shipping form to billing. */
    public static ActivityController<BillingActivity> toBilling(ActivityController<ShippingActivity> shipping) {
        shipping.get().findViewById(R.id.btn_shipping_next).performClick();
        return follow(shipping, BillingActivity.class);
    }

    /** Waits for the app to start the next screen, checks which it is, stops the current one and opens it. */
    public static <T extends Activity> ActivityController<T> follow(ActivityController<?> current, Class<T> next) {
        Intent started = Screens.waitForStart();
        assertNotNull("next screen", started);
        assertEquals(next.getName(), started.getComponent().getClassName());
        current.pause().stop();
        return Robolectric.buildActivity(next, started).setup();
    }

    /** A plain screen to start the next one from, standing for the screen the user was on. */
    private static Activity screen() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    public static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }
}
