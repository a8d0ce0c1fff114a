/*
 * Checks the home list and the rating question shown after an order. Each test starts its own
 * backend. One test launches the app and clicks the rows in turn, matching each started screen and
 * the details-mode extra. The other starts home twice, as after two completed orders, and expects
 * the rating question only the first time, once it has been answered no.
 */
package com.altarix.android.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.altarix.android.config.pro.R;
import com.altarix.android.testing.Screens;
import com.altarix.android.ui.cac.views.CreateACardActivity;
import com.altarix.android.ui.cardmanager.ActivateBalanceCheckActivity;
import com.altarix.android.ui.order_history.OrderHistoryActivity;
import com.altarix.android.ui.rewards.RewardsActivity;
import com.altarix.android.ui.virtual.VirtualGiftsActivity;
import com.altarix.android.ui.wallet.activities.WalletActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import backend.BackendServer;

/** The home list: each row opens its flow; a completed order asks once for a rating. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws IOException {
        // A fresh backend for each test, stopped in tearDown.
        server = Screens.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void eachRowOpensItsFlow() {
        HomeActivity home = Screens.launchApp();
        ListView list = home.findViewById(R.id.list_home);
        // The list has eight rows; the loop below clicks the first seven, one for each expected
        // screen.
        assertEquals(8, list.getAdapter().getCount());

        Class<?>[] expected = {VirtualGiftsActivity.class, CreateACardActivity.class, WalletActivity.class,
                RewardsActivity.class, ActivateBalanceCheckActivity.class, ActivateBalanceCheckActivity.class,
                OrderHistoryActivity.class};
        for (int row = 0; row < expected.length; row++) {
            // Each row is built from the adapter and clicked directly, and every click starts the
            // one screen read on the next line.
            list.getAdapter().getView(row, null, list).performClick();
            Intent next = Screens.nextStarted();
            assertEquals("row " + row, expected[row].getName(), next.getComponent().getClassName());
            // The balance row opens the check in details mode; the activate row does not.
            assertEquals("row " + row, row == 4, next.hasExtra("DETAILS"));
        }
    }

    @Test
    public void completedOrderAsksForARatingUntilAnswered() {
        // Started from the application context, as happens after an order completes.
        HomeActivity.startAfterOrderComplete(RuntimeEnvironment.getApplication());
        HomeActivity home = Screens.open(Screens.nextStarted());
        assertTrue(Screens.waitFor(() -> Screens.dialogTexts().contains("Enjoying the app?")));
        // The rating question is answered with no.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_rateus_dialog_no).performClick();

        HomeActivity.startAfterOrderComplete(home);
        HomeActivity again = Screens.open(Screens.nextStarted());
        assertTrue(Screens.waitFor(() -> Screens.dialogTexts().contains(again.getString(R.string.order_complete_body))));
        // Once the question has been answered, it is not asked again after the next order.
        assertFalse(Screens.dialogTexts().contains("Enjoying the app?"));
    }
}
