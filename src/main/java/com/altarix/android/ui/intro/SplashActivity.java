/*
 * Splash screen that allows entry to the app only after a version check. Each start sets the
 * layout, binds views, loads two images, registers on the event bus and asks ApplicationApi to
 * check the app version. The answer arrives later as a NetworkResponse on the bus. A passing check
 * routes to a pending e-gift redemption or to HomeActivity, a failing check shows an update
 * dialog, and one specific error shows a retry view that repeats the check.
 */
package com.altarix.android.ui.intro;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;
import com.bumptech.glide.Glide;
import com.altarix.android.config.pro.R;
import com.altarix.android.member.MemberStore;
import com.altarix.android.member.SessionState;
import com.altarix.android.network.account.ApplicationApi;
import com.altarix.android.network.bus.EventSink;
import com.altarix.android.network.bus.request.BooleanFlag;
import com.altarix.android.network.responses.ApiError;
import com.altarix.android.network.responses.NetworkResponse;
import com.altarix.android.ui.activities.BaseActivity;
import com.altarix.android.ui.fragments.GCDialog;
import com.altarix.android.ui.home.HomeActivity;
import com.altarix.android.ui.linking.DeepLinkingService;
import com.altarix.android.ui.linking.EGiftRedemptionManager;
import com.altarix.android.utils.views.MultiStateView;

import javax.inject.Inject;

public class SplashActivity extends BaseActivity {

    public static final String TAG = SplashActivity.class.getSimpleName();

    /*** dagger injections ***/

    @Inject
    MemberStore memberSessionManager;

    @Inject
    SessionState consumerInfoController;

    @Inject
    EGiftRedemptionManager eGiftRedemptionManager;

    @Inject
    ApplicationApi utilityService;

    @Inject
    EventSink bus;

    /*** ui injections ***/

    @BindView(R.id.img_slash_bg)
    ImageView imgSplashBg;

    @BindView(R.id.splash_card)
    ImageView imgSplashCard;

    @BindView(R.id.splash_container)
    MultiStateView splashContainer;

    @BindView(R.id.btn_retry_ok)
    View btnRetryOkay;

    @BindView(R.id.btn_retry_cancel)
    View btnRetryCancel;

    @BindView(R.id.txt_retry_body)
    TextView txtRetryBody;

    /*** convenience methods ***/

    public static void start(final DeepLinkingService deepLinkingService) {
        // Android requires the new-task flag when an activity is started from a context that is
        // not an activity.
        final Intent intent = new Intent(deepLinkingService, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        deepLinkingService.startActivity(intent);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the injected fields are set before any
        // base-class setup.
        getInjectionComponent().inject(this);

        super.onCreate(savedInstanceState);

    }

    /*** lifecyle methods ***/

    @Override
    protected void onStart() {
        super.onStart();
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        Glide.with(this).load(R.drawable.splash_bg).crossFade().into(imgSplashBg);
        Glide.with(this).load(R.drawable.add_photo).into(imgSplashCard);
        // Registering before checkAppVersion ensures that the response posted to the bus has a
        // subscriber when it arrives.
        bus.register(this);

        utilityService.checkAppVersion();


    }

    @Override
    protected void onStop() {
        super.onStop();
        // Results posted while the activity is stopped are not delivered here; the next onStart
        // sends a new check.
        bus.unregister(this);
    }

    /*** network callbacks ***/

    @Subscribe
    public void versionCheckResult(final NetworkResponse response) {
        // The two checks are independent. A response that is neither an ApiError nor a BooleanFlag
        // is ignored.
        if (response instanceof ApiError) {
            handleVersionError((ApiError) response);
        }
        if (response instanceof BooleanFlag) {
            handleVersionResult((BooleanFlag) response);
        }
    }

    private void handleVersionError(final ApiError response) {
        // only a failed version request switches to the retry view
        if (!TextUtils.isEmpty(response.getMessage())
                && response.getMessage().equals("https://www.vendor.example/api/client-applications/android/versions/4.3.3")) {
            // The EMPTY state reveals the retry controls that are set up next. An error with any
            // other message, or with none, leaves the screen unchanged.
            splashContainer.setViewState(MultiStateView.ViewState.EMPTY);
            setupRetryView();
        }
    }

    private void setupRetryView() {
        // INVISIBLE hides Cancel but keeps its layout space. Each error replaces the OK listener,
        // which returns the container to CONTENT and sends the version check again; its result
        // comes back through versionCheckResult.
        btnRetryCancel.setVisibility(View.INVISIBLE);
        txtRetryBody.setText(getString(R.string.error_communication));
        btnRetryOkay.setOnClickListener(view -> {
            splashContainer.setViewState(MultiStateView.ViewState.CONTENT);
            utilityService.checkAppVersion();
        });
    }

    private void handleVersionResult(final BooleanFlag response) {
        // A false flag shows a one-button dialog whose button opens the app's store listing. In
        // that case nothing moves past the splash.
        if (response.flag) {
            continueToNextScreen();
        } else {
            GCDialog dialog = GCDialog.newOneButtonInstance(getString(R.string.update_required_title),
                    getString(R.string.update_required_body));
            dialog.setListener((which) -> startActivity(new Intent(Intent.ACTION_VIEW, Uri
                    .parse("https://play.google.com/store/apps/details?id=com.altarix.android.config.pro"))));
            dialog.show(getFragmentManager(), TAG);
        }
    }

    private void continueToNextScreen() {
        // A pending redemption takes priority: the redemption manager receives its stored code and
        // whether the member's token is valid, and it does the routing instead of home.
        if (eGiftRedemptionManager.hasPendingRedemption) {
            eGiftRedemptionManager.routeFromSplash(this, eGiftRedemptionManager.pendingRedemptionCode,
                    memberSessionManager.hasValidToken());
        } else {
            HomeActivity.startNewTask(this);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }
}
