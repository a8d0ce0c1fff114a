/*
 * Lets the member add a new payment card, or edit or delete a stored one, and is driven by an
 * event bus. The static starters launch it, and an "edit" index extra puts it in edit mode;
 * onStart registers on the bus, and setupViews inflates the form and fills it from the cached card
 * group or from a freshly fetched one. Every network reply, scan result, picked expiration and
 * address result comes back through busEvent. There, the isAddingCard and isLoadingCardForEdit
 * flags decide what a card list reply means. Submitting validates the form, builds a PaymentMethod
 * from the fields and sends it to AccountApi as Gson JSON.
 */
package com.altarix.android.ui.profile;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;
import com.altarix.android.config.pro.R;
import com.altarix.android.member.MemberStore;
import com.altarix.android.network.KeySetStore;
import com.altarix.android.network.analytics.AnalyticsTracker;
import com.altarix.android.network.account.AccountApi;
import com.altarix.android.network.bus.EventSink;
import com.altarix.android.network.bus.request.Address;
import com.altarix.android.network.bus.request.CardRecord;
import com.altarix.android.network.bus.request.CardSelection;
import com.altarix.android.network.bus.request.LabelPair;
import com.altarix.android.network.bus.request.LoginSuccessEvent;
import com.altarix.android.network.bus.request.PaymentMethod;
import com.altarix.android.network.responses.ApiError;
import com.altarix.android.network.responses.BaseResult;
import com.altarix.android.network.responses.DetailResponse;
import com.altarix.android.ui.activities.BaseActivity;
import com.altarix.android.ui.fragments.GCDialog;
import com.altarix.android.ui.fragments.LoadingFragment;
import com.altarix.android.ui.fragments.MaterialDialog;
import com.altarix.android.ui.fragments.SimpleDialog;
import com.altarix.android.utils.CardScanner;
import com.altarix.android.utils.CardTypes;
import com.altarix.android.utils.CurrencyUtils;
import com.altarix.android.utils.FormValidator;
import com.altarix.android.utils.TextFormatWatcher;
import com.altarix.android.utils.permissions.PermissionUtils;
import com.google.gson.Gson;

import javax.inject.Inject;

/**
 * Activity to manage adding a new or editing an existing Credit Card.
 */
