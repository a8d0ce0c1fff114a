/*
 * Builds the contest notification and the intent behind it, and shows the entry confirmation.
 * onContestMessage posts its work to the given Handler before it logs the push or touches the
 * notification manager. hasContestExtra lets a caller test a received intent for the flag that
 * createContestIntent sets.
 */
package com.altarix.android.network.gcm;

import android.app.FragmentManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;

import com.altarix.android.member.MemberStore;
import com.altarix.android.network.analytics.AnalyticsTracker;
import com.altarix.android.ui.fragments.SimpleDialog;
import com.altarix.android.ui.home.HomeActivity;
import com.altarix.android.ui.login.LoginActivity;

/**
 * Push contest entry. A contest push shows a notification that opens the contest intent: home for
 * a logged-in member, otherwise login first, whose completion opens the contest intent again. Home
 * then records the entry and confirms it.
 */
public class ContestEntryHelper {
    /**
     * Only the presence of this extra is checked, never its value.
     */
    public static final String EXTRA_CONTEST = "contest";
    private static final String CHANNEL_ID = "contest";
    /**
     * A fixed id, so a newer contest notification replaces one still shown instead of adding a
     * second.
     */
    private static final int NOTIFICATION_ID = 7;

    private final Handler handler;
    private final AnalyticsTracker analyticsTracker;
    private final MemberStore memberStore;

    public ContestEntryHelper(Handler handler, AnalyticsTracker analyticsTracker, MemberStore memberStore) {
        this.handler = handler;
        this.analyticsTracker = analyticsTracker;
        this.memberStore = memberStore;
    }

    /**
     * A null intent gives false rather than throwing.
     */
    public boolean hasContestExtra(Intent intent) {
        return intent != null && intent.hasExtra(EXTRA_CONTEST);
    }

    public Intent createContestIntent(Context context) {
        // Login state is read when the intent is built, so a notification keeps the target chosen
        // at posting time even if the member logs in or out later.
        final Intent intent = new Intent(context, memberStore.isLoggedIn() ? HomeActivity.class : LoginActivity.class);
        intent.putExtra(EXTRA_CONTEST, true);
        // NEW_TASK lets the intent start from a non-activity context, and CLEAR_TOP removes
        // activities above an existing instance of the target.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * Records the entry of the logged-in member and tells them they are entered.
     */
    public void showEntrySuccess(FragmentManager fragmentManager) {
        // The member id is the event label with value 1, while a received push logs its title with
        // value 0.
        analyticsTracker.trackEvent("contest", "entry", memberStore.getMemberId(), 1);
        SimpleDialog.showTitledMessage(fragmentManager, "Contest entry", "You are entered in the contest. Good luck!");
    }

    /**
     * Called by GcmService, off the main thread, for a contest push.
     */
    public void onContestMessage(final Context context, final String title, final String message) {
        handler.post(() -> {
            analyticsTracker.trackEvent("contest", "push", title, 0);
            final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Notification channels exist from API 26. Creating a channel whose id already exists
            // does not reset its settings, so repeating this on each push is harmless.
            if (Build.VERSION.SDK_INT >= 26) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Contest", NotificationManager.IMPORTANCE_DEFAULT));
            }
            // FLAG_IMMUTABLE exists only from API 23, so older versions add 0 instead.
            final PendingIntent open = PendingIntent.getActivity(context, 0, createContestIntent(context),
                    PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0));
            // Auto-cancel clears the notification once it is tapped.
            manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(android.R.drawable.stat_notify_more)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setContentIntent(open)
                    .setAutoCancel(true)
                    .build());
        });
    }
}
