package com.altarix.android.testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** Test support: the replacement backend behind the app's api.host setting, and driving screens as a user would. */
public final class Screens {
    private static final Map<Activity, ActivityController<?>> opened = new WeakHashMap<>();

    private Screens() {
    }

    /** Starts the replacement backend on 127.0.0.1 and points the app's api.host setting at it. */
    public static BackendServer startBackend() throws IOException {
        BackendServer server = BackendServer.start();
        System.setProperty("api.host", server.baseUrl());
        return server;
    }

    /** Runs the main looper until the condition holds (Volley answers arrive on it), at most 10 s. */
    public static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** Runs the main looper, letting its clock move on in small steps (screens post delayed steps), until the condition holds; fails after 15 s. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the app starts an activity of the given type and returns its intent. */
    public static Intent awaitStart(Class<? extends Activity> type) {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = nextStarted()) != null && next[0].getComponent() != null
                && type.getName().equals(next[0].getComponent().getClassName()));
        return next[0];
    }

    /** The next activity the app started, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Starts the app as the launcher does (launcher activity, its deep-link service, splash and version
     * check) and returns the home screen it ends on.
     */
    public static <T extends Activity> T launchApp() {
        Application app = RuntimeEnvironment.getApplication();
        Activity launcher = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Intent linking = shadowOf(app).getNextStartedService();
        try {
            Class<? extends Service> type = Class.forName(linking.getComponent().getClassName()).asSubclass(Service.class);
            Robolectric.buildService(type, linking).create().startCommand(0, 1);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        leave(launcher);
        Activity splash = open(waitForStart());
        Intent home = waitForStart();
        leave(splash);
        return open(home);
    }

    /** Waits (as waitFor) until the app starts an activity; returns its intent, or null after 10 s. */
    public static Intent waitForStart() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    /**
     * The visible texts of the dialogs showing, oldest first, leaving out those of screens that are
     * stopped (covered by another, as a user no longer sees them); empty when none is showing.
     */
    public static List<String> dialogTexts() {
        List<String> texts = new ArrayList<>();
        Set<Dialog> seen = Collections.newSetFromMap(new IdentityHashMap<>());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && seen.add(dialog) && !stopped(dialog.getContext())) {
                texts.addAll(visibleTexts(dialog.getWindow().getDecorView()));
            }
        }
        return texts;
    }

    private static boolean stopped(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) return false;
        try {
            Stage stage = ActivityLifecycleMonitorRegistry.getInstance().getLifecycleStageOf((Activity) context);
            return stage == Stage.STOPPED || stage == Stage.DESTROYED;
        } catch (IllegalArgumentException unknown) {
            return false;
        }
    }

    /** Creates, starts and resumes the activity an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            opened.put(controller.get(), controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Takes a screen opened by open out of the front, as the system does when another screen covers it:
     * it is paused and stopped, and destroyed too once it has finished.
     */
    public static void leave(Activity activity) {
        ActivityController<?> controller = opened.get(activity);
        controller.pause().stop();
        if (activity.isFinishing()) controller.destroy();
    }

    /** The texts of the visible TextViews (buttons included) under a view, in layout order. */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) texts.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
