package com.altarix.android.ui.linking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.altarix.android.config.pro.R;
import com.altarix.android.testing.Screens;
import com.altarix.android.ui.home.HomeActivity;
import com.altarix.android.ui.intro.SplashActivity;
import com.google.android.gms.tagmanager.DataLayer;
import com.google.android.gms.tagmanager.TagManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;

import backend.BackendServer;

/**
 * The start command (README, "Start"): the app started from its launcher against the replacement
 * backend, printing each screen it reaches with its visible texts. Also the start path's tests:
 * home when the version is supported, the update dialog when not, the retry view when the check fails.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Rule
    public final TestName name = new TestName();

    private BackendServer server;

    @Before
    public void setUp() throws IOException {
        System.out.println("-- " + name.getMethodName());
        server = Screens.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void startReachesTheHomeScreen() {
        assertTrue(start(launcher()) instanceof HomeActivity);

        // On the way the fraud beacon started and followed the version check, and home's screen
        // view reached the analytics data layer.
        assertTrue(ShadowLog.getLogsForTag("RX_DEBUG").stream().anyMatch(log -> log.msg.endsWith("/android/versions/4.3.3")));
        assertTrue(TagManager.getInstance(RuntimeEnvironment.getApplication()).getDataLayer().getPushes()
                .contains(DataLayer.mapOf("openScreen", DataLayer.mapOf("screenName", "Home"))));
    }

    @Test
    public void unsupportedVersionShowsTheUpdateDialog() {
        server.setSupportedVersion("4.3.3", false);

        Activity splash = start(launcher());

        assertTrue(splash instanceof SplashActivity);
        assertTrue(Screens.dialogTexts().contains(splash.getString(R.string.update_required_title)));
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_dialog_ok).performClick();
        Intent store = Screens.nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("id=com.altarix.android.config.pro"));
    }

    @Test
    public void failedCheckShowsTheRetryViewWhoseRetryChecksAgain() throws IOException {
        server.stop();

        Activity splash = start(launcher());

        assertTrue(Screens.visibleTexts(splash.findViewById(R.id.splash_container)).contains(splash.getString(R.string.error_communication)));
        server = Screens.startBackend();
        splash.findViewById(R.id.btn_retry_ok).performClick();
        assertTrue(print(Screens.open(Screens.waitForStart())) instanceof HomeActivity);
    }

    /** The intent the home screen's launcher icon sends. */
    static Intent launcher() {
        Application app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /**
     * Starts the app with this intent as the system would: the launcher activity, the link service
     * it starts, then each screen that follows once the one before it has settled (the splash waits
     * for its version check). Prints every screen; returns the last.
     */
    static Activity start(Intent intent) {
        Activity screen = print(Screens.open(intent));
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(DeepLinkingService.class, service).create().startCommand(0, 1);
        Intent next = Screens.nextStarted();
        while (next != null) {
            Screens.leave(screen);
            Activity current = Screens.open(next);
            Intent[] started = new Intent[1];
            Screens.waitFor(() -> (started[0] = Screens.nextStarted()) != null || !Screens.dialogTexts().isEmpty()
                    || !(current instanceof SplashActivity) || isShown(current.findViewById(R.id.btn_retry_ok)));
            screen = print(current);
            next = started[0];
        }
        return screen;
    }

    private static boolean isShown(View view) {
        return view != null && view.isShown();
    }

    private static Activity print(Activity screen) {
        System.out.println(screen.getClass().getName() + ": " + Screens.visibleTexts(screen.getWindow().getDecorView()));
        if (!Screens.dialogTexts().isEmpty()) System.out.println("  dialog: " + Screens.dialogTexts());
        return screen;
    }
}
