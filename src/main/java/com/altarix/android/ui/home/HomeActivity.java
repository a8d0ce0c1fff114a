/*
 * Runs the home screen: onCreate injects dependencies, records a screen view and, while the
 * injected AppStarter's started flag is unset, checks Google Play Services availability once. Each
 * onStart first reacts to flags carried as intent extras by showing dialogs or a toast or by
 * clearing session state, then rebuilds the layout, binds homeList and fills it from HomeItems;
 * onStop tears the content view down again. Static start helpers launch this activity with a given
 * extra. The Play Services error dialog reports back through onActivityResult with request code
 * 1001.
 */
package com.altarix.android.ui.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altarix.android.appstate.AppStarter;
import com.altarix.android.config.pro.R;
import com.altarix.android.member.SessionState;
import com.altarix.android.memory.PreferenceStore;
import com.altarix.android.network.account.SubmissionApi;
import com.altarix.android.network.analytics.AnalyticsTracker;
import com.altarix.android.network.gcm.ContestEntryHelper;
import com.altarix.android.ui.activities.BaseActivity;
import com.altarix.android.ui.cac.model.CacModel;
import com.altarix.android.ui.cac.navigation.CreateACardNavigator;
import com.altarix.android.ui.cart.ShoppingCart;
import com.altarix.android.ui.fragments.RateUsDialog;
import com.altarix.android.ui.fragments.SimpleDialog;
import com.altarix.android.ui.virtual.VirtualGiftsPresenter;
import com.altarix.android.utils.adapter.TransactionAdapter;
import com.google.android.gms.common.GooglePlayServicesUtil;

import javax.inject.Inject;

/**
 * This activity is the home screen.
 */

public class HomeActivity extends BaseActivity {

    /**
     * Also used as the fragment tag when the rate-us dialog is shown.
     */
    public static final String TAG = HomeActivity.class.getSimpleName();

    @Inject AnalyticsTracker analyticsModule;
    @Inject PreferenceStore memoryOperator;
    @Inject AppStarter appStateController;
    @Inject SessionState infoController;
    @Inject VirtualGiftsPresenter virtualGiftsPresenter;
    @Inject CacModel cacInfoController;
    @Inject CreateACardNavigator createACardNavigator;
    @Inject ContestEntryHelper pushNotificationContest;
    @Inject
    ShoppingCart shoppingCart;
    @Inject SubmissionApi submissionService;

    /**
     * Set only by ButterKnife.bind in onStart, after the layout holding R.id.list_home has been
     * inflated.
     */
    @BindView(R.id.list_home) ListView homeList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the fields are already set when the base class's
        // onCreate code runs.
        getInjectionComponent().inject(this);
        super.onCreate(savedInstanceState);
        analyticsModule.trackScreen(getString(R.string.screen_home));

        // The flag lives on the injected AppStarter, not on this activity, so recreating the
        // activity does not repeat the Play Services check while started stays true; it is set
        // before the check runs.
        if (!appStateController.started) {
            appStateController.started = true;
            handlePlayServicesResult(GooglePlayServicesUtil.isGooglePlayServicesAvailable(getApplicationContext()));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        handleIntent(getIntent());

        // Order matters: the layout must be inflated before ButterKnife.bind looks up
        // R.id.list_home, and homeList must be bound before setupHomeList uses it. Because onStop
        // clears the content view, this sequence rebuilds the whole screen on every start.
        initViews(this);
        inflateWithTitleRes(R.layout.activity_home, R.string.label_home);
        ButterKnife.bind(this);

        refreshActionBar();

        setupHomeList();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Pairs with onStart, which inflates and binds the layout again on the next start.
        clearContentView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1001 is the request code passed to getErrorDialog in handlePlayServicesResult. Only a cancelled
        // result shows the warning; other codes are ignored.
        if (requestCode == 1001) {
            if (resultCode == Activity.RESULT_CANCELED) {
                SimpleDialog.showMessage(getFragmentManager(), getString(R.string.play_services_warning));
            }
        }
    }

    private void handleIntent(Intent intent) {
        // A contest extra takes priority: the app is restarted through AppStarter and the
        // entry-success message is shown, and none of the other extras are examined.
        if (intent.hasExtra("contest")) {
            appStateController.restart(this);
            pushNotificationContest.showEntrySuccess(getFragmentManager());
        } else {
            // Each remaining flag is checked on its own, so one intent may show several messages
            // in this order. Every handled extra is removed so a later onStart on the same intent
            // does not show it again. Only presence is tested, never the extra's value.
            if (intent.hasExtra("redirectOrder")) {
                intent.removeExtra("redirectOrder");
                // Session state is reset before the redirect message appears.
                clearSession();
                SimpleDialog.showTitledMessage(getFragmentManager(), getString(R.string.order_redirect_title),
                        getString(R.string.order_redirect_body));
            }

            if (intent.hasExtra("contactus")) {
                intent.removeExtra("contactus");
                SimpleDialog.showTitledMessage(getFragmentManager(), getString(R.string.contactus_title),
                        getString(R.string.contactus_body));
            }

            if (intent.hasExtra("orderComplete")) {
                intent.removeExtra("orderComplete");

                showOrderCompleteMessage();
            }

            if (intent.hasExtra("imageFail")) {
                intent.removeExtra("imageFail");

                virtualGiftsPresenter.reset();
                SimpleDialog.showMessage(getFragmentManager(), getString(R.string.error_image_upload_retry));
            }

            if (intent.hasExtra("cartFail")) {
                intent.removeExtra("cartFail");

                SimpleDialog.showMessage(getFragmentManager(), getString(R.string.error_cart_error));
            }

            if (intent.hasExtra("noMemberId")) {
                intent.removeExtra("noMemberId");

                SimpleDialog.showTitledMessage(getFragmentManager(), getString(R.string.error_order_processing),
                        getString(R.string.error_order_processing_body));
            }

            if (intent.hasExtra("loginComplete")) {
                intent.removeExtra("loginComplete");

                Toast.makeText(this, getString(R.string.login_success), Toast.LENGTH_SHORT).show();
            }

            if (intent.hasExtra("logout")) {
                intent.removeExtra("logout");

                infoController.clearAll();
            }

            setIntent(intent); // keep the intent without the handled extras
        }
    }

