/*
 * Boots app-wide services when the first activity starts, and can relaunch an activity. initialize
 * records the start time and, on a background thread, drops the stored key set unless the user
 * chose to stay logged in. It then initialises analytics and hands the session manager the
 * application context. It routes Glide's URL loads through the shared Volley request queue and
 * starts Crashlytics through Fabric. The two restart methods finish the given activity and start a
 * new instance of the same class in a new task.
 */
package com.altarix.android.appstate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.android.volley.RequestQueue;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.crashlytics.android.Crashlytics;
import com.altarix.android.member.SessionManager;
import com.altarix.android.memory.PreferenceStore;
import com.altarix.android.network.analytics.AnalyticsTracker;
import com.altarix.android.ui.activities.BaseActivity;
import com.altarix.android.utils.glide.VolleyModelLoader;

import io.fabric.sdk.android.Fabric;

import java.io.InputStream;

public class AppStarter {
    private PreferenceStore preferenceStore;
    private AnalyticsTracker analyticsTracker;
    private SessionManager sessionManager;
    private long startTimeMillis;
    private RequestQueue requestQueue;
    public boolean started;
    public boolean restarting;

    public AppStarter(
            RequestQueue requestQueue,
            PreferenceStore preferenceStore,
            AnalyticsTracker analyticsTracker,
            SessionManager sessionManager) {
        this.requestQueue = requestQueue;
        this.preferenceStore = preferenceStore;
        this.analyticsTracker = analyticsTracker;
        this.sessionManager = sessionManager;
    }

    public void start(BaseActivity baseActivity) {
        initialize(baseActivity);
    }

    private void initialize(Context context) {
        markStartTime();

        // The removal runs on its own thread and nothing waits for it, so the later steps below
        // may run before the key set is gone.
        clearSessionIfNotStayLoggedIn();

        analyticsTracker.init();
        // The application context is passed so the session manager keeps a context that outlives
        // the starting activity.
        sessionManager.register(context.getApplicationContext());

        // From here on, Glide fetches every GlideUrl as an InputStream through VolleyModelLoader,
        // sharing the same request queue as the rest of the networking.
        Glide.get(context).register(GlideUrl.class, InputStream.class,
                new VolleyModelLoader.Factory(requestQueue));

        Fabric.with(context, new Crashlytics());

    }

    private void clearSessionIfNotStayLoggedIn() {
        Thread thread = new Thread(() -> {
            // The stored key set is removed only when the STAY_LOGGED_IN preference is false.
            if(!preferenceStore.getBoolean("STAY_LOGGED_IN")) {
                preferenceStore.remove("KEYSET");
            }
        });
        thread.start();
    }

    public void restart(Activity activity){
        // The old instance is finished before the replacement is started, and the intent targets
        // the activity's own runtime class, so subclasses restart as themselves.
        activity.finish();
        final Intent intent = new Intent(activity, activity.getClass());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    public void restartWithExtra(Activity activity, String extra){
        activity.finish();
        final Intent intent = new Intent(activity, activity.getClass());
        // The caller's value travels under the extra key "fes"; otherwise this matches restart.
        intent.putExtra("fes", extra);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    private void markStartTime() {
        startTimeMillis = System.currentTimeMillis();
    }

}
