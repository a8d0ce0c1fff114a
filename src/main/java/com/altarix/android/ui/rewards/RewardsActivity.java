/*
 * Shows a member's rewards balance and history, driving each step through the event bus. onStart
 * asks AccountApi for account or rewards data, and busEvent routes each result posted on the bus
 * to a handler. That handler either issues the next request, shows the get-started screen, asks
 * for login, or renders the overview with a tab fragment. Shared state lives in MemberStore, which
 * holds the cached member and token, and in SessionState, where onRewardsInfoUpdated stores the
 * record that onRewardsLoaded later reads for the balance. onStop undoes onStart by clearing the
 * content, unregistering from the bus and cancelling the request URLs.
 */
package com.altarix.android.ui.rewards;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;
import com.android.volley.NetworkResponse;
import com.bumptech.glide.Glide;
import com.altarix.android.config.pro.R;
import com.altarix.android.member.MemberStore;
import com.altarix.android.member.SessionState;
import com.altarix.android.network.KeySetStore;
import com.altarix.android.network.account.AccountApi;
import com.altarix.android.network.analytics.AnalyticsTracker;
import com.altarix.android.network.bus.EventSink;
import com.altarix.android.network.bus.request.LoginSuccessEvent;
import com.altarix.android.network.bus.request.RewardsLinks;
import com.altarix.android.network.bus.request.TransactionList;
import com.altarix.android.network.bus.request.TransactionRecord;
import com.altarix.android.network.responses.ApiError;
import com.altarix.android.network.responses.DetailResponse;
import com.altarix.android.network.responses.BaseResult;
import com.altarix.android.ui.activities.BaseActivity;
import com.altarix.android.ui.fragments.MaterialDialog;
import com.altarix.android.ui.fragments.SimpleDialog;
import com.altarix.android.ui.home.HomeActivity;
import com.altarix.android.ui.login.LoginActivity;
import com.altarix.android.utils.CurrencyUtils;
import com.altarix.android.utils.views.RetryView;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Also serves as the button listener for the login-required dialog that refreshAccount shows.
 */
public class RewardsActivity extends BaseActivity implements MaterialDialog.ButtonListener {

    public static final String TAG = RewardsActivity.class.getSimpleName();
    @Inject
    EventSink bus;
    @Inject
    KeySetStore cookieJar;
    @Inject
    AnalyticsTracker analyticsModule;
    @Inject
    SessionState consumerInfoController;
    @Inject
    MemberStore memberSessionManager;
    @Inject
    AccountApi userAccountService;
    @Inject
    RetryView retryView;
    @BindView(R.id.img_rewards_overview)
    ImageView imgGMoney;
    @BindView(R.id.txt_rewards_overview_points)
    TextView txtPoints;
    @BindView(R.id.txt_rewards_overview_savings)
    TextView txtSavings;
    /**
     * Set only while the login-required dialog is up, so a button click reaching onButtonClicked
     * at any other time is ignored.
     */
    private boolean awaitingDialogChoice;

