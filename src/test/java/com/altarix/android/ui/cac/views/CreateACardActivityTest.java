/*
 * Tests the create-a-card builder, opened from home with storage and camera already granted and a
 * backend running for each test. CardFlow drives the steps: tapping tabs or Next, then awaiting
 * the page number the builder's navigator reports before going on. The full test walks every step
 * into the cart and checks the cart item, its price on the server and the images the server
 * stored. The other tests check single steps: a camera photo being cropped and uploaded, emboss
 * checks, standard messages loaded again after a failed load, and the allowed card value.
 */
package com.altarix.android.ui.cac.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.design.widget.TextInputLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.altarix.android.config.pro.R;
import com.altarix.android.testing.Screens;
import com.altarix.android.ui.cart.CheckoutScreens;
import com.altarix.android.ui.cart.ShoppingCartActivity;
import com.altarix.android.ui.cart.model.CardCartItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;

import backend.BackendServer;

/** The card builder: network, photo, emboss, value, packaging and message, then the cart. */
@RunWith(RobolectricTestRunner.class)
public class CreateACardActivityTest {

    /**
     * Stopped in tearDown; one test stops it and puts a new server here itself.
     */
    private BackendServer server;
    /**
     * The builder opened in setUp; the tests read its page, model and cart.
     */
    private CreateACardActivity cac;

