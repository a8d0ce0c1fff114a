/*
 * Profile screen where a logged-in member edits first name, last name and a five-digit ZIP and
 * sees the primary payment card. On each start, setupContent checks the member session. With a
 * valid token and a member id it registers on the event bus, inflates and binds the layout, and
 * fills the form and payment area from cached data or asks AccountApi for them; without them it
 * offers login. Answers arrive in busEvent as NetworkResponse subtypes: ApiError,
 * LoginSuccessEvent holding the member record, and a card group, the last two stored in
 * MemberStore or CardSelection before the views change. onStop undoes the start by clearing
 * content, unregistering from the bus and hiding the retry view.
 */
package com.altarix.android.ui.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;
import com.bumptech.glide.Glide;
import com.altarix.android.config.pro.R;
import com.altarix.android.member.CardSelection;
import com.altarix.android.member.MemberStore;
import com.altarix.android.member.SessionState;
import com.altarix.android.network.account.AccountApi;
import com.altarix.android.network.analytics.AnalyticsTracker;
import com.altarix.android.network.bus.EventSink;
import com.altarix.android.network.bus.request.LoginSuccessEvent;
import com.altarix.android.network.bus.request.PaymentMethod;
import com.altarix.android.network.responses.ApiError;
import com.altarix.android.network.responses.NetworkResponse;
import com.altarix.android.ui.activities.BaseActivity;
import com.altarix.android.ui.fragments.GCDialog;
import com.altarix.android.ui.fragments.LoadingFragment;
import com.altarix.android.ui.home.HomeActivity;
import com.altarix.android.ui.login.LoginActivity;
import com.altarix.android.utils.CardTypes;
import com.altarix.android.utils.CurrencyUtils;
import com.altarix.android.utils.DisplayUtils;
import com.altarix.android.utils.FormValidator;
import com.altarix.android.utils.views.RetryView;

import javax.inject.Inject;

public class ProfileActivity extends BaseActivity {
    public static final String TAG = ProfileActivity.class.getSimpleName();
    @BindView(R.id.input_profile_first_name) EditText inputFirstName;
    @BindView(R.id.input_profile_last_name) EditText inputLastName;
    @BindView(R.id.input_profile_zip) EditText inputZip;
    @BindView(R.id.card_add_profile) View btnPaymentMethods;
    @BindView(R.id.frame_primary_payment) View framePrimaryPayment;
    @BindView(R.id.card_primary_payment) View cardPrimaryPayment;
    @BindView(R.id.card_profile_update) View btnUpdateProfile;
    @BindView(R.id.img_payment_cc) ImageView imgPaymentCC;
    @BindView(R.id.txt_payment_cc_number) TextView txtPaymentCCNumber;
    @BindView(R.id.txt_profile_add_billing) TextView txtAddBilling;
    @Inject
    CardSelection paymentMethodManager;
    @Inject
    SessionState consumerInfoController;
    @Inject
    AccountApi userAccountService;
    @Inject
    EventSink bus;
    @Inject
    MemberStore memberSessionManager;
    @Inject
    AnalyticsTracker analyticsModule;
    @Inject
    RetryView retryView;

