/*
 * Tests the eGift review screen that is reached from the cart. setUp builds one gift through
 * GiftFlow and checks out. It then waits for the cart list to lay out a row, clicks that row,
 * opens the review activity and leaves the cart, so each test starts from a one-item cart. One
 * test opens the builder for editing from the review screen and checks that a second checkout
 * writes the new message back into that same cart item. The other deletes the gift through its
 * confirmation dialog and expects the home screen to start.
 */
package com.altarix.android.ui.virtual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ListView;

import com.altarix.android.config.pro.R;
import com.altarix.android.testing.Screens;
import com.altarix.android.ui.cart.ShoppingCartActivity;
import com.altarix.android.ui.cart.model.VirtualCartItem;
import com.altarix.android.ui.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

/** Reviewing an eGift from the cart: its details, editing its message, deleting it. */
@RunWith(RobolectricTestRunner.class)
public class VirtualGiftsReviewActivityTest {

    private BackendServer server;
    private VirtualGiftsReviewActivity review;

    @Before
    public void setUp() throws IOException {
        server = Screens.startBackend();
        ActivityController<VirtualGiftsActivity> builder = GiftFlow.openFromHome(server);
        GiftFlow.buildGift(builder.get());
        ShoppingCartActivity cart = GiftFlow.checkout(builder);
        ListView items = cart.findViewById(R.id.list_cart_items);
        // Waits on getChildCount rather than the adapter count, because the click below needs a
        // row view that has been laid out.
        Screens.await(() -> items.getAdapter() != null && items.getChildCount() > 0);
        items.getChildAt(0).performClick();
        review = Screens.open(Screens.awaitStart(VirtualGiftsReviewActivity.class));
        // The cart is left only after the review screen has been opened from it.
        Screens.leave(cart);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTheGiftAndEditsItsMessage() {
        List<String> texts = Screens.visibleTexts(review.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("To: Bob Smith, bob@example.com",
                "Value: $25.00", "Fees: $0.00", "Total: $25.00", "Message: Happy birthday")));

        review.findViewById(R.id.frame_edit_message).performClick();
        Intent edit = Screens.awaitStart(VirtualGiftsActivity.class);
        // The edit intent carries 3 under the "li" extra; the test checks only that value.
        assertEquals(3, edit.getIntExtra("li", -1));
        // Opening the editor takes the gift out of the cart, so the count goes from 1 to 0 here
        // and back to 1 after checkout.
        assertEquals(0, review.shoppingCart.getItemCount());

        // Built by hand from the captured intent, keeping the controller so that GiftFlow.checkout
        // can drive it later.
        ActivityController<VirtualGiftsActivity> builder = Robolectric.buildActivity(VirtualGiftsActivity.class, edit).setup();
        Screens.leave(review);
        VirtualGiftsActivity gifts = builder.get();
        // In edit mode the pager opens on tab 2, the tab that holds the message field read below.
        Screens.await(() -> ((ViewPager) gifts.findViewById(R.id.egifts_viewpager)).getCurrentItem() == 2);
        // Leaving the recipient's name has it checked behind the loading dialog; the user waits.
        GiftFlow.showTab(gifts, 2);
        EditText message = gifts.findViewById(R.id.input_egift_message);
        assertEquals("Happy birthday", message.getText().toString());
        message.setText("Happy 30th");
        GiftFlow.checkout(builder);

        assertEquals(1, review.shoppingCart.getItemCount());
        VirtualCartItem item = (VirtualCartItem) review.shoppingCart.getItem(0);
        // The edited message is stored as the gift card's subtitle. The recipient's email and name
        // come through the edit unchanged.
        assertEquals("Happy 30th", item.giftCard.getSubtitle());
        assertEquals("bob@example.com", item.getEmail());
        assertEquals("Bob Smith", item.getRecipientName());
    }

    @Test
    public void deletingTheOnlyGiftEmptiesTheCartAndGoesHome() {
        review.getDeleteView(review).performClick();
        // Waits until the confirmation body shows, then presses OK in the latest dialog.
        Screens.await(() -> Screens.dialogTexts().contains(review.getString(R.string.review_card_body)));
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_dialog_ok).performClick();

        // With its only gift deleted, the cart is empty and the app starts HomeActivity. The
        // comparison also proves that a start intent arrived.
        assertEquals(HomeActivity.class.getName(), Screens.awaitStart(HomeActivity.class).getComponent().getClassName());
        assertEquals(0, review.shoppingCart.getItemCount());
    }
}
