package com.altarix.android.ui.cac.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.altarix.android.config.pro.R;
import com.altarix.android.testing.Screens;
import com.altarix.android.ui.cart.ShoppingCartActivity;
import com.altarix.android.ui.crop.CropImageActivity;
import com.altarix.android.ui.home.HomeActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;

import javax.imageio.ImageIO;

/** Steps of the create-a-card screens as a user takes them. */
final class CardFlow {
    private CardFlow() {
    }

    /** Opens home and taps its "Create a card" row. */
    static CreateACardActivity openFromHome() {
        HomeActivity.start(RuntimeEnvironment.getApplication());
        HomeActivity home = Screens.open(Screens.nextStarted());
        ListView list = home.findViewById(R.id.list_home);
        String label = home.getString(R.string.home_label_cac);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (Screens.visibleTexts(row).contains(label)) {
                row.performClick();
                CreateACardActivity cac = Screens.open(Screens.awaitStart(CreateACardActivity.class));
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
                return cac;
            }
        }
        throw new AssertionError("no create-a-card row");
    }

    static int page(CreateACardActivity cac) {
        return cac.createACardNavigator.getCurrentPage();
    }

    static void awaitPage(CreateACardActivity cac, int page) {
        Screens.await(() -> page(cac) == page);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Taps a step's tab. */
    static void tapTab(CreateACardActivity cac, int index) {
        TabLayout tabs = cac.findViewById(R.id.tabs_cac);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Taps the option with the given title in the media sheet that is showing. */
    static void chooseFromSheet(String title) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue("media sheet showing: " + sheet + " " + Screens.dialogTexts(), sheet != null && sheet.isShowing());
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

    /**
     * Picks a photo from the gallery through the media sheet and accepts the crop screen; returns
     * once the builder has moved on to the emboss step.
     */
    static void pickGalleryPhoto(CreateACardActivity cac) throws IOException {
        chooseFromSheet("Choose from gallery");
        Intent chooser = Screens.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        shadowOf(cac).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(photo(1600, 1200)));
        acceptCrop(cac);
    }

    /** Accepts the crop screen the builder opened; returns once the builder is on the emboss step. */
    static void acceptCrop(CreateACardActivity cac) {
        Intent cropIntent = Screens.awaitStart(CropImageActivity.class);
        CropImageActivity crop = Screens.open(cropIntent);
        crop.findViewById(R.id.btn_crop_use).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        shadowOf(cac).receiveResult(cropIntent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        awaitPage(cac, 2);
    }

    /**
     * From the media sheet the builder opens with: a predesign, the emboss "Ann Lee" / "Happy
     * day", $25 and the paper carrier from "Bob" saying "Enjoy"; returns the cart it lands in, once
     * the builder it covers (stops) has cleared itself.
     */
    static ShoppingCartActivity buildCarrierCard(CreateACardActivity cac) {
        chooseFromSheet("Choose a design");
        Intent pick = Screens.awaitStart(PredesignSelectionActivity.class);
        PredesignSelectionActivity predesigns = Screens.open(pick);
        tapCell(predesigns.findViewById(R.id.grid_predesigns), 0);
        shadowOf(cac).receiveResult(pick, shadowOf(predesigns).getResultCode(), shadowOf(predesigns).getResultIntent());
        awaitPage(cac, 2);

        type(cac, R.id.input_recipient_card, "Ann Lee");
        type(cac, R.id.input_message_card, "Happy day");
        next(cac);
        awaitPage(cac, 3);
        type(cac, R.id.input_value_card, "25");
        next(cac);
        awaitPage(cac, 4);
        cac.findViewById(R.id.card_standard_carrier).performClick();
        awaitPage(cac, 5);
        type(cac, R.id.input_message_from, "Bob");
        type(cac, R.id.input_carrier_message, "Enjoy");
        cac.findViewById(R.id.img_cac_checkout).performClick();
        ShoppingCartActivity cart = Screens.open(Screens.awaitStart(ShoppingCartActivity.class));
        // The cart now covers the builder, which clears itself half a second after checkout
        // (CreateACardNavigator.exitFlow); no user is back sooner.
        Screens.leave(cac);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return cart;
    }

    /** A JPEG photo in the app's cache, as a gallery would hand it over. */
    static Uri photo(int width, int height) throws IOException {
        File file = File.createTempFile("photo", ".jpg", RuntimeEnvironment.getApplication().getCacheDir());
        try (OutputStream out = new FileOutputStream(file)) {
            writePhoto(out, width, height);
        }
        return Uri.fromFile(file);
    }

    static void writePhoto(OutputStream out, int width, int height) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) {
            image.setRGB(x, x * height / width, 0xff8800);
        }
        ImageIO.write(image, "jpg", out);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void next(CreateACardActivity cac) {
        cac.findViewById(R.id.img_cac_next).performClick();
    }

    /** Taps the grid cell at the position, once the grid shows it. */
    static void tapCell(AdapterView<?> grid, int position) {
        Screens.await(() -> grid.getAdapter() != null && grid.getChildCount() > position);
        grid.getChildAt(position).performClick();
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
