/*
 * Routes push messages to the contest helper. onCreate first injects the helper through the
 * application's component, and onMessageReceived then hands it messages that carry the contest
 * key, together with a title and a message text. The helper field is empty until onCreate has run.
 */
package com.altarix.android.network.gcm;

import android.os.Bundle;
import android.text.TextUtils;

import app.App;

import com.altarix.android.config.pro.R;
import com.google.android.gms.gcm.GcmListenerService;

import javax.inject.Inject;

/**
 * Receives push messages. A message carrying "contest" becomes a contest notification; others are
 * ignored.
 */
public class GcmService extends GcmListenerService {
    /**
     * Set during onCreate through the component. It stays null until then, so onMessageReceived
     * depends on onCreate having run first.
     */
    @Inject ContestEntryHelper pushNotificationContest;

    @Override
    public void onCreate() {
        super.onCreate();
        ((App) getApplication()).getComponent().inject(this);
    }

    @Override
    public void onMessageReceived(String from, Bundle data) {
        // Only the key's presence is tested. Its value is never read here, so a message whose
        // contest value is empty still becomes a contest notification.
        if (data.containsKey(ContestEntryHelper.EXTRA_CONTEST)) {
            // An empty or missing title falls back to the app name. For example, a message with
            // only contest and message keys is shown under the app's name. The message text may be
            // null and is passed on as it is.
            final String title = data.getString("title");
            pushNotificationContest.onContestMessage(getApplicationContext(),
                    TextUtils.isEmpty(title) ? getString(R.string.app_name) : title,
                    data.getString("message"));
        }
    }
}
