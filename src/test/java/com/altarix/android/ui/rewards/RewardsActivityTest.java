/*
 * Checks the rewards screen against a per-test local backend, with the checkout member logged in
 * through CheckoutScreens. The first test enrolls through the server and places two orders. It
 * then reads the points, the savings, the tab titles and each tab's rows. The second starts
 * unenrolled and enrolls with the get-started button. Rows are built by calling each tab's list
 * adapter directly, so their texts can be read whether or not the list has laid them out.
 */
package com.altarix.android.ui.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.altarix.android.config.pro.R;
import com.altarix.android.testing.Screens;
import com.altarix.android.ui.cart.CheckoutScreens;
import com.altarix.android.ui.home.HomeActivity;
import com.altarix.android.ui.order_history.PlacedOrders;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/** Rewards: points, savings and the Purchases / Referrals / Actions tabs; the get-started screen enrolls. */
@RunWith(RobolectricTestRunner.class)
public class RewardsActivityTest {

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
    public void enrolledMemberSeesPointsAndTabs() throws IOException {
        enrollAtServer();
        // Two orders give the expected 50 points (25 each, the "+25" on a purchase row), which the
        // overview shows as "$0.50" savings.
        PlacedOrders.place(server, 2);

        RewardsActivity rewards = openRewards();

        // The points arrive from the server after the screen opens, so they are polled; once they
        // are shown, the savings are read without waiting.
        assertTrue(Screens.waitFor(() -> "50 points".equals(text(rewards, R.id.txt_rewards_overview_points))));
        assertEquals("$0.50", text(rewards, R.id.txt_rewards_overview_savings));
        TabLayout tabs = rewards.findViewById(R.id.tabs_rewards);
        assertEquals("Purchases", tabs.getTabAt(0).getText());
        assertEquals("Referrals", tabs.getTabAt(1).getText());
        assertEquals("Actions", tabs.getTabAt(2).getText());

        List<View> purchases = rows(rewards, "Purchases");
        assertEquals(3, purchases.size()); // the header and the two orders
        // Row 0 is the header, so row 1 is the first order.
        List<String> purchaseTexts = Screens.visibleTexts(purchases.get(1));
        assertTrue(purchaseTexts.toString(), purchaseTexts.contains("+25"));
        TextView points = purchases.get(1).findViewById(R.id.txt_rewards_points);
        assertEquals(rewards.getResources().getColor(R.color.success), points.getCurrentTextColor());

        // The Actions rows are polled after selecting the tab because rows skips any tab whose
        // view does not exist yet.
        tabs.getTabAt(2).select();
        assertTrue(Screens.waitFor(() -> texts(rows(rewards, "Actions")).contains("Joined the rewards program")));
        // purchases was built before the tab switch, so it still holds only the Purchases rows.
        assertFalse(texts(purchases).contains("Joined the rewards program"));
    }

    @Test
    public void notEnrolledMemberEnrollsFromGetStarted() {
        RewardsActivity rewards = openRewards();
        // The get-started button exists only for a member who is not enrolled, so findViewById
        // returns null until that screen is shown.
        assertTrue("get started", Screens.waitFor(() -> rewards.findViewById(R.id.btn_rewards_start) != null));

        rewards.findViewById(R.id.btn_rewards_start).performClick();

        assertTrue(Screens.waitFor(() -> Screens.dialogTexts().contains(rewards.getString(R.string.rewards_enroll_success))));
        // After enrolling, the overview shows zero points.
        assertTrue(Screens.waitFor(() -> "0 points".equals(text(rewards, R.id.txt_rewards_overview_points))));
    }

    /** Starts the app and opens rewards from its home row. */
    private static RewardsActivity openRewards() {
        HomeActivity home = Screens.launchApp();
        ListView rows = home.findViewById(R.id.list_home);
        // Position 3 of home's list is the rewards row.
        rows.getAdapter().getView(3, null, rows).performClick();
        Screens.leave(home);
        return Screens.open(Screens.nextStarted());
    }

    /** Enrolls the signed-in member with the PUT the get-started screen sends. */
    private void enrollAtServer() throws IOException {
        JsonObject login = PlacedOrders.call(server, "POST", "/api/accounts/logins",
                "{\"email\":\"" + CheckoutScreens.EMAIL + "\",\"password\":\"Secret#123\"}", null);
        // The member_id from the login reply forms the rewards account path, and the access
        // token's id authorizes the PUT.
        PlacedOrders.call(server, "PUT", "/api/rewards/accounts/" + login.get("member_id").getAsString(), null,
                login.getAsJsonObject("access_token").get("id").getAsString());
    }

    /** The rows of the rewards tab with this title, built by its list's adapter. */
    private static List<View> rows(RewardsActivity rewards, String title) {
        List<View> rows = new ArrayList<>();
        // The tabs are child fragments of the fragment in rewards_content_fragment, matched by
        // their "title" argument.
        Fragment pager = rewards.getSupportFragmentManager().findFragmentById(R.id.rewards_content_fragment);
        for (Fragment tab : pager.getChildFragmentManager().getFragments()) {
            // A tab whose view is not created yet adds no rows, so an unknown or unopened tab
            // gives an empty list.
            if (title.equals(tab.getArguments().getString("title")) && tab.getView() != null) {
                ListView list = tab.getView().findViewById(R.id.list_rewards);
                // Passing a null convertView makes the adapter build a fresh row for each
                // position.
                for (int i = 0; i < list.getAdapter().getCount(); i++) rows.add(list.getAdapter().getView(i, null, list));
            }
        }
        return rows;
    }

    private static List<String> texts(List<View> rows) {
        List<String> texts = new ArrayList<>();
        for (View row : rows) texts.addAll(Screens.visibleTexts(row));
        return texts;
    }

    private static String text(RewardsActivity rewards, int id) {
        TextView view = rewards.findViewById(id);
        // A missing view reads as "" so that waits keep polling rather than throwing.
        return view == null ? "" : view.getText().toString();
    }
}
