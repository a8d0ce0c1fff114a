package com.altarix.android.ui.virtual;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;

import com.altarix.android.config.pro.R;
import com.altarix.android.network.entities.MerchantItem;
import com.altarix.android.testing.Screens;
import com.altarix.android.ui.cart.ShoppingCartActivity;
import com.altarix.android.ui.fragments.LoadingFragment;
import com.altarix.android.ui.home.HomeActivity;
import com.altarix.android.ui.login.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.BackendServer;

/** Steps of the eGift screens as a user takes them. */
final class GiftFlow {
    private GiftFlow() {
    }

    /**
     * Starts the app, signs in as Ann through the drawer's sign-in screen (the cart needs a member),
     * then taps home's eGift row; returns the eGift screen's controller, with the screen shown.
     */
    static ActivityController<VirtualGiftsActivity> openFromHome(BackendServer server) {
        server.createAccount("ann@example.com", "Secret#123", "Ann", "Lee");
        LoginActivity.startFromMenu(Screens.launchApp());
        LoginActivity login = Screens.open(Screens.nextStarted());
        type(login, R.id.input_login_email, "ann@example.com");
        type(login, R.id.input_login_password, "Secret#123");
        login.findViewById(R.id.btn_login_login).performClick();
        HomeActivity home = Screens.open(Screens.awaitStart(HomeActivity.class));
        ListView list = home.findViewById(R.id.list_home);
        String label = home.getString(R.string.home_label_egift);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (Screens.visibleTexts(row).contains(label)) {
                row.performClick();
                return Robolectric.buildActivity(VirtualGiftsActivity.class, Screens.awaitStart(VirtualGiftsActivity.class)).setup();
            }
        }
        throw new AssertionError("no eGift row");
    }

    /** Taps the brand with the given name in the brand list, once listed, and waits for the builder. */
    static void pickBrand(VirtualGiftsActivity gifts, String name) {
        ListView brands = gifts.findViewById(R.id.list_egift_merchants);
        Screens.await(() -> brands.getAdapter() != null && brands.getAdapter().getCount() > 0);
        for (int i = 0; i < brands.getAdapter().getCount(); i++) {
            if (name.equals(((MerchantItem) brands.getAdapter().getItem(i)).name)) {
                brands.performItemClick(null, i, i);
                Screens.await(() -> gifts.findViewById(R.id.frame_egift_builder).getVisibility() == View.VISIBLE
                        && gifts.virtualGiftsPresenter.getSettings() != null);
                return;
            }
        }
        throw new AssertionError("no brand " + name);
    }

    /**
     * Shows the builder tab (0 media, 1 recipient, 2 message), then waits as a user would while the
     * loading dialog is up (leaving the recipient's name has it checked on the server).
     */
    static void showTab(VirtualGiftsActivity gifts, int tab) {
        ((ViewPager) gifts.findViewById(R.id.egifts_viewpager)).setCurrentItem(tab);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Screens.await(() -> gifts.getFragmentManager().findFragmentByTag(LoadingFragment.TAG) == null);
    }

    /** Fills the recipient tab: name, email and the load amount at the given spinner position. */
    static void fillRecipient(VirtualGiftsActivity gifts, String name, String email, int amount) {
        showTab(gifts, 1);
        type(gifts, R.id.input_name_egift, name);
        type(gifts, R.id.input_email_egift, email);
        Spinner amounts = gifts.findViewById(R.id.spinner_load_amounts);
        Screens.await(() -> amounts.getAdapter() != null);
        amounts.setSelection(amount);
        // The spinner tells its listener once more after its next layout; let that pass too.
        Screens.await(() -> !amounts.isLayoutRequested() && gifts.virtualGiftsPresenter.getQuantity() == amount);
    }

    static void writeMessage(VirtualGiftsActivity gifts, String message) {
        showTab(gifts, 2);
        type(gifts, R.id.input_egift_message, message);
    }

    /** Opens the media sheet from the media tab and taps the option with the given title. */
    static void chooseMedia(VirtualGiftsActivity gifts, String title) {
        showTab(gifts, 0);
        gifts.findViewById(R.id.txt_egift_media).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue("media sheet showing", sheet != null && sheet.isShowing());
        GridView grid = find(sheet.getWindow().getDecorView(), GridView.class);
        assertNotNull(grid);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            Object item = grid.getAdapter().getItem(i);
            if (item instanceof MenuItem && title.contentEquals(((MenuItem) item).getTitle())) {
                grid.performItemClick(null, i, grid.getAdapter().getItemId(i));
                return;
            }
        }
        throw new AssertionError("no sheet option " + title);
    }

    /** Builds a gift for "Bob Smith" from Coffee House: $25 and the message "Happy birthday". */
    static void buildGift(VirtualGiftsActivity gifts) {
        pickBrand(gifts, "Coffee House");
        fillRecipient(gifts, "Bob Smith", "bob@example.com", 2);
        writeMessage(gifts, "Happy birthday");
    }

    /**
     * Adds the gift to the cart and returns the cart screen, which covers (stops) the builder, once
     * the builder has cleared itself as it does half a second after checkout
     * (VirtualGiftsPresenter.checkout); no user is back sooner.
     */
    static ShoppingCartActivity checkout(ActivityController<VirtualGiftsActivity> builder) {
        builder.get().findViewById(R.id.btn_egift_checkout).performClick();
        ShoppingCartActivity cart = Screens.open(Screens.awaitStart(ShoppingCartActivity.class));
        builder.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return cart;
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