public class AddPaymentActivity extends BaseActivity
        implements View.OnClickListener, MaterialDialog.ExpirationPickerListener {
    /**
     * Fragment tag for the GCDialog dialogs this screen shows.
     */
    public static final String TAG = AddPaymentActivity.class.getSimpleName();

    @BindView(R.id.input_payment_user_name)
    EditText inputMemberName;
    @BindView(R.id.input_wallet_add_card)
    EditText inputCardNumber;
    @BindView(R.id.input_payment_expiration)
    EditText inputExpiration;
    @BindView(R.id.input_payment_address)
    EditText inputAddressOne;
    @BindView(R.id.input_payment_address2)
    EditText inputAddressTwo;
    @BindView(R.id.input_payment_zip)
    EditText inputZip;
    @BindView(R.id.input_payment_city)
    EditText inputCity;
    @BindView(R.id.input_payment_state)
    EditText inputState;
    @BindView(R.id.input_payment_phone)
    EditText inputPhone;
    @BindView(R.id.switch_primary_payment)
    SwitchCompat switchPrimaryMethod;
    @BindView(R.id.txt_payment_add_scan)
    TextView txtScanCard;
    @BindView(R.id.btn_payment_add)
    TextView txtPaymentAdd;
    @BindView(R.id.card_payment_add)
    View btnAddCard;
    @BindView(R.id.scroll_payment_add)
    ScrollView scrollViewAddPayment;

    @Inject
    Gson gson;
    @Inject
    AccountApi userAccountService;
    @Inject
    AnalyticsTracker analyticsModule;
    @Inject
    CardScanner cardIOImplementation;
    @Inject
    TextFormatWatcher zipEntryMonitor;
    /**
     * Session-wide cache of the member's card group; it is filled when an edit needs a refetch,
     * and it is cleared after a card is saved or deleted.
     */
    @Inject
    com.altarix.android.member.CardSelection paymentMethodManager;
    @Inject
    KeySetStore cookieJar;
    @Inject
    EventSink bus;
    @Inject
    MemberStore memberSessionManager;

    /**
     * Set when a card list is fetched only to find the card to delete; the next CardSelection then
     * deletes that card instead of refilling the form.
     */
    private boolean isLoadingCardForEdit;
    /**
     * Set when an edit submit has no usable cached card; the next CardSelection is cached and the
     * update is retried with it.
     */
    private boolean isAddingCard;

    /**
     * Opens the screen without an "edit" extra, so it works in add mode.
     */
    public static void createNavigationListener(BaseActivity caller) {
        Intent intent = new Intent(caller, AddPaymentActivity.class);
        caller.startActivity(intent);
        caller.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Start {@link AddPaymentActivity} in edit mode for an existing card, specified by the passed
     * index
     * @param caller activity making the request, used to launch new activity
     * @param edit index of the existing card to edit in the current list of cards
     */
    public static void startForEdit(Activity caller, int edit) {
        Intent intent = new Intent(caller, AddPaymentActivity.class);
        // The extra is always present, so this always opens edit mode, and an index of -1 is
        // stored as 0; for example, startForEdit(caller, -1) edits the first card.
        intent.putExtra("edit", edit == -1 ? 0 : edit);
        caller.startActivity(intent);
        caller.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the injected fields are set before the base
        // class code runs.
        getInjectionComponent().inject(this);
        super.onCreate(savedInstanceState);
        // The screen is tracked only on a fresh start, not when the activity is recreated from
        // saved state.
        if (savedInstanceState == null) {
            analyticsModule.trackScreen(getString(R.string.label_add_payment));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Pairs with the unregister in onStop; because onStop clears the content view, the form is
        // inflated and filled again on every start.
        bus.register(this);
        initViews(this);
        setupViews();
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

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 888 is the one the scan click uses in onClick; if the permission is
        // granted, scanning starts, and otherwise the scan label is dimmed.
        if (permissions.length > 0) {
            switch (requestCode) {
                case 888:
                    boolean hasCameraPermission = PermissionUtils.hasPermissions(this, permissions);
                    setScanEnabled(hasCameraPermission);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result is handed to the scanner, whatever its request or result code,
        // before the base class sees it.
        cardIOImplementation.onScanData(data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onExpirationSet(int month, int year) {
        // The picked values travel as a LabelPair on the bus, so busEvent receives it and
        // fillExpiration writes its label into the field.
        bus.post(new LabelPair(String.valueOf(month), String.valueOf(year)));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.card_payment_add:
                // The same button either saves an edit or adds a new card, depending on the "edit"
                // extra.
                if (isEditMode()) {
                    submitEdit();
                } else {
                    submitNewCard();
                }
                break;
            case R.id.txt_payment_add_scan:
                // From API level M on, camera access must be granted at run time; on older levels
                // the scan starts directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!PermissionUtils.hasPermissions(this, Manifest.permission.CAMERA)) {
                        // request permission
                        requestPermissions(new String[]{Manifest.permission.CAMERA},
                                888);
                    } else {
                        setScanEnabled(true);
                    }
                } else {
                    cardIOImplementation.scan(this);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Validates all of the form fields
     */
    public boolean validateForm() {
        // Checks run in a fixed order and stop at the first failure, which is marked on its field;
        // card, expiration and phone failures also scroll to that field. True is returned only
        // when every check passes, and the second address line is never required.
        boolean noErrors = false;
        boolean isEmpty = FormValidator.requireNonEmptyInLayout(getString(R.string.error_empty_input),
                inputMemberName, inputCardNumber, inputExpiration, inputAddressOne, inputZip, inputCity, inputState, inputPhone);
        if (!isEmpty) {
            // At least two space-separated parts are needed because buildCardRequest reads the
            // first two as first and last name.
            if (TextUtils.split(inputMemberName.getText().toString(), " ").length < 2) {
                inputMemberName.setError(getString(R.string.error_incomplete_name));
            } else {
                if (!isEditMode() && !FormValidator.checkCardNumber(getString(R.string.error_invalid_cc),
                        inputCardNumber)) { // Only check the card state if the user isn't editing
                    scrollToField(inputCardNumber);
                } else {
                    if (!FormValidator.checkExpiryDateSpaced(getString(R.string.error_invalid_expiration_date), inputExpiration)) {
                        scrollToField(inputExpiration);
                    } else {
                        if (FormValidator.checkTenDigitPhone(getString(R.string.error_invalid_phone), inputPhone)) {
                            noErrors = true;
                        } else {
                            scrollToField(inputPhone);
                        }
                    }
                }
            }
        }
        return noErrors;
    }

    /**
     * One subscriber handles every bus result through independent ifs, so each matching branch
     * runs. Every branch except scan results and expiration labels dismisses the loading fragment.
     */
    @Subscribe
    public void busEvent(BaseResult event) {
        // A failed request ends any pending edit-retry or delete flow, so a later CardSelection is
        // treated as a plain form fill.
        if (event instanceof ApiError) {
            if (isAddingCard) {
                isAddingCard = false;
            }
            if (isLoadingCardForEdit) {
                isLoadingCardForEdit = false;
            }
            handleCardValidation((ApiError) event);
        }
        if (event instanceof CardScanner.CardScanResult) {
            fillFromScan((CardScanner.CardScanResult) event);
        }
        if (event instanceof LabelPair) {
            fillExpiration((LabelPair) event);
        }
        if (event instanceof Address) {
            LoadingFragment.dismiss(getFragmentManager());
            fillCityState((Address) event);
        }
        // A card was saved, either added or edited; the dialog's button closes this screen.
        if (event instanceof CardRecord) {
            LoadingFragment.dismiss(getFragmentManager());
            GCDialog dialog = GCDialog.newOneButtonInstance(isEditMode()
                    ? getString(R.string.payment_edited_title)
                    : getString(R.string.payment_added_title), getString(R.string.payment_added_body));
            dialog.setListener(which -> AddPaymentActivity.this.finish());
            dialog.show(getFragmentManager(), TAG);
            // Invalidate the cached members' cards
            paymentMethodManager.clear();
        }
        // A card was deleted; button 1 opens the profile screen, and any other choice leaves this
        // screen open.
        if (event instanceof DetailResponse) {
            LoadingFragment.dismiss(getFragmentManager());
            GCDialog dialog = GCDialog.newInstance(getString(R.string.payment_deleted_title),
                    getString(R.string.payment_added_body));
            dialog.setListener(which -> {
                if (which == 1) {
                    ProfileActivity.start(AddPaymentActivity.this);
                }
            });
            dialog.show(getFragmentManager(), TAG);
            // Invalidate the cached members' cards
            paymentMethodManager.setCardGroup(null);
        }
        // The flags decide the meaning: an edit retry caches the list and calls updateCard, a
        // delete picks the card at the edit index and deletes it, and otherwise the list fills the
        // form.
        if (event instanceof CardSelection) {
            LoadingFragment.dismiss(getFragmentManager());
            if (isAddingCard) {
                isAddingCard = false;
                paymentMethodManager.setCardGroup((CardSelection) event);
                updateCard((CardSelection) event);
            } else if (isLoadingCardForEdit) {
                isLoadingCardForEdit = false;
                // With no list, or an edit index past its end, a generic error is shown and
                // nothing is deleted.
                if (((CardSelection) event).getCards() != null &&
                        getEditIndex() < ((CardSelection) event).getCards().length) {
                    fetchCardDetails(((CardSelection) event).getCards()[getEditIndex()]);
                } else {
                    showDialog(getString(R.string.error_generic));
                }
            } else {
                fillFromPaymentMethod((CardSelection) event);
            }
        }
    }

    /**
     * Checks the {@link Intent} for an extra by the key "edit"
     */
    private boolean isEditMode() {
        Intent caller = getIntent();
        return caller != null && caller.hasExtra("edit");
    }

    /**
     * Index of the card being edited, 0 when none was passed
     */
    private int getEditIndex() {
        Intent caller = getIntent();
        return caller != null ? caller.getIntExtra("edit", 0) : 0;
    }

    /**
     * The dialog is chosen by comparing the error's message with request urls. An empty message, a
     * missing member id or an unmatched message each give the connection error; a match with this
     * member's payment methods url gives the payment info error.
     */
    private void handleCardValidation(ApiError errorEvent) {
        String message = errorEvent.getMessage();
        LoadingFragment.dismiss(getFragmentManager());
        if (TextUtils.isEmpty(message)) {
            SimpleDialog.showConnectionError(this);
        } else {
            // An error whose message equals zipEntryMonitor's lookup url is treated as a bad address,
            // which also clears city and state.
            if (message.equals(zipEntryMonitor.getLookupUrl())) {
                showBadAddressError();
            } else {
                String displayName = memberSessionManager.getMemberId();
                if (!TextUtils.isEmpty(displayName)) {
                    if (message.equals(AccountUrls.paymentMethodsUrl(displayName))) {
                        SimpleDialog.showMessage(getFragmentManager(),
                                getString(R.string.error_payment_info));
                    } else {
                        SimpleDialog.showConnectionError(this);
                    }
                } else {
                    SimpleDialog.showConnectionError(this);
                }
            }
        }
    }

    /**
     * Moving focus to expiration triggers its focus listener, which opens the expiration picker,
     * so the member goes straight from scan to date.
     */
    private void fillFromScan(CardScanner.CardScanResult scanResult) {
        inputCardNumber.setText(scanResult.getCardNumber());
        inputExpiration.requestFocus();
    }

    private void fillExpiration(LabelPair event) {
        inputExpiration.setText(event.getLabel());
        inputAddressOne.requestFocus();
    }

    /**
     * Address results fill city and state, then move focus on to phone.
     */
    private void fillCityState(Address event) {
        inputCity.setText(event.getCity());
        inputState.setText(event.getState());
        inputPhone.requestFocus();
    }

    /**
     * With a known card, that card is deleted at once. With none, the card list is fetched with
     * isLoadingCardForEdit set, so busEvent picks the card at the edit index and calls this again.
     */
    private void fetchCardDetails(@Nullable PaymentMethod paymentMethod) {
        if (paymentMethod != null) {
            lookupZip(paymentMethod.getId());
        } else {
            isLoadingCardForEdit = true;
            userAccountService.getPaymentMethods(memberSessionManager.getMemberId());
        }
    }

    /**
     * Shows the loading fragment and sends the delete request for the given card id; the fragment
     * stays until busEvent receives a reply.
     */
    private void lookupZip(@NonNull String wcID) {
        LoadingFragment.show(getFragmentManager());
        userAccountService.deletePaymentMethod(wcID, memberSessionManager.getMemberId());
    }

    /**
     * Maps the field's bounds into the scroll view's coordinates and scrolls so that the field's
     * top is at the top of the view; this does nothing when the scroll view is not bound.
     */
    private void scrollToField(EditText field) {
        if (scrollViewAddPayment != null) {
            Rect fieldRect = new Rect();
            field.getDrawingRect(fieldRect);
            scrollViewAddPayment.offsetDescendantRectToMyCoords(field, fieldRect);
            scrollViewAddPayment.scrollTo(0, fieldRect.top);
        }
    }

    /**
     * Views are inflated and bound before any field is touched. A cached card group fills the form
     * at once; otherwise the fetched list arrives later in busEvent's plain-fill branch.
     */
    private void setupViews() {
        View addPayment = inflateWithTitleRes(R.layout.activity_add_payment, R.string.label_add_payment);
        ButterKnife.bind(this, addPayment);
        CardSelection cardGroup = paymentMethodManager.getCardGroup();
        // Check the cached session for any cards
        if (cardGroup != null) {
            fillFromPaymentMethod(cardGroup);
        } else {
            // Otherwise fetch the cards from the server
            userAccountService.getPaymentMethods(memberSessionManager.getMemberId());
        }
    }

    @SuppressWarnings("ConstantConditions")
    private void fillFromPaymentMethod(@NonNull CardSelection cardGroup) {
        // In edit mode the card number can't be focused, the button reads as edit, and the stored
        // card at the edit index fills every field.
        if (isEditMode()) {
            inputCardNumber.setFocusable(false);
            txtPaymentAdd.setText(getString(R.string.btn_edit_card));
            PaymentMethod[] cards = cardGroup.getCards();
            int index = getEditIndex();
            // A missing list, or an edit index past its end, falls back to the add-mode fill from
            // the member profile.
            if (cards != null && index < cards.length) {
                PaymentMethod method = cards[getEditIndex()];
                inputMemberName.setText(String.format(getString(R.string.name_first_last), method.getFirstName(), method.getLastName()));
                inputCardNumber.setText(method.getCardNumber());
                inputExpiration.setText(String.format(getString(R.string.expiration_date), method.getExpirationMonth(), method.getExpirationYear()));
                inputAddressOne.setText(method.getAddress1());
                inputAddressTwo.setText(method.getAddress2());
                inputCity.setText(method.getCity());
                inputState.setText(method.getState());
                inputZip.setText(method.getZip());
                inputPhone.setText(method.getPhone());
                switchPrimaryMethod.setChecked(method.isPrimary());

                // Delete asks for confirmation first; button 1 deletes the card at the edit index,
                // and if getCard returns null, the list is fetched before deleting.
                getDeleteView(this).setOnClickListener(click -> {
                    GCDialog dialog = GCDialog.newInstance(getString(R.string.profile_delete_account),
                            getString(R.string.profile_delete_body));
                    dialog.setListener(which -> {
                        if (which == 1) {
                            fetchCardDetails(paymentMethodManager.getCard(getEditIndex()));
                        }
                    });
                    dialog.show(getFragmentManager(), TAG);
                });
            } else {
                fillFromMemberProfile();
            }
        } else {
            fillFromMemberProfile();
        }
        // In both modes, zip edits feed the watcher, the scan and add views route to onClick, and
        // focusing expiration opens the picker.
        zipEntryMonitor.bindWithFragment(getFragmentManager(), inputZip, true);
        inputZip.addTextChangedListener(zipEntryMonitor);
        txtScanCard.setOnClickListener(this);
        btnAddCard.setOnClickListener(this);
        inputExpiration.setOnFocusChangeListener((view, focused) -> {
            if (focused) {
                MaterialDialog.showExpirationPicker(getFragmentManager());
            }
        });
    }

    /**
     * Prefills the name and phone from the logged-in member; with no member, nothing is filled.
     */
    private void fillFromMemberProfile() {
        LoginSuccessEvent account = memberSessionManager.getMember();
        if (account != null) {
            inputMemberName.setText(String.format(getString(R.string.name_first_last), account.getFirstName(), account.getLastName()));
            inputCardNumber.requestFocus();
            inputPhone.setText(account.getPhone());
        }
    }

    private void showBadAddressError() {
        SimpleDialog.showTitledMessage(getFragmentManager(), getString(R.string.error_bad_address),
                getString(R.string.error_bad_address_zip));
        // Only reset the fields when there's a problem
        inputCity.setText("");
        inputState.setText("");
    }

    /**
     * Enabling restores full opacity and starts a scan at once; disabling only dims the label to a
     * third.
     */
    public void setScanEnabled(boolean enabled) {
        if (enabled) {
            txtScanCard.setAlpha(1f);
            cardIOImplementation.scan(this);
        } else {
            txtScanCard.setAlpha(0.33f);
        }
    }

    private void submitNewCard() {
        if (validateForm()) {
            createCard();
        }
    }

    /**
     * After validation, the cached card group is used for the update; with no cache, the list is
     * fetched with isAddingCard set, so busEvent caches it and calls updateCard.
     */
    private void submitEdit() {
        if (validateForm()) {
            CardSelection cardGroup = paymentMethodManager.getCardGroup();
            if (cardGroup != null) {
                updateCard(cardGroup);
            } else {
                isAddingCard = true;
                userAccountService.getPaymentMethods(memberSessionManager.getMemberId());
            }
        }
    }

    /**
     * The request body is the form built as a PaymentMethod and serialized to JSON with Gson.
     */
    private void createCard() {
        LoadingFragment.show(getFragmentManager());
        userAccountService.addPaymentMethod(memberSessionManager.getMemberId(),
                gson.toJson(buildCardRequest()));
    }

    /**
     * A missing list or an out-of-range edit index shows a generic error. A card without an id
     * triggers a refetch with isAddingCard set, after which busEvent calls this method again.
     */
    private void updateCard(@NonNull CardSelection cardGroup) {
        PaymentMethod[] cards = cardGroup.getCards();
        if (cards == null || getEditIndex() >= cards.length) {
            showDialog(getString(R.string.error_generic));
            return;
        }
        PaymentMethod editTarget = cards[getEditIndex()];
        if (editTarget != null && !TextUtils.isEmpty(editTarget.getId())) {
            LoadingFragment.show(getFragmentManager());
            userAccountService.updatePaymentMethod(memberSessionManager.getMemberId(),
                    cardGroup.getCards()[getEditIndex()].getId(),
                    gson.toJson(buildCardRequest()));
        } else {
            isAddingCard = true;
            userAccountService.getPaymentMethods(memberSessionManager.getMemberId());
        }
    }

    /**
     * This relies on validateForm having run first, because it indexes the split name and the
     * split expiration without checking their lengths.
     */
    private PaymentMethod buildCardRequest() {
        // In edit mode the card number is sent empty, but the card type is still derived from the
        // digits in the field.
        String cardNumber = isEditMode() ? "" : CurrencyUtils.digitsOnly(inputCardNumber.getText().toString());
        String cardType = CardTypes.getCardType(CurrencyUtils.digitsOnly(inputCardNumber.getText().toString()));
        String firstName, lastName;
        String[] splitName = TextUtils.split(inputMemberName.getText().toString(), " ");
        // Only the first two parts are used; for "A B C", firstName is "A", lastName is "B" and
        // "C" is dropped.
        firstName = splitName[0];
        lastName = splitName[1];
        String month, year;
        // The expiration text is split on " / ", so "x / y" gives month "x" and year "y".
        String[] splitExpiration = TextUtils.split(inputExpiration.getText().toString(), " / ");
        month = splitExpiration[0];
        year = splitExpiration[1];
        // Only the phone is reduced to digits; the address fields are sent as typed.
        String addressOne = inputAddressOne.getText().toString(),
                addressTwo = inputAddressTwo.getText().toString(),
                city = inputCity.getText().toString(),
                state = inputState.getText().toString(),
                zip = inputZip.getText().toString(),
                phone = CurrencyUtils.digitsOnly(inputPhone.getText().toString());
        return new PaymentMethod(cardType, cardNumber, firstName, lastName, addressOne, addressTwo,
                city, state, zip, month, year, phone, switchPrimaryMethod.isChecked());
    }
}