    /**
     * No extras are passed, so all data is loaded from MemberStore and the network once the screen
     * starts.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, RewardsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, so the injected fields are already set when
        // base-class onCreate code runs.
        getInjectionComponent().inject(this);
        super.onCreate(savedInstanceState);

        analyticsModule.trackScreen(getString(R.string.screen_rewards));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every return to the foreground. bus.register(this) is paired with
        // bus.unregister(this) in onStop, and the account refresh is paired with
        // cancelAccountRequests.
        initViews(this);
        bus.register(this);
        refreshAccount();
    }

    @Override
    protected void onStop() {
        super.onStop();
        clearContentView();
        bus.unregister(this);
        // Requests are cancelled by URL, so the URLs built in cancelAccountRequests must equal the
        // ones the requests were issued with.
        cancelAccountRequests();
    }

    /**
     * OK opens login and cancel starts the home screen as a new task. The flag is cleared after
     * any click while it was set, so a second click does nothing.
     */
    @Override
    public void onButtonClicked(int buttonId) {
        if (awaitingDialogChoice) {
            if (buttonId == R.id.txt_dialog_ok) {
                LoginActivity.start(this);
            }
            if (buttonId == R.id.txt_dialog_cancel) {
                HomeActivity.startNewTask(this);
            }
            awaitingDialogChoice = false;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Otto delivers every posted BaseResult here while the activity is registered. The checks are
     * separate ifs, not else-ifs, so an object matching several types runs every matching handler,
     * in the order written.
     */
    @Subscribe
    public void busEvent(BaseResult response) {
        if (response != null) {
            if (response instanceof ApiError) {
                handleError((ApiError) response);
            }
            if (response instanceof LoginSuccessEvent) {
                refreshRewards((LoginSuccessEvent) response);
            }
            if (response instanceof TransactionRecord) {
                onRewardsInfoUpdated((TransactionRecord) response);
            }
            if (response instanceof DetailResponse) {
                onEnrollSuccess();
            }
            if (response instanceof TransactionList) {
                onRewardsLoaded((TransactionList) response);
            }
            // RewardsContentFragment posts this when it has no entries but the token is still
            // valid; the handler restarts the rewards fetch for the cached member.
            if (response instanceof RewardsNetworkTask) {
                fetchRewards(memberSessionManager.getMember());
            }
        }
    }

    /**
     * Picks the first request. With no cached member, a valid token loads the account and an
     * invalid one shows the login dialog. With a member whose rewards links report not enrolled,
     * the rewards URL is fetched, or a connection error is shown if that URL is empty. Otherwise,
     * when the links are null or report enrolled, the account is reloaded.
     */
    private void refreshAccount() {
            if (memberSessionManager.getMember() == null) {
                if (memberSessionManager.hasValidToken()) {
                    showLoading();
                    userAccountService.getAccount(memberSessionManager.getMemberId());
                } else {
                    awaitingDialogChoice = true;
                    MaterialDialog.showLoginRequired(this);
                }
            } else {
                RewardsLinks rewardsLinks = memberSessionManager.getMember().getRewardsLinks();
                if (rewardsLinks != null && !rewardsLinks.isEnrolled()) {
                    if (TextUtils.isEmpty(rewardsLinks.getRewardsUrl())) {
                        SimpleDialog.showConnectionError(this);
                    } else {
                        fetchRewards(memberSessionManager.getMember());
                    }
                } else {
                    showLoading();
                    userAccountService.getAccount(memberSessionManager.getMemberId());
                }
            }
    }

    /**
     * Receives either the member carried by a login event or the cached member from
     * onEnrollSuccess, and starts the rewards fetch for it.
     */
    private void refreshRewards(LoginSuccessEvent loginSuccessEvent) {
        fetchRewards(loginSuccessEvent);
    }

    /**
     * Shown when the rewards URL answers 404. Views are looked up by id and null-checked because
     * this layout is inflated here rather than bound. The start button begins the history fetch
     * through fetchAccount.
     */
    private void showGetStarted() {
        inflateWithTitleRes(R.layout.activity_rewards_get_started, R.string.nav_item_rewards);

        ImageView imgRewardsSteps = (ImageView) this.findViewById(R.id.img_rewards_steps);
        if (imgRewardsSteps != null) {
            Glide.with(this).load(R.drawable.intro_rewards).into(imgRewardsSteps);
        }

        View btnRewardsEnroll = findViewById(R.id.btn_rewards_start);
        if (btnRewardsEnroll != null) {
            btnRewardsEnroll.setOnClickListener(v -> {
                fetchRewardsHistory(memberSessionManager.getMember());
            });
        }

        showContent();
    }

    /**
     * Reached on a DetailResponse; after the message, it refetches rewards for the cached member.
     */
    private void onEnrollSuccess() {
        SimpleDialog.showMessage(getFragmentManager(), getString(R.string.rewards_enroll_success));
        refreshRewards(memberSessionManager.getMember());
    }

    /**
     * The record is stored first because onRewardsLoaded later reads it back for the balance. The
     * profile request then uses the profile URL from the member's rewards links.
     */
    private void onRewardsInfoUpdated(TransactionRecord transactionRecord) {
        LoginSuccessEvent consumerInfo = memberSessionManager.getMember();
        consumerInfoController.setAccountInfo(transactionRecord);
        userAccountService.getAccountProfile(consumerInfo.getRewardsLinks().getProfileUrl());
    }

    /**
     * Entries go into SessionState before the layout is rebuilt, so fragments that read them
     * there, such as RewardsContentFragment, see the new list.
     */
    private void onRewardsLoaded(TransactionList transactionList) {
        consumerInfoController.setAccountEntries(transactionList.getEntries());
        TransactionRecord accountInfo = consumerInfoController.getAccountInfo();

        clearContentView();
        initViews(this);

        inflateWithTitleRes(R.layout.activity_rewards, R.string.nav_item_rewards);
        // Binding must follow the inflate, or the required views imgGMoney, txtPoints and
        // txtSavings are not found.
        ButterKnife.bind(this);

        showContent();
        Glide.with(this).load(R.drawable.g_money_small).into(imgGMoney);
        // Worked example: an amount of 250 fills the points text with 250 and passes 2.5 to
        // CurrencyUtils.formatDouble for the savings text.
        txtPoints.setText(String.format(getString(R.string.rewards_overview_points), accountInfo.getAmount()));
        // One point is worth one cent
        txtSavings.setText(String.format(getString(R.string.rewards_overview_savings), CurrencyUtils.formatDouble(0.01 * accountInfo.getAmount())));

        // commit throws IllegalStateException once the activity's state has been saved. Here the
        // error is only logged, and the overview is left without its tab content.
        try {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.rewards_content_fragment, RewardsTabFragment.newInstance(0))
                    .commit();
        } catch (IllegalStateException e) {
            Log.e(TAG, e.toString());
        }
    }

    /**
     * getAccountDetails and fetchAccount below both use the same rewards URL, so handleError and
     * cancelAccountRequests treat their failures and cancellations alike.
     */
    private void fetchRewards(LoginSuccessEvent userInfo) {
        showLoading();
        userAccountService.getAccountDetails(userInfo.getRewardsLinks().getRewardsUrl());
    }

    private void fetchRewardsHistory(LoginSuccessEvent userInfo) {
        showLoading();
        userAccountService.fetchAccount(userInfo.getRewardsLinks().getRewardsUrl());
    }

    /**
     * The error message carries the URL of the failed request and is matched against the two URLs
     * this screen uses; a null message goes straight to the connection error dialog.
     */
    private void handleError(ApiError error) {
        Log.e(TAG, error.getVolleyError().toString());
        if (error.getMessage() != null) {
            // This repeats the AccountUrls.accountUrl format; the two must stay identical, or
            // account failures never reach the retry view.
            if (error.getMessage().equals(String.format("https://www.shop.example/api/accounts/%s", memberSessionManager.getMemberId()))) {
                showRetry(this.retryView, () -> userAccountService.getAccount(memberSessionManager.getMemberId()), R.string.error_rewards_account);
            }
            // The null chain is guarded before the rewards URL is read, because an account request
            // can fail before any member is cached.
            if (memberSessionManager.getMember() != null && memberSessionManager.getMember().getRewardsLinks() != null) {
                if (error.getMessage().equals(memberSessionManager.getMember().getRewardsLinks().getRewardsUrl())) {
                    NetworkResponse networkResponse = error.getVolleyError().networkResponse;
                    // A 404 on the rewards URL shows the get-started screen
                    if (networkResponse != null && networkResponse.statusCode == 404) {
                        showGetStarted();
                    } else {
                        // Any other status on the rewards URL, or no network response at all,
                        // shows the retry view, which refetches rewards.
                        showRetry(this.retryView, () -> fetchRewards(memberSessionManager.getMember()), R.string.error_rewards_account);
                    }
                }
            }
        } else {
            SimpleDialog.showConnectionError(RewardsActivity.this);
        }
    }

    /**
     * Collects the URLs of requests this screen may have in flight and passes each one to cancelRequest.
     * The rewards URL is added only when present; the account URL is always added.
     */
    private void cancelAccountRequests() {
        ArrayList<String> targetUrls = new ArrayList<>();
        LoginSuccessEvent consumerInfo = memberSessionManager.getMember();
        // Each link in the chain is checked, so a missing member, missing links or missing URL
        // only skips the rewards entry.
        if (consumerInfo != null && consumerInfo.getRewardsLinks() != null && consumerInfo.getRewardsLinks().getRewardsUrl() != null)
            targetUrls.add(consumerInfo.getRewardsLinks().getRewardsUrl());
        targetUrls.add(String.format("https://www.shop.example/api/accounts/%s", memberSessionManager.getMemberId()));

        for (String url : targetUrls) {
            userAccountService.cancelRequest(url);
        }
    }
}