    private void showOrderCompleteMessage() {
        // Shows either the rate-us dialog or the order-complete message, never both;
        // shouldShowRateUs decides which.
        if (shouldShowRateUs(getApplicationContext())) RateUsDialog.newInstance().show(getFragmentManager(), TAG);
        else SimpleDialog.showTitledMessage(getFragmentManager(), getString(R.string.order_complete_title),
                getString(R.string.order_complete_body));
    }
    /**
     * Every start helper uses NEW_TASK so it can be called from a non-activity Context, and
     * CLEAR_TOP so activities above an existing HomeActivity in the task are finished. Helpers
     * that put an extra set its value equal to its key, since handleIntent reads only whether the
     * key is present.
     */
    public static void start(Context context) {
        Intent start = new Intent(context, HomeActivity.class);
        start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(start);
    }

    public static void startWithCartFailure(Context context) {
        Intent startFail = new Intent(context, HomeActivity.class);
        startFail.putExtra("cartFail", "cartFail");
        startFail.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(startFail);
    }

    /**
     * Adds CLEAR_TASK, so the whole existing task is cleared and this activity becomes its new
     * root, with no extras to handle.
     */
    public static void startNewTask(Context context) {
        Intent start = new Intent(context, HomeActivity.class);
        start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(start);
    }

    public static void startAfterLogout(Context context) {
        Intent logoutSuccess = new Intent(context, HomeActivity.class);
        logoutSuccess.putExtra("logout", "logout");
        logoutSuccess.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(logoutSuccess);
    }

    public static void startAfterOrderComplete(Context context) {
        Intent orderComplete = new Intent(context, HomeActivity.class);
        orderComplete.putExtra("orderComplete", "orderComplete");
        orderComplete.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(orderComplete);
    }

    public static void startWithContactUs(Context context) {
        Intent contactUs = new Intent(context, HomeActivity.class);
        contactUs.putExtra("contactus", "contactus");
        contactUs.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(contactUs);
    }

    public static void startAfterLoginComplete(Context context) {
        Intent loginComplete = new Intent(context, HomeActivity.class);
        loginComplete.putExtra("loginComplete", "loginComplete");
        loginComplete.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(loginComplete);
    }

    /**
     * Handles the Google Play Services availability result.
     * Marks success on the app state, otherwise shows a warning
     * or the Play Services error dialog.
     *
     * @param process: availability result code
     */
    private void handlePlayServicesResult(int process) {
        switch (process) {
            // On success only the restarting flag on AppStarter is set; no message is shown.
            case 0: //SUCCESS
                appStateController.restarting = true;
                break;
            case 1: //SERVICE MISSING
                SimpleDialog.showMessage(getFragmentManager(), getString(R.string.play_services_warning));
                break;
            case 2: //GET ERROR DIALOG
                // Request code 1001 routes the dialog's result to onActivityResult, which shows
                // the warning if the user cancels.
                Dialog dialog = GooglePlayServicesUtil.getErrorDialog(process, this, 1001);
                dialog.show();
                break;
            case 3: //SERVICE DISABLED
                SimpleDialog.showMessage(getFragmentManager(), getString(R.string.play_services_warning));
                break;
            default:
                break;
        }
    }

    /**
     * True only when no non-empty doNotShowRateUsAgain preference is stored (TextUtils.isEmpty
     * treats null and an empty string alike) and Play Services is neither missing (1) nor disabled
     * (3). Example: with nothing stored and a result of 0 or 2 it returns true; a non-empty stored
     * value makes it false whatever the result. Availability is queried again on each call.
     */
    public boolean shouldShowRateUs(Context context) {
        int process = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
        return TextUtils.isEmpty(memoryOperator.getString("doNotShowRateUsAgain"))
                && (process != 3) && (process != 1);
    }

    /**
     * Resets member, gift and card-builder state and returns the card navigator to page 1 before
     * the submission and cart are dropped.
     */
    private void clearSession() {
        infoController.resetState();
        virtualGiftsPresenter.reset();
        cacInfoController.reset();
        createACardNavigator.setCurrentPage(1);
        // The session key is read from the cart before clear() runs on it.
        submissionService.deleteSubmission(shoppingCart.getSessionKey());
        shoppingCart.clear();
    }

    private void setupHomeList() {
        // HomeItems.createItems needs homeList itself for its terms item, so homeList must already
        // be bound.
        TransactionAdapter saoAdapter = new TransactionAdapter(this, R.layout.home_item_product, HomeItems.createItems(homeList), 3);
        homeList.setAdapter(saoAdapter);
    }

}
