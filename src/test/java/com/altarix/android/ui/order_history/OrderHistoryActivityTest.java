/*
 * Checks the order history screen and the invoice details it opens, with a member logged in by
 * CheckoutScreens and orders placed straight at the backend by PlacedOrders. Paging is shown with
 * 16 orders: the list first holds 15, newest first, and selecting the last row brings in the 16th,
 * the oldest. Tapping a row records an InvoiceDetailsActivity intent, which the test then opens.
 * Empty history leads to a dialog, and an unknown invoice id leads to an in-screen retry message.
 */
package com.altarix.android.ui.order_history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.altarix.android.config.pro.R;
import com.altarix.android.testing.Screens;
import com.altarix.android.ui.cart.CheckoutScreens;
import com.altarix.android.ui.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.List;

import backend.BackendServer;

/** Order history (15 invoices a page, the next page on scrolling to the end) and an invoice's items. */
@RunWith(RobolectricTestRunner.class)
public class OrderHistoryActivityTest {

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
    public void scrollingToTheEndLoadsTheNextPage() throws IOException {
        // 16 orders exceed one 15-row page by one, so the second page holds exactly one row.
        PlacedOrders.place(server, 16);
        OrderHistoryActivity history = openHistory();
        ListView list = history.findViewById(R.id.list_order_history);
        assertTrue("first page", Screens.waitFor(() -> list.getAdapter() != null && list.getCount() == 15));
        // Newest first: with invoices numbered from 5001, the 16th order, #5016, is at the top and
        // #5001 ends up at position 15.
        assertTrue(rowTexts(list, 0).contains("Invoice #5016"));

        // Selecting row 14, the last of the first page, counts as scrolling to the end and asks
        // for the next page.
        list.setSelection(14);

        assertTrue("second page", Screens.waitFor(() -> list.getCount() == 16));
        assertTrue(rowTexts(list, 15).contains("Invoice #5001"));
        assertTrue(rowTexts(list, 15).contains("Completed"));
    }

    @Test
    public void tappingAnOrderShowsItsItems() throws IOException {
        PlacedOrders.place(server, 1);
        OrderHistoryActivity history = openHistory();
        ListView list = history.findViewById(R.id.list_order_history);
        // Waits on child views rather than getCount, so the row has been laid out before it is
        // clicked.
        assertTrue(Screens.waitFor(() -> list.getChildCount() == 1));

        list.getChildAt(0).performClick();
        Intent started = Screens.nextStarted();
        // The history is left before the details screen is opened from the recorded intent.
        Screens.leave(history);
        InvoiceDetailsActivity details = Screens.open(started);

        ListView items = details.findViewById(R.id.list_invoice_details);
        assertTrue(Screens.waitFor(() -> items.getChildCount() == 1));
        List<String> texts = Screens.visibleTexts(items);
        // The texts serve as the assertion message, so a missing recipient line prints what the
        // row did show.
        assertTrue(texts.toString(), texts.contains("Recipient: Bob Ray"));
        assertTrue(texts.contains("Sent to: bob@example.com"));
        assertTrue(texts.contains("Value: $25.00"));
    }

    @Test
    public void noOrdersShowsTheNoHistoryDialog() {
        OrderHistoryActivity history = openHistory();

        assertTrue(Screens.waitFor(() -> Screens.dialogTexts().contains(history.getString(R.string.no_history_body))));
    }

    @Test
    public void failedInvoiceLoadOffersARetryInsteadOfLeaving() {
        // No orders are placed in this test, so the backend holds no invoice 999 and the details
        // load fails.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InvoiceDetailsActivity.class).putExtra("iid", "999");
        InvoiceDetailsActivity details = Screens.open(intent);

        assertTrue(Screens.waitFor(() -> Screens.visibleTexts(details.getWindow().getDecorView())
                .contains(details.getString(R.string.error_invoice_retry))));
        // The failure must show the retry text while keeping the screen open and not raising the
        // no-data dialog.
        assertFalse(Screens.dialogTexts().contains(details.getString(R.string.invoice_no_data_body)));
        assertFalse(details.isFinishing());
    }

    /** Starts the app and opens the history from its home row. */
    private static OrderHistoryActivity openHistory() {
        HomeActivity home = Screens.launchApp();
        ListView rows = home.findViewById(R.id.list_home);
        // Row 6 of the home list is built with getView rather than found among the list's
        // children, so it can be clicked whether or not it is on screen.
        rows.getAdapter().getView(6, null, rows).performClick();
        Screens.leave(home);
        return Screens.open(Screens.nextStarted());
    }

    /**
     * Builds the row view for any position through the adapter, so rows outside the visible part
     * of the list can still be read.
     */
    private static List<String> rowTexts(ListView list, int position) {
        return Screens.visibleTexts(list.getAdapter().getView(position, null, list));
    }
}
