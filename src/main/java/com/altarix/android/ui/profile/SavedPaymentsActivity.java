/*
 * Lists the member's saved payment methods and offers a button to add another. On each start it
 * registers on the bus, inflates and binds the layout, then shows the card group cached in
 * CardSelection; with none cached it shows loading and asks AccountApi, and the reply comes back
 * through busEvent. A non-empty group fills the list through PaymentMethodsAdapter, while a null
 * or empty card array shows a dialog that leaves the screen. Opening and going back use mirrored
 * slide animations.
 */
package com.altarix.android.ui.profile;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;
import com.altarix.android.config.pro.R;
import com.altarix.android.member.CardSelection;
import com.altarix.android.member.MemberStore;
import com.altarix.android.member.SessionState;
import com.altarix.android.network.account.AccountApi;
import com.altarix.android.network.analytics.AnalyticsTracker;
import com.altarix.android.network.bus.EventSink;
import com.altarix.android.network.responses.ApiError;
import com.altarix.android.network.responses.NetworkResponse;
import com.altarix.android.ui.activities.BaseActivity;
import com.altarix.android.ui.fragments.GCDialog;

import javax.inject.Inject;

public class SavedPaymentsActivity extends BaseActivity {
    public static final String TAG = SavedPaymentsActivity.class.getSimpleName();
    @BindView(R.id.card_add_payment) View cardAddPayment;
    @BindView(R.id.list_profile_payments) ListView listSavedPayments;
    @Inject
    CardSelection paymentMethodManager;
    @Inject
    SessionState consumerInfoController;
    @Inject
    AccountApi userAccountService;
    @Inject
    EventSink bus;
    @Inject
    AnalyticsTracker analyticsModule;
    @Inject
    MemberStore memberSessionManager;

    /**
     * Starts the screen from the given activity and sets the slide-in-from-right transition, which
     * onBackPressed reverses.
     */
    public static void createNavigationListener(BaseActivity launcher) {
        launcher.startActivity(new Intent(launcher, SavedPaymentsActivity.class));
        launcher.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getInjectionComponent().inject(this);
        super.onCreate(savedInstanceState);
        // The screen is tracked on every creation, including recreation from saved state.
        analyticsModule.trackScreen(getString(R.string.label_saved_payments));
    }

    @Override
    protected void onStart() {
        super.onStart();
        initViews(this);
        // Runs before the getPaymentMethods request below and is paired with bus.unregister in onStop.
        bus.register(this);
        ButterKnife.bind(this, inflateWithTitleRes(R.layout.activity_saved_payments, R.string.label_saved_payments));
        // The cached group decides whether to load: null means nothing is cached yet, so a request
        // is sent instead of showing the list.
        com.altarix.android.network.bus.request.CardSelection event = paymentMethodManager.getCardGroup();
        if (event == null) {
            showLoading();
            userAccountService.getPaymentMethods(memberSessionManager.getMemberId());
        } else {
            showSavedPayments(event);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        clearContentView();
        bus.unregister(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Subscribe
    public void busEvent(NetworkResponse response) {
        // Content is shown before either check, so the loading state ends for any response,
        // including types neither branch handles.
        showContent();
        if (response instanceof ApiError) {
            showDefaultDialog();
        }
        if (response instanceof com.altarix.android.network.bus.request.CardSelection) {
            showSavedPayments((com.altarix.android.network.bus.request.CardSelection) response);
        }
    }

    private void showSavedPayments(@NonNull com.altarix.android.network.bus.request.CardSelection event) {
        // A null card array and a zero-length one are both treated as empty.
        if (event.getCards() != null && event.getCards().length > 0) {
            listSavedPayments.setAdapter(new PaymentMethodsAdapter(event.getCards()));
            // The add button gets its listener only when cards exist; with no cards the dialog
            // sends the user back instead.
            cardAddPayment.setOnClickListener(view -> AddPaymentActivity.createNavigationListener(this));
        } else {
            GCDialog noCards = GCDialog.newInstance(getString(R.string.payment_methods_null_error_title), getString(R.string.payment_methods_null_error));
            // Any choice in the dialog runs onBackPressed, closing this screen with the reverse
            // slide.
            noCards.setListener(which -> onBackPressed());
            noCards.show(getFragmentManager(), TAG);

        }
    }


}
