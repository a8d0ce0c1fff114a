/*
 * Drives the eGift builder screen under Robolectric against a local backend that is started for
 * each test and stopped afterwards. Each test opens the builder from home through GiftFlow, works
 * through brand, recipient, media and message, and then presses checkout. Success means a
 * ShoppingCartActivity start whose single row shows the recipient and the value. Failure means an
 * error on a field or a switch of tab, with Screens.nextStarted returning null. The results of
 * child screens (animations, the gallery chooser, crop) are handed back by hand through the
 * activity shadow's receiveResult.
 */
package com.altarix.android.ui.virtual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TextInputLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.altarix.android.config.pro.R;
import com.altarix.android.testing.Screens;
import com.altarix.android.ui.cart.ShoppingCartActivity;
import com.altarix.android.ui.crop.CropImageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import backend.BackendServer;

/** The eGift builder: brand list, recipient, value and message, then the cart; the checks on the way. */
@RunWith(RobolectricTestRunner.class)
public class VirtualGiftsActivityTest {

    /**
     * Started per test in setUp. The builder talks to it, and the gallery test also fetches an
     * uploaded image from it directly.
     */
    private BackendServer server;
    private VirtualGiftsActivity gifts;

    @Before
    public void setUp() throws IOException {
        server = Screens.startBackend();
        // The order matters: the backend must already be running, because opening the builder from
        // home takes the server.
        gifts = GiftFlow.openFromHome(server).get();
    }

    @After
    public void tearDown() {
        // Stopped after every test, pass or fail, so each test's setUp starts a backend of its
        // own.
        server.stop();
    }

    @Test
    public void buildsAGiftFromTheBrandListIntoTheCart() {
        // buildGift completes every step, so checkout should go straight to the cart with nothing
        // left to correct.
        GiftFlow.buildGift(gifts);
        gifts.findViewById(R.id.btn_egift_checkout).performClick();

        // awaitStart returns the cart's start intent, and open builds the activity from it,
        // because a started activity is not created by itself here.
        ShoppingCartActivity cart = Screens.open(Screens.awaitStart(ShoppingCartActivity.class));
        ListView items = cart.findViewById(R.id.list_cart_items);
        // The cart fills its list after it opens, so wait for an adapter that holds exactly one
        // row before reading it.
        Screens.await(() -> items.getAdapter() != null && items.getAdapter().getCount() == 1);
        // getView with a null convertView inflates a fresh row, whose visible texts are then read.
        List<String> row = Screens.visibleTexts(items.getAdapter().getView(0, null, items));
        // containsAll is used because the row shows more texts than these two, and on failure the
        // message prints the whole row.
        assertTrue(row.toString(), row.containsAll(Arrays.asList("Bob Smith", "$25.00")));
    }

    @Test
    public void aMissingRecipientKeepsTheGiftOutOfTheCart() {
        GiftFlow.pickBrand(gifts, "Coffee House");
        GiftFlow.writeMessage(gifts, "Happy birthday");
        // The recipient step was never filled in; the screen moves to tab 1 before checkout is
        // pressed.
        GiftFlow.showTab(gifts, 1);
        gifts.findViewById(R.id.btn_egift_checkout).performClick();
        TextInputLayout recipient = gifts.findViewById(R.id.til_egift_recipient);
        // String.valueOf turns a null error into the text "null", so the wait keeps polling until
        // the empty-input message appears.
        Screens.await(() -> gifts.getString(R.string.error_empty_input).equals(String.valueOf(recipient.getError())));

        // Nothing was started, so the cart never opened.
        assertNull(Screens.nextStarted());
    }

    @Test
    public void aMessageTheServerRefusesKeepsTheGiftOutOfTheCartUntilCorrected() {
        GiftFlow.pickBrand(gifts, "Coffee House");
        GiftFlow.fillRecipient(gifts, "Bob Smith", "bob@example.com", 2);
        // The server refuses this message text, and it accepts the replacement typed further down.
        GiftFlow.writeMessage(gifts, "You jerk");
        gifts.findViewById(R.id.btn_egift_checkout).performClick();
        TextInputLayout message = gifts.findViewById(R.id.float_egift_message);
        // The message is judged by the server, so its error arrives late; wait for any error
        // before comparing its text.
        Screens.await(() -> message.getError() != null);

        assertEquals(gifts.getString(R.string.error_bad_message_virtual), message.getError().toString());
        assertNull(Screens.nextStarted());

        // Only the message changes. Brand and recipient stay as they were, and the second checkout
        // reaches the cart.
        GiftFlow.type(gifts, R.id.input_egift_message, "You rock");
        gifts.findViewById(R.id.btn_egift_checkout).performClick();
        ShoppingCartActivity cart = Screens.open(Screens.awaitStart(ShoppingCartActivity.class));
        ListView items = cart.findViewById(R.id.list_cart_items);
        Screens.await(() -> items.getAdapter() != null && items.getAdapter().getCount() == 1);
        List<String> row = Screens.visibleTexts(items.getAdapter().getView(0, null, items));
        assertTrue(row.toString(), row.containsAll(Arrays.asList("Bob Smith", "$25.00")));
    }

