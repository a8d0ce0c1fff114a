/*
 * Lets a logged-in member enter a card number, CVN and expiry, then either activates the card or
 * opens its details. onStart registers with the event bus and builds the screen. setupScreen picks
 * index 0 (activate) or 1 (details) from the intent extras, and that index later decides which
 * request follows and which details screen opens. submit validates the input and asks
 * cardManagerService for a card token. Results come back to busEvent, which stores the card
 * reference, sends a status update or a card fetch, and on OrderDetails opens CardDetailsActivity;
 * errors go to handleLookupError.
 */
package com.altarix.android.ui.cardmanager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;
import com.android.volley.VolleyError;
import com.altarix.android.config.pro.R;
import com.altarix.android.member.MemberStore;
import com.altarix.android.network.analytics.AnalyticsTracker;
import com.altarix.android.network.account.CardWalletApi;
import com.altarix.android.network.bus.EventSink;
import com.altarix.android.network.bus.request.OrderDetails;
import com.altarix.android.network.bus.request.WrappedString;
import com.altarix.android.network.responses.ApiError;
import com.altarix.android.network.responses.BaseResult;
import com.altarix.android.ui.activities.BaseActivity;
import com.altarix.android.ui.fragments.ExpirationDateDialog;
import com.altarix.android.ui.fragments.GCDialog;
import com.altarix.android.ui.fragments.LoadingFragment;
import com.altarix.android.ui.fragments.SimpleDialog;
import com.altarix.android.ui.login.LoginActivity;
import com.altarix.android.utils.DisplayUtils;
import com.altarix.android.utils.FormValidator;
import com.altarix.android.utils.views.RetryView;
import com.altarix.android.utils.views.input_cc.CreditCardEditText;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Activity to activate a card and view details
 */

