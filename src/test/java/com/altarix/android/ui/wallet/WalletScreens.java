package com.altarix.android.ui.wallet;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.altarix.android.config.pro.R;
import com.altarix.android.testing.Screens;
import com.altarix.android.ui.login.LoginActivity;
import com.altarix.android.ui.wallet.activities.WalletActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

/** Test support shared by the wallet and card manager tests: a logged-in member, the wallet screen, its dialogs. */
public final class WalletScreens {
    public static final String EMAIL = "pat@example.com";
    public static final String PASSWORD = "Secret123!";

    private static final Map<Activity, ActivityController<? extends Activity>> CONTROLLERS = new HashMap<>();

    private WalletScreens() {
    }

    /** Creates the member on the server and logs in through the app's login screen. */
    public static void logIn(BackendServer server) {
        server.createAccount(EMAIL, PASSWORD, "Pat", "Lee");
        LoginActivity login = open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        ((EditText) login.findViewById(R.id.input_login_email)).setText(EMAIL);
        ((EditText) login.findViewById(R.id.input_login_password)).setText(PASSWORD);
        login.findViewById(R.id.btn_login_login).performClick();
        assertTrue("logged in", Screens.waitFor(login::isFinishing));
        close(login);
        while (Screens.nextStarted() != null) {
            // the screen the login routes to is not under test
        }
    }

    /** Opens the wallet the way the drawer and home rows do. */
    public static WalletActivity openWallet() {
        WalletActivity.start(RuntimeEnvironment.getApplication());
        return open(Screens.nextStarted());
    }

    /** Like Screens.open, keeping the activity's controller so that close can take it through pause, stop and destroy. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            CONTROLLERS.put(controller.get(), controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Leaves an activity as the system would after it finished or was replaced. */
    public static void close(Activity activity) {
        CONTROLLERS.remove(activity).pause().stop().destroy();
    }

    /** Types the PIN (and its confirmation where the form shows one) and presses OK. */
    public static void enterPin(WalletActivity wallet, String pin) {
        EditText confirm = wallet.findViewById(R.id.input_wallet_pin_confirm);
        if (confirm.isShown()) confirm.setText(pin);
        ((EditText) wallet.findViewById(R.id.input_wallet_pin)).setText(pin);
        if (confirm.isShown()) wallet.findViewById(R.id.txt_pin_ok).performClick();
    }

    /** Creates the wallet through the PIN form and waits for its (empty) tabs. */
    public static WalletActivity createWallet(String pin) {
        WalletActivity wallet = openWallet();
        assertTrue("create form", Screens.waitFor(() -> text(wallet, R.id.txt_create_wallet).equals(wallet.getString(R.string.pin_create_title))));
        enterPin(wallet, pin);
        assertTrue("tabs", Screens.waitFor(() -> shown(wallet, R.id.txt_empty_wallet_all)));
        dismissDialogs();
        return wallet;
    }

    public static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    public static boolean shown(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view != null && view.isShown();
    }

    /** Texts of the dialogs now showing. */
    public static List<String> dialogTexts() {
        List<String> texts = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) texts.addAll(Screens.visibleTexts(d.getWindow().getDecorView()));
        }
        return texts;
    }

    /** Waits for a showing dialog with this text. */
    public static boolean waitForDialog(String text) {
        return Screens.waitFor(() -> dialogTexts().contains(text));
    }

    /** Clicks the view with this id in the newest showing dialog that has one. */
    public static void clickInDialog(int id) {
        View v = dialogView(id);
        if (v == null) throw new AssertionError("no showing dialog has that view");
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The view with this id in the newest showing dialog that has one, or null. */
    public static View dialogView(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View v = shown.get(i).isShowing() ? shown.get(i).findViewById(id) : null;
            if (v != null) return v;
        }
        return null;
    }

    public static void dismissDialogs() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) d.dismiss();
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
