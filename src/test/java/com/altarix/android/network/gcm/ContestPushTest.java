/*
 * Starts the local backend and logs a member in, then delivers a contest push intent to
 * GcmService. It checks that a notification with the push's title is posted. Opening the
 * notification's saved content intent must reach HomeActivity and show the contest-entered dialog.
 */
package com.altarix.android.network.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.altarix.android.testing.Screens;
import com.altarix.android.ui.home.HomeActivity;
import com.altarix.android.ui.wallet.WalletScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import backend.BackendServer;

/** A contest push: its notification opens home for a logged-in member, who is then entered. */
@RunWith(RobolectricTestRunner.class)
public class ContestPushTest {
    private BackendServer server;

    @Before
    public void setUp() throws IOException {
        server = Screens.startBackend();
        // The member must be logged in before the push arrives, because the entry is made for the
        // logged-in member.
        WalletScreens.logIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void contestPushEntersTheLoggedInMember() {
        // startCommand(0, 1) hands the intent over as the service's first start, with flags 0 and
        // start id 1.
        Robolectric.buildService(GcmService.class, new Intent().putExtra("from", "giftcards")
                .putExtra("contest", "1").putExtra("title", "Win a $100 card").putExtra("message", "Tap to enter"))
                .create().startCommand(0, 1);

        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // waitFor pumps the main looper, where the notification is posted, for up to 10 s.
        assertTrue(Screens.waitFor(() -> shadowOf(notifications).size() == 1));
        Notification push = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Win a $100 card", shadowOf(push).getContentTitle().toString());

        // getSavedIntent reads the intent inside the PendingIntent without sending it; open then
        // plays the tap by starting that screen.
        Intent tapped = shadowOf(push.contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), tapped.getComponent().getClassName());
        Screens.open(tapped);
        assertTrue(Screens.waitFor(() -> Screens.dialogTexts().contains("You are entered in the contest. Good luck!")));
    }
}