    @Test
    public void aBrandThatNeedsADesignSendsTheUserToTheMediaTab() {
        GiftFlow.pickBrand(gifts, "Movie Night");
        GiftFlow.fillRecipient(gifts, "Bob Smith", "bob@example.com", 1);
        // Backing out of the animations leaves the gift without a design.
        GiftFlow.chooseMedia(gifts, "Choose an animation");
        // Hands the builder result code 98 with no data, which is the code AnimationsActivity sets
        // when the user backs out (asserted in
        // backFromTheAnimationsBeforeAnyChoiceLeavesTheGiftWithoutMedia).
        shadowOf(gifts).receiveResult(Screens.awaitStart(AnimationsActivity.class), 98, null);
        GiftFlow.writeMessage(gifts, "Enjoy the show");
        gifts.findViewById(R.id.btn_egift_checkout).performClick();
        ViewPager tabs = gifts.findViewById(R.id.egifts_viewpager);
        // Checkout without a design moves the pager to tab 0 instead of opening the cart.
        Screens.await(() -> tabs.getCurrentItem() == 0);

        assertNull(Screens.nextStarted());
        // The app title still shows the brand that was picked.
        assertEquals("Movie Night", ((TextView) gifts.findViewById(R.id.txt_app_title)).getText().toString());
    }

    @Test
    public void aGalleryPhotoIsUploadedAndBecomesTheGiftsDesign() throws IOException {
        // The gallery path runs with WRITE_EXTERNAL_STORAGE already granted to the application.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GiftFlow.pickBrand(gifts, "Coffee House");
        GiftFlow.chooseMedia(gifts, "Choose from gallery");
        Intent chooser = Screens.nextStarted();
        // The gallery is reached through a system chooser intent, not by starting a picker
        // directly.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Answers the chooser the way a gallery would: RESULT_OK, with the photo's file Uri as the
        // data.
        shadowOf(gifts).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(photo()));

        Intent cropIntent = Screens.awaitStart(CropImageActivity.class);
        CropImageActivity crop = Screens.open(cropIntent);
        crop.findViewById(R.id.btn_crop_use).performClick();
        // The crop screen's own result code and intent are passed back, so the builder receives
        // exactly what CropImageActivity set after Use was pressed.
        shadowOf(gifts).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // Once the upload finishes, the design's URL lands in the cart item's notes.
        Screens.await(() -> gifts.virtualGiftsPresenter.getCartItem().getNotes() != null);

        String design = gifts.virtualGiftsPresenter.getCartItem().getNotes();
        // Keeps the path from /api/images/ onward and requests it from the test backend, where a
        // 200 shows the upload reached the server. If the notes lacked that segment, indexOf would
        // return -1 and substring would throw.
        HttpURLConnection image = (HttpURLConnection) new URL(server.baseUrl()
                + design.substring(design.indexOf("/api/images/"))).openConnection();
        assertEquals(200, image.getResponseCode());
        assertTrue(gifts.virtualGiftsPresenter.hasMedia());
    }

    @Test
    public void backFromTheAnimationsBeforeAnyChoiceLeavesTheGiftWithoutMedia() {
        GiftFlow.pickBrand(gifts, "Coffee House");
        GiftFlow.chooseMedia(gifts, "Choose an animation");
        Intent pick = Screens.awaitStart(AnimationsActivity.class);
        AnimationsActivity animations = Screens.open(pick);
        animations.onBackPressed();

        // Backing out before any choice sets result code 98, and that same code is then delivered
        // to the builder.
        assertEquals(98, shadowOf(animations).getResultCode());
        shadowOf(gifts).receiveResult(pick, 98, null);
        assertFalse(gifts.virtualGiftsPresenter.hasMedia());
        // After the empty result the builder frame is still showing.
        assertEquals(View.VISIBLE, gifts.findViewById(R.id.frame_egift_builder).getVisibility());
    }

    /** A JPEG photo in the app's cache, as a gallery would hand it over. */
    private static Uri photo() throws IOException {
        // Sets one pixel per column along the diagonal. For x = 800, y = 800*1200/1600 = 600, and
        // the last column gives 1599*1200/1600 = 1199, so every point stays inside the image.
        BufferedImage image = new BufferedImage(1600, 1200, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 1600; x++) {
            image.setRGB(x, x * 1200 / 1600, 0xff8800);
        }
        // Written to the app's cache directory, so the returned file Uri points at a file inside
        // the app's own storage.
        File file = File.createTempFile("photo", ".jpg", RuntimeEnvironment.getApplication().getCacheDir());
        ImageIO.write(image, "jpg", file);
        return Uri.fromFile(file);
    }
}