public class ActivateBalanceCheckActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Used as the fragment tag for the expiry dialog and the login dialog.
     */
    public static final String TAG = ActivateBalanceCheckActivity.class.getSimpleName();

    @Inject
    AnalyticsTracker analyticsModule;
    @Inject
    EventSink bus;
    @Inject
    RetryView retryView;
    @Inject
    CardWalletApi cardManagerService;
    @Inject
    MemberStore memberSessionManager;
    /**
     * Holds the selected index, card reference and card details, which this activity writes and
     * reads across its requests.
     */
    @Inject
    CardInfoController cardInfoController;

    @BindView(R.id.input_cvn)
    EditText inputCvn;
    @BindView(R.id.input_card_number)
    CreditCardEditText inputCardNumber;
    @BindView(R.id.input_lookup_expiration)
    TextInputEditText inputExpiry;
    @BindView(R.id.btn_activate_submit)
    View btnSubmit;
    @BindView(R.id.txt_activate_help)
    View btnHelp;


    public static void start(final Context context) {
        context.startActivity(new Intent(context, ActivateBalanceCheckActivity.class));
    }

    /**
     * Only the presence of the "ncid" extra matters; its value is never read. It selects details
     * mode and also shows a one-time balance-details error message.
     */
    public static void startWithNcid(final Context context) {
        final Intent intent = new Intent(context, ActivateBalanceCheckActivity.class);
        intent.putExtra("ncid", "ncid");
        context.startActivity(intent);
    }

    public static void startWithDetails(final Context context) {
        final Intent intent = new Intent(context, ActivateBalanceCheckActivity.class);
        intent.putExtra("DETAILS", "DETAILS");
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Injection happens before super.onCreate, so the fields are already set for anything that
        // runs during it and for the trackScreen call below.
        getInjectionComponent().inject(this);
        super.onCreate(savedInstanceState);
        analyticsModule.trackScreen(getString(R.string.screen_card_activation));
    }

    @Override
    protected void onStart() {
        // The layout is inflated and bound on every start, not in onCreate, because onStop clears
        // the content view.
        super.onStart();
        initViews(this);
        bus.register(this);
        setupScreen();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with bus.register in onStart.
        bus.unregister(this);
        // Clearing the content and resetting the retry view here lets onStart inflate and bind a
        // fresh layout next time.
        clearContentView();
        retryView.reset();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onClick(final View view) {
        // Only the two views wired in bindListeners send clicks here; any other id is ignored.
        switch (view.getId()) {
            case R.id.btn_activate_submit:
                submit();
                break;
            case R.id.txt_activate_help:
                CVNPopup.newInstance()
                        .show(getFragmentManager(), CVNPopup.class.getSimpleName());
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void busEvent(final BaseResult result) {
        // Null results are ignored. The checks below are separate ifs, not else-ifs, so a result
        // of more than one of these types is handled by each matching branch.
        if (result != null) {
            if (result instanceof ApiError) {
                handleLookupError((ApiError) result);
            }
            if (result instanceof WrappedString) {
                // The reference is stored before the next request, so a later error can retry from
                // it without asking for a new token.
                cardInfoController.setCardRef((WrappedString) result);
                handleCardDetails((WrappedString) result);
            }
            if (result instanceof OrderDetails) {
                LoadingFragment.dismiss(getFragmentManager());
                cardInfoController.setCardDetails((OrderDetails) result);
                // Index 0 is activation mode and 1 is details mode, as set in setupScreen.
                if (cardInfoController.getSelectedIndex() == 0) {
                    CardDetailsActivity.startActivate(this);
                } else {
                    CardDetailsActivity.start(this);
                }
                // Calling onStop directly unregisters from the bus and clears the content view
                // right away, so no further bus results reach this screen.
                onStop();
            }
        }
    }

    /**
     * Handle Card detail's Wrapped String Value
     *
     * @param details - The Card detail's Wrapped String returned
     */
    private void handleCardDetails(final WrappedString details) {
        // A missing or empty reference shows the re-enter message instead of sending a request. In
        // activation mode the card status is set to "active"; in details mode the card is fetched.
        if (details != null && !TextUtils.isEmpty(details.getValue())) {
            if (cardInfoController.getSelectedIndex() == 0) {
                cardManagerService.updateCardStatus(details.getValue(), "active");
            } else {
                cardManagerService.getCard(details.getValue());
            }
        } else {
            SimpleDialog.showMessage(getFragmentManager(), getString(R.string.details_reenter));
        }
    }

    /**
     * Handle Api Error From Card Details Lookup
     */
    private void handleLookupError(final ApiError apiError) {
        // The loading indicator is dismissed first so it never stays over an error dialog.
        LoadingFragment.dismiss(getFragmentManager());
        // Errors whose message equals this fixed string come from the token step, and the HTTP
        // status picks the dialog. For example, 401 gives the no-card message, while 500 or no
        // response at all gives the generic lookup error.
        if (apiError.getMessage().equals("https://www.vendor.example/api/cards/tokens")) {
            VolleyError volleyError = apiError.getVolleyError();
            if (volleyError.networkResponse != null) {
                switch (volleyError.networkResponse.statusCode) {
                    case 400:
                    case 401:
                        SimpleDialog.showTitledMessage(getFragmentManager(), getString(R.string.error_no_card),
                                getString(R.string.error_no_card_body));
                        break;
                    default:
                        SimpleDialog.showMessage(
                                getFragmentManager(),
                                getString(R.string.error_card_lookup));
                        break;
                }
            } else {
                SimpleDialog.showMessage(getFragmentManager(), getString(R.string.error_card_lookup));
            }
        } else if (cardInfoController.getCardRef() == null) {
            // With no card reference stored yet, a retry re-runs submit only when both card number
            // and CVN still have text; otherwise a titled error is shown.
            if (!TextUtils.isEmpty(inputCardNumber.getText().toString()) &&
                    !TextUtils.isEmpty(inputCvn.getText().toString())) {
                showRetry(retryView, () -> submit(), R.string.error_card_lookup);
            } else {
                SimpleDialog.showErrorWithMessage(ActivateBalanceCheckActivity.this, R.string.error_card_lookup_title);
            }
        } else if (cardInfoController.getCardRef() != null) {
            // With a stored reference, the retry skips the token step and repeats only the status
            // update or the card fetch.
            showRetry(retryView, () -> handleCardDetails(cardInfoController.getCardRef()), R.string.error_card_lookup);
        } else {
            SimpleDialog.showMessage(getFragmentManager(), getString(R.string.details_reenter));
        }
    }

    private void submit() {
        // Nothing is sent and no loading indicator appears unless every check passes.
        if (validateInput()) {
            LoadingFragment.show(getFragmentManager());
            // The card number comes from getCreditCardNumber rather than getText, while the CVN
            // and expiry are sent as typed.
            activateCard(inputCardNumber.getCreditCardNumber(),
                    inputCvn.getText().toString(),
                    inputExpiry.getText().toString());
        }
    }

    /**
     * Requests the Card Ref Token for the entered card
     *
     * @param cardNumber     - card number
     * @param cardCvn        - card cvn
     * @param cardExpiration - card expiration date
     */
    private void activateCard(final String cardNumber, final String cardCvn, final String cardExpiration) {
        cardManagerService.createCardToken(cardNumber, cardCvn, cardExpiration);
    }

    /**
     * The checks run left to right and stop at the first failure. In order: the negated non-empty
     * check, a card number at most 19 long, a CVN of exactly 3, a slashed expiry date, and a card
     * number check on pro builds only.
     */
    private boolean validateInput() {
        //input fields are not empty
        return !FormValidator.requireNonEmptyInLayout(getString(R.string.error_empty_input),
                new TextView[]{inputCardNumber, inputCvn})
                && FormValidator.checkMaxLength(getString(R.string.error_invalid_cc), 19, inputCardNumber)
                && FormValidator.checkExactLengthInLayout(getString(R.string.error_invalid_cvn), 3, inputCvn)
                && FormValidator.checkExpiryDateSlashed(getString(R.string.error_invalid_expiration_date), inputExpiry)
                && (!DisplayUtils.isProBuild(this)
                || FormValidator.checkCardNumber(getString(R.string.error_invalid_card), inputCardNumber));
    }

    private void bindListeners() {
        btnSubmit.setOnClickListener(this);
        btnHelp.setOnClickListener(this);
        // Focusing the expiry field opens a month and year picker, whose result is written back
        // into the field.
        inputExpiry.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                ExpirationDateDialog.newInstance()
                        .setListener(new ExpirationDateDialog.ExpirationDateListener() {
                            @Override
                            public void onExpirationSet(int selectedMonth, int selectedYear) {
                                // Worked example: month 7 and year 2027 give "07" and "27", so the
                                // field reads "07/27", the slashed form that validateInput checks.
                                final String month = selectedMonth < 10
                                        ? String.format(Locale.US, "0%d", selectedMonth)
                                        : String.valueOf(selectedMonth);
                                String year = String.valueOf(selectedYear);
                                year = year.substring(year.length() - 2, year.length());
                                inputExpiry.setText(String.format("%1$s/%2$s", month, year));
                            }

                            @Override
                            public void onDismissed() {

                            }

                            @Override
                            public void onResult(int result) {

                            }
                        })
                        .show(getFragmentManager(), TAG);
            }
        });
    }

    private void setupScreen() {
        if (memberSessionManager.hasValidToken()) {
            if (getIntent().hasExtra("DETAILS") || getIntent().hasExtra("ncid")) {
                cardInfoController.setSelectedIndex(1);
                inflateWithTitleRes(R.layout.activate_card_view, R.string.label_card_details);
                if (getIntent().hasExtra("ncid")) {
                    // The "ncid" extra is removed and the intent replaced, so the message appears
                    // once and not on every later onStart.
                    final Intent intent = getIntent();
                    intent.removeExtra("ncid");
                    setIntent(intent);
                    SimpleDialog.showMessage(getFragmentManager(), getString(R.string.balance_details_error));
                }
            } else {
                cardInfoController.setSelectedIndex(0);
                inflateWithTitleRes(R.layout.activate_card_view, R.string.label_activate);
            }
            // Binding and listener setup come after inflation because the views exist only from
            // then on.
            ButterKnife.bind(this);
            bindListeners();
        } else {
            // Without a valid token the form is never inflated. The member can log in, or with any
            // other dialog result leave through back.
            final GCDialog dialog = GCDialog.newInstanceWithButtons(getString(R.string.login_required),
                    getString(R.string.login_required_body),
                    getString(R.string.login),
                    getString(R.string.cancel));
            dialog.setListener(result -> {
                switch (result) {
                    // login button
                    case 1:
                        LoginActivity.start(ActivateBalanceCheckActivity.this);
                        break;
                    default:
                        onBackPressed();
                        break;
                }
            });
            dialog.show(getFragmentManager(), TAG);
        }
    }

}