    public static void start(Activity launcher) {
        launcher.startActivity(new Intent(launcher, ProfileActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so every injected field is set before the base
        // onCreate runs.
        getInjectionComponent().inject(this);
        super.onCreate(savedInstanceState);

        // The screen is tracked only on a fresh creation, not when the activity is recreated with
        // saved state.
        if (savedInstanceState == null) {
            analyticsModule.trackScreen(getString(R.string.label_profile));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Views are bound again on every start, not once in onCreate, because onStop clears the
        // content view.
        initViews(this);
        setupContent();
    }

    @Override
    protected void onStop() {
        super.onStop();
        clearContentView();
        // This is paired with bus.register(this) in setupContent, which runs on each start.
        bus.unregister(this);
        retryView.hide();
    }

    /**
     * The first check's result is negated, so a true return from requireNonEmptyInLayout fails
     * validation; the second must return true, with 5 as the exact ZIP length required.
     */
    public boolean validateInputs() {
        return !FormValidator.requireNonEmptyInLayout(getString(R.string.error_empty_input), inputFirstName, inputLastName, inputZip)
                && FormValidator.checkExactLengthInLayout(getString(R.string.error_zip_code_length), 5, inputZip);
    }

    @Subscribe
    public void busEvent(NetworkResponse response) {
        // The three type checks are separate ifs, not else-if, so a response matching more than
        // one type is handled by every branch it matches.
        if (response instanceof ApiError) {
            LoadingFragment.dismiss(getFragmentManager());
            handleErrorEvent((ApiError) response);
        }

        if (response instanceof LoginSuccessEvent) {
            LoadingFragment.dismiss(getFragmentManager());
            // The new member record is stored first. If all three form fields already hold text,
            // the event is taken as the reply to an update and only a success dialog appears;
            // otherwise the record fills the form.
            memberSessionManager.setMember((LoginSuccessEvent) response);
            if (isProfileFormFilled()) {
                showDialog(getString(R.string.profile_update_success));
            } else {
                bindProfile((LoginSuccessEvent) response);
            }
        }

        // The full name is needed because member.CardSelection is imported for the injected
        // manager; this type is the card group sent as an event.
        if (response instanceof com.altarix.android.network.bus.request.CardSelection) {
            bindPaymentMethods((com.altarix.android.network.bus.request.CardSelection) response);
        }
    }

    private void handleErrorEvent(ApiError response){
        // The error message is compared with request URLs to tell which call failed. The account
        // URL for the member id means the profile update failed; the payment-methods URL means the
        // card list failed and gets a retry that shows loading and requests it again; any other
        // error gets the default dialog.
        if (response.getMessage().equals(AccountUrls.accountUrl(memberSessionManager.getMemberId()))){
            showDialog(getString(R.string.profile_update_failure));

        } else {
            String email = memberSessionManager.getMemberId();
            // With an empty member id the retry branch is skipped and the error falls through to
            // the default dialog.
            if (!TextUtils.isEmpty(email) && response.getMessage().equals(AccountUrls.paymentMethodsUrl(email))) {
                showRetry(retryView, () -> {
                    showLoading();
                    userAccountService.getPaymentMethods(email);
                }, R.string.error_retry);
            } else {
                showDefaultDialog();
            }
        }
    }

    private void bindProfile(@NonNull LoginSuccessEvent payload) {
        inputFirstName.setText(payload.getFirstName());
        inputLastName.setText(payload.getLastName());
        inputZip.setText(payload.getZip());
        // The keyboard's Done key on the ZIP field submits the same way the update button does;
        // returning true consumes that action, and any other action goes on to the default
        // handling.
        inputZip.setOnEditorActionListener((v, actionId, event) -> {
            if (EditorInfo.IME_ACTION_DONE == actionId) {
                submitProfileUpdate();
                return true;
            }
            return false;
        });
        btnUpdateProfile.setOnClickListener(view -> submitProfileUpdate());
    }

    private void bindPaymentMethods(@NonNull com.altarix.android.network.bus.request.CardSelection event) {
        // The group is cached in CardSelection first because showPrimaryPayment reads the default
        // card from the manager, not from the event.
        paymentMethodManager.setCardGroup(event);
        // Both showAddBillingPrompt and showPrimaryPayment set this button's listener again, so
        // this one is only a starting value.
        btnPaymentMethods.setOnClickListener(addPaymentListener());

        if (event.isEmpty()) {
            showAddBillingPrompt();
        } else {
            showPrimaryPayment(event);
        }

        // Content is shown in both branches, ending the loading state begun in setupContent.
        showContent();
    }

    private void setupContent() {
        // Registering before the requests below ensures their replies reach busEvent.
        if (memberSessionManager.hasValidToken() && !TextUtils.isEmpty(memberSessionManager.getMemberId())) {
            bus.register(this);
            showLoading();
            // Binding must happen before bindMemberProfile and loadPaymentMethods, because both
            // write to the bound views.
            ButterKnife.bind(this, inflateWithTitleRes(R.layout.activity_profile, R.string.label_profile));
            bindMemberProfile(memberSessionManager.getMember());
            loadPaymentMethods(paymentMethodManager.getCardGroup());
        } else {
            showLoginRequiredDialog();
        }
    }

    private void bindMemberProfile(@Nullable LoginSuccessEvent payload) {
        // The member is read from MemberStore. With none cached, getAccount is requested, and its
        // LoginSuccessEvent reply reaches busEvent, where the still-empty form sends it on to
        // bindProfile.
        if (memberSessionManager.getMember() != null) {
            bindProfile(memberSessionManager.getMember());
        } else {
            userAccountService.getAccount(memberSessionManager.getMemberId());
        }
    }

    private void loadPaymentMethods(@Nullable com.altarix.android.network.bus.request.CardSelection event) {
        // A null list means nothing is cached. The answer to getPaymentMethods arrives in busEvent as a
        // card group (network.bus.request.CardSelection).
        if (event == null) {
            userAccountService.getPaymentMethods(memberSessionManager.getMemberId());
        } else {
            bindPaymentMethods(event);
        }
    }

    private void showLoginRequiredDialog() {
        GCDialog loginRequired = GCDialog.newInstance(getString(R.string.login_required), getString(R.string.login_required_profile));
        loginRequired.setListener(which -> {
            // A choice of 1 opens login and closes this screen; any other value starts home in a
            // new task without calling finish here.
            if (which == 1) {
                LoginActivity.start(this);
                finish();
            } else {
                HomeActivity.startNewTask(this);
            }
        });
        loginRequired.show(getFragmentManager(), TAG);
    }

    private void showAddBillingPrompt() {
        txtAddBilling.setText(getString(R.string.profile_add_billing));
        cardPrimaryPayment.setVisibility(View.GONE);
        btnPaymentMethods.setOnClickListener(addPaymentListener());
    }

    private void showPrimaryPayment(@NonNull com.altarix.android.network.bus.request.CardSelection event) {
        // The card count picks the button's label and target: for example, 3 cards give
        // add-another and the saved list, while 1 card gives add-billing and the add-payment
        // screen.
        if (event.getCards().length > 1) {
            txtAddBilling.setText(getString(R.string.profile_add_another));
            btnPaymentMethods.setOnClickListener(savedPaymentsListener());
        } else {
            txtAddBilling.setText(getString(R.string.profile_add_billing));
            btnPaymentMethods.setOnClickListener(addPaymentListener());
        }

        // Number and icon come from the manager's default card. With no cards, the number shows a
        // none-selected label and the icon is left unchanged.
        if (paymentMethodManager.hasCards()) {
            PaymentMethod paymentMethod = paymentMethodManager.getDefaultCard();
            txtPaymentCCNumber.setText(paymentMethod.getCardNumber());
            Glide.with(this)
                    .load(CardTypes.getCardIcon(paymentMethod.getCardType()))
                    .into(imgPaymentCC);
        } else {
            txtPaymentCCNumber.setText(getString(R.string.profile_none_selected));
        }

        framePrimaryPayment.setVisibility(View.VISIBLE);
        // Tapping the primary frame edits the default card when cards exist, and otherwise opens
        // the saved list.
        framePrimaryPayment.setOnClickListener(paymentMethodManager.hasCards() ? editPrimaryPaymentListener() : savedPaymentsListener());
    }

    private void submitProfileUpdate() {
        if (validateInputs()) {
            DisplayUtils.hideKeyboard(this);
            LoadingFragment.show(getFragmentManager());

            // The cached member is changed in place with the form values, the ZIP reduced to
            // digits and the record marked as an edit, then stored back and sent as JSON through
            // verifyPin; the reply comes through busEvent. With no cached member the account is
            // fetched instead and no update is sent.
            LoginSuccessEvent payload = memberSessionManager.getMember();
            if (payload != null) {
                payload.setFirstName(inputFirstName.getText().toString());
                payload.setLastName(inputLastName.getText().toString());
                payload.setZip(CurrencyUtils.digitsOnly(inputZip.getText().toString()));
                payload.isEdit = true;
                memberSessionManager.setMember(payload);

                userAccountService.verifyPin(memberSessionManager.getMemberJson(),payload.getId());
            } else {
                userAccountService.getAccount(memberSessionManager.getMemberId());
            }
        }
    }

    private boolean isProfileFormFilled() {
        // The null checks cover views that are not bound yet, since the fields stay null until
        // ButterKnife binds them.
        return inputFirstName != null && inputLastName != null && inputZip != null &&
                !TextUtils.isEmpty(inputFirstName.getText())
                && !TextUtils.isEmpty(inputLastName.getText())
                && !TextUtils.isEmpty(inputZip.getText());
    }

    @NonNull private View.OnClickListener addPaymentListener() {
        return view -> AddPaymentActivity.createNavigationListener(this);
    }

    @NonNull private View.OnClickListener editPrimaryPaymentListener() {
        return view -> {
            // Editing needs both a cached card group and a default card, and otherwise the tap
            // does nothing; the group's index is passed as the position to edit.
            if (paymentMethodManager.hasCardGroup() && paymentMethodManager.getDefaultCard() != null) {
                AddPaymentActivity.startForEdit(this, paymentMethodManager.getCardGroup().getIndex());
            }
        };
    }

    @NonNull private View.OnClickListener savedPaymentsListener() {
        return view -> SavedPaymentsActivity.createNavigationListener(this);
    }
}