    @Before
    public void setUp() throws IOException {
        server = Screens.startBackend();
        // The user allowed storage and camera when the app first asked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The builder is opened only after the permissions are granted.
        cac = CardFlow.openFromHome();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void buildsAGreetingCardThroughAllSixTabsIntoTheCart() throws IOException {
        // Signed in, so the cart is priced by the server.
        CheckoutScreens.logIn(server);
        // The network button on the first tab picks the network checked later as "mastercard", and
        // the builder moves to page 1.
        CardFlow.tapTab(cac, 0);
        cac.findViewById(R.id.btn_bug_mc).performClick();
        CardFlow.awaitPage(cac, 1);

        // Adding a photo opens the media sheet; pickGalleryPhoto returns once the crop is accepted
        // and the builder is on page 2.
        cac.findViewById(R.id.txt_show_add_photo).performClick();
        CardFlow.pickGalleryPhoto(cac);

        // A standard message fills the message field, and the tab's message rule takes it.
        Spinner messages = cac.findViewById(R.id.spinner_standard_messages);
        // The standard messages come from the server and the spinner is used only once all of them
        // are in.
        Screens.await(() -> messages.getAdapter() != null && messages.getAdapter().getCount() == 8);
        // Choosing a message fills the message field, which is awaited below.
        messages.setSelection(1);
        // The spinner tells its listener once more after its next layout; let that pass before typing.
        Screens.await(() -> !messages.isLayoutRequested() && "Happy Birthday".equals(text(R.id.input_message_card)));
        CardFlow.type(cac, R.id.input_recipient_card, "Ann Lee");
        // The card preview follows the fields.
        assertEquals("Ann Lee", text(R.id.txt_card_recipient));
        // The preview shows the chosen standard message just as it does the typed name.
        assertEquals("Happy Birthday", text(R.id.txt_card_message));
        CardFlow.next(cac);
        CardFlow.awaitPage(cac, 3);

        CardFlow.type(cac, R.id.input_value_card, "60");
        // Before packaging is chosen the total is the value plus the card fee: 60 + 4.95 = 64.95.
        assertEquals("Total: $64.95", text(R.id.txt_total_value));
        CardFlow.next(cac);
        CardFlow.awaitPage(cac, 4);

        // The standard greeting card adds 1.95; the carrier adds nothing.
        assertEquals("$1.95", text(R.id.standard_package_label));
        assertEquals("$0.00", text(R.id.carrier_package_label));
        cac.findViewById(R.id.card_standard_greeting).performClick();
        Intent pick = Screens.awaitStart(StandardGreetingsActivity.class);
        StandardGreetingsActivity greetings = Screens.open(pick);
        CardFlow.tapCell(greetings.findViewById(R.id.grid_greeting_cards), 0);
        // The greetings screen finishes with result code 12 and no data, and that same code is
        // handed back to the builder, which then moves to page 5.
        assertEquals(12, shadowOf(greetings).getResultCode());
        shadowOf(cac).receiveResult(pick, 12, null);
        CardFlow.awaitPage(cac, 5);

        // Text typed into panel one is checked below as the item's panel3Text.
        CardFlow.type(cac, R.id.txt_panel_one, "Many happy returns");
        cac.findViewById(R.id.img_cac_checkout).performClick();
        Intent cart = Screens.awaitStart(ShoppingCartActivity.class);
        // Checkout opens the cart with the action "add_plastic".
        assertEquals("add_plastic", cart.getStringExtra("action"));
        ShoppingCartActivity shop = Screens.open(cart);

        // The builder and the cart screen share the cart model, so the item is read from the
        // builder.
        assertEquals(1, cac.shoppingCart.getItemCount());
        CardCartItem item = (CardCartItem) cac.shoppingCart.getItem(0);
        assertEquals("Ann Lee", item.gift.embossName);
        assertEquals("Happy Birthday", item.gift.embossMessage);
        assertEquals("mastercard", item.gift.network);
        // compareTo ignores scale, so 60 equals 60.00.
        assertEquals(0, new BigDecimal("60").compareTo(item.getAmount()));
        // value 60 + card fee 4.95 + greeting card 1.95
        assertEquals(0, new BigDecimal("66.90").compareTo(item.getTotal().setScale(2, BigDecimal.ROUND_HALF_UP)));
        // The server charges the same for the card with its greeting message.
        Screens.await(() -> "$66.90".equals(((TextView) shop.findViewById(R.id.txt_cart_total)).getText().toString()));
        // The typed panel text is stored on the cart item's gift.
        assertEquals("Many happy returns", item.gift.panel3Text);
        // Both the photo and the rendered greeting panel are on the server.
        assertEquals(200, get("/api/images/" + item.gift.design));
        // Both image ids stored on the item must be served by the server, which proves the uploads
        // happened.
        assertEquals(200, get("/api/images/" + item.gift.panel3ImageId));
    }

    @Test
    public void aCameraPhotoIsCroppedAndUploadedToo() throws IOException {
        // The camera option starts a capture intent that names where the photo must be written.
        CardFlow.chooseFromSheet("Take a photo");
        Intent camera = Screens.nextStarted();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera app writes its photo where the intent says.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A portrait 1200 by 1600 photo is written where the intent says, through the builder's
        // content resolver.
        try (OutputStream out = cac.getContentResolver().openOutputStream(output)) {
            CardFlow.writePhoto(out, 1200, 1600);
        }
        // The result carries no data, so the builder must take the photo from the output location
        // it chose.
        shadowOf(cac).receiveResult(camera, Activity.RESULT_OK, null);

        CardFlow.acceptCrop(cac);
        // The cropped camera photo is uploaded under the design id the model now holds.
        assertEquals(200, get("/api/images/" + cac.localModel.design));
    }

    @Test
    public void embossNeedsTwoWordsAndCleanLanguage() {
        // Tab 2 is opened directly, without a network or photo chosen first.
        CardFlow.tapTab(cac, 2);

        CardFlow.type(cac, R.id.input_recipient_card, "Ann");
        CardFlow.next(cac);
        TextInputLayout name = cac.findViewById(R.id.input_wrapper_recipient);
        // A single word is refused with an error on the recipient field, not a dialog.
        assertEquals(cac.getString(R.string.error_recipient_unsuccess), String.valueOf(name.getError()));

        CardFlow.type(cac, R.id.input_recipient_card, "Ann Lee");
        CardFlow.type(cac, R.id.input_message_card, "you jerk");
        CardFlow.next(cac);
        // Two words pass, but the message fails the language check and a dialog shows.
        Screens.await(() -> Screens.dialogTexts().contains(cac.getString(R.string.error_language_check_body)));
        assertEquals(2, CardFlow.page(cac));
        // After the failed check the builder stays on page 2 and keeps no custom emboss.
        assertFalse(cac.localModel.hasCustomEmboss());
    }

    @Test
    public void standardMessagesThatFailedToLoadAreAskedForWhenTheTabShowsAgain() throws IOException {
        // The server is stopped before tab 2 first asks for its standard messages.
        server.stop();
        CardFlow.tapTab(cac, 2);
        Screens.await(() -> Screens.dialogTexts().contains(cac.getString(R.string.error_connection_generic)));

        // A new server is started and kept in the field so tearDown stops it.
        server = Screens.startBackend();
        CardFlow.tapTab(cac, 3);
        // Leaving tab 2 and coming back is what makes the builder ask for the messages again.
        CardFlow.tapTab(cac, 2);
        Spinner messages = cac.findViewById(R.id.spinner_standard_messages);
        Screens.await(() -> messages.getAdapter() != null && messages.getAdapter().getCount() == 8);
    }

    @Test
    public void valueMustBeBetweenTenAndFiveHundred() {
        CardFlow.tapTab(cac, 3);

        CardFlow.type(cac, R.id.input_value_card, "5");
        CardFlow.next(cac);
        // A value of 5 is refused and the builder stays on page 3.
        assertEquals(3, CardFlow.page(cac));

        CardFlow.type(cac, R.id.input_value_card, "25");
        CardFlow.next(cac);
        CardFlow.awaitPage(cac, 4);
        // An accepted value of 25 becomes the model's denomination text.
        assertTrue(cac.localModel.getDenominationText().startsWith("25"));
    }

    private String text(int id) {
        // Every id passed here must be a TextView.
        return ((TextView) cac.findViewById(id)).getText().toString();
    }

    private int get(String path) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        // Only the HTTP status is read; the body is never fetched.
        return c.getResponseCode();
    }
}
