/*
 * Drives the checkout billing screen: it collects card and billing address input, offers saved
 * payment methods, applies promo codes and submits the order. Network calls go out through
 * injected services, and their results come back on the event bus into busEvent, which dispatches
 * on the result's type. State is shared through shoppingCart (order request, billing info,
 * discount), paymentMethodManager (saved cards and the current selection) and
 * consumerInfoController (a lock flag and a stored payment). An order passes through
 * confirmPolicyConsent, then submitOrder, which shows a confirmation dialog, then submitPayment; a
 * ChargeId result ends the flow. Bus registration happens in onStart and is undone in onStop.
 */
package com.altarix.android.ui.billing;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.altarix.android.config.pro.R;
import com.altarix.android.member.MemberStore;
import com.altarix.android.member.SessionState;
import com.altarix.android.network.ApiUrls;
import com.altarix.android.network.account.DesignApi;
import com.altarix.android.network.account.PostalCodeApi;
import com.altarix.android.network.account.ShoppingApi;
import com.altarix.android.network.account.SubmissionApi;
import com.altarix.android.network.account.AccountApi;
import com.altarix.android.network.analytics.AnalyticsTracker;
import com.altarix.android.network.bus.EventSink;
import com.altarix.android.network.checkout.model.ChargeId;
import com.altarix.android.network.checkout.model.ChargeTotals;
import com.altarix.android.network.checkout.model.CreditCardPayment;
import com.altarix.android.network.checkout.model.DeliveryAddress;
import com.altarix.android.network.checkout.model.Discount;
import com.altarix.android.network.checkout.model.Order;
import com.altarix.android.network.checkout.model.OrderResult;
import com.altarix.android.network.checkout.model.RewardPointsPayment;
import com.altarix.android.network.checkout.model.SavedCreditCardPayment;
import com.altarix.android.network.bus.request.Address;
import com.altarix.android.network.bus.request.CardSelection;
import com.altarix.android.network.bus.request.LabelPair;
import com.altarix.android.network.bus.request.PaymentMethod;
import com.altarix.android.network.bus.request.TransactionRecord;
import com.altarix.android.network.responses.ApiError;
import com.altarix.android.network.responses.BaseResult;
import com.altarix.android.network.responses.EmptyResult;
import com.altarix.android.network.fraud.RiskifiedInteractor;
import com.altarix.android.memory.PreferenceStore;
import com.altarix.android.ui.activities.BaseActivity;
import com.altarix.android.ui.billing.terms.TermsDismissedEvent;
import com.altarix.android.ui.billing.terms.TermsUpdatedEvent;
import com.altarix.android.ui.cac.model.CacModel;
import com.altarix.android.ui.cac.navigation.CreateACardNavigator;
import com.altarix.android.ui.cart.CartItemUtils;
import com.altarix.android.ui.cart.ShoppingCart;
import com.altarix.android.ui.cart.model.CardCartItem;
import com.altarix.android.ui.cart.model.CartItem;
import com.altarix.android.ui.cart.model.VirtualCartItem;
import com.altarix.android.ui.fragments.BaseFragment;
import com.altarix.android.ui.fragments.GCDialog;
import com.altarix.android.ui.fragments.LoadingFragment;
import com.altarix.android.ui.fragments.MaterialDialog;
import com.altarix.android.ui.fragments.SimpleDialog;
import com.altarix.android.ui.home.HomeActivity;
import com.altarix.android.ui.order_history.OrderHistoryHelper;
import com.altarix.android.ui.profile.AccountUrls;
import com.altarix.android.ui.shipping.ContactPicker;
import com.altarix.android.ui.shipping.ListPickerDialog;
import com.altarix.android.ui.shipping.PickedContact;
import com.altarix.android.ui.virtual.VirtualGiftsPresenter;
import com.altarix.android.utils.CardScanner;
import com.altarix.android.utils.CardTypes;
import com.altarix.android.utils.DisplayUtils;
import com.altarix.android.utils.FormValidator;
import com.altarix.android.utils.CurrencyUtils;
import com.altarix.android.utils.permissions.PermissionDeniedEvent;
import com.altarix.android.utils.permissions.PermissionGrantedEvent;
import com.altarix.android.utils.permissions.PermissionUtils;
import com.google.gson.Gson;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class BillingFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.spinner_payment_methods)     Spinner spinnerPaymentMethods;
    @BindView(R.id.input_billing_name)          EditText inputName;
    @BindView(R.id.input_billing_cc)            EditText inputCC;
    @BindView(R.id.input_billing_expiration)    EditText inputExpiry;
    @BindView(R.id.switch_billing_address)      SwitchCompat billShippingSwitch;
    @BindView(R.id.switch_save_payment)         SwitchCompat switchSavePaymentMethod;
    @BindView(R.id.input_billing_cvv)           EditText inputCVV;
    @BindView(R.id.input_billing_address)       EditText inputAddress;
    @BindView(R.id.input_billing_address2)      EditText inputAddress2;
    @BindView(R.id.input_billing_city)          EditText inputCity;
    @BindView(R.id.input_billing_state)         EditText inputState;
    @BindView(R.id.frame_save_payment)          View frameSavePaymentMethod;
    @BindView(R.id.frame_billing_state)         View frameInputState;
    @BindView(R.id.frame_input_address)         View frameInputAddress;
    @BindView(R.id.frame_bill_shipping_switch)  View frameBillShippingSwitch;
    @BindView(R.id.frame_payments_spinner)      View framePrimaryPaymentMethod;
    @BindView(R.id.frame_input_address2)        View frameInputAddress2;
    @BindView(R.id.frame_input_city)            View tilCity;
    @BindView(R.id.frame_input_state)           View tilState;
    @BindView(R.id.input_billing_zip)           EditText inputZip;
    @BindView(R.id.txt_policy_policies)         TextView txtPolicies;
    @BindView(R.id.card_apply_promo)            View cardApplyPromo;
    @BindView(R.id.input_billing_promo)         EditText inputCoupon;
    @BindView(R.id.txt_coupon_success)          TextView txtCouponSuccess;
    @BindView(R.id.input_billing_phone)         EditText inputPhone;
    @BindView(R.id.img_billing_contacts)        ImageView imgContacts;
    @BindView(R.id.switch_billing_policy)       SwitchCompat policySwitch;
    @BindView(R.id.btn_billing_next)            TextView btnCheckout;
    @BindView(R.id.scroll_billing)              ScrollView scrollerBilling;

    @Inject Gson gson;
    @Inject AccountApi userAccountService;
    @Inject PostalCodeApi shippingNetworkService;
    @Inject CreateACardNavigator createACardNavigator;
    @Inject ShoppingCart shoppingCart;
    @Inject ShoppingApi createACardNetworkService;
    @Inject DesignApi eGiftNetworkService;
    @Inject SubmissionApi submissionService;
    @Inject PreferenceStore memoryOperator;
    @Inject CacModel cacLocalModel;
    @Inject SessionState consumerInfoController;
    @Inject CardScanner cardIOImplementation;
    @Inject ContactPicker contactsAssistant;
    @Inject MemberStore memberSessionManager;
    /**
     * Fully qualified because the simple name CardSelection already refers to the imported bus
     * result type, which busEvent receives; this one holds the cached card group and the selected
     * card.
     */
    @Inject com.altarix.android.member.CardSelection paymentMethodManager;
    @Inject EventSink bus;
    @Inject AnalyticsTracker analyticsModule;
    @Inject RiskifiedInteractor riskifiedInteractor;
    @Inject OrderHistoryHelper orderHistoryHelper;
    @Inject VirtualGiftsPresenter virtualGiftsPresenter;

    public static final String TAG = BillingFragment.class.getSimpleName();
    /**
     * Guards injection so it runs only on the first attach, even if the fragment is attached
     * again.
     */
    private boolean injectPending = true;
    /**
     * Built at the end of setupViews and null before then; the lock, unlock and BillingStateEvent
     * loops walk it to add or drop focus listeners on every editable field except the CVV.
     */
    private List<EditText> inputViews;
    /**
     * Shared instance so that removeTextChangedListener in setZipCode and in the watcher itself
     * detaches the same object that was added.
     */
    private ZipTextWatcher zipWatcher;
    /**
     * Holds the last picked contact; the StringItemPicked branch reads it, so a picker selection
     * relies on a PickedContact having arrived first.
     */
    private PickedContact profileInfo;
    /**
     * Created lazily by getFocusListener and shared by the card and expiry fields.
     */
    private FieldFocusListener focusListener;

    public static BillingFragment newInstance() {
        return new BillingFragment();
    }

    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (injectPending) {
            injectPending = false;
            ((BaseActivity) getActivity()).getInjectionComponent().inject(this);
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_billing, container, false);
        // Binding has to come before setupViews, which reads the bound views and builds
        // inputViews.
        ButterKnife.bind(this, view);
        setupViews();
        return view;
    }

    /**
     * An empty cart sends the user home in a new task and skips bus registration. When the
     * controller is locked, the fragment goes straight to submitOrder; otherwise it loads the
     * member's payment methods.
     */
    @Override public void onStart() {
        super.onStart();
        if (shoppingCart.isEmpty()) {
            HomeActivity.startNewTask(getActivity());
        } else {
            bus.register(this);
            if (consumerInfoController.isLocked()) {
                submitOrder();
            } else loadPaymentMethods(memberSessionManager.getMemberId());
        }
    }

    @Override public void onStop() {
        super.onStop();
        // Pairs with the registration in onStart so no bus results reach this fragment while it is
        // stopped.
        bus.unregister(this);
    }

    /**
     * Dispatches clicks by view id; views whose ids have no case, such as the policy switch, are
     * ignored here.
     */
    @Override public void onClick(View view) {
        switch (view.getId()) {
            case R.id.card_apply_promo:
                // The validator reports true when the field is empty, so the request only goes out
                // once a promo code has been typed.
                if (!FormValidator.requireNonEmpty(getString(R.string.error_empty_input), inputCoupon)) {
                    // The overlay stays up until a Discount or ApiError result reaches busEvent.
                    LoadingFragment.show(getActivity().getFragmentManager());
                    submissionService.applyPromotion(
                            shoppingCart.getSessionKey(),
                            gson.toJson(new Discount(inputCoupon.getText().toString())));
                }
                break;
            case R.id.img_billing_contacts:
                // From Android M the contacts permission is requested at run time; the
                // PermissionGrantedEvent branch of busEvent then enables or dims the contacts
                // icon. Older versions open the picker directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (PermissionUtils.hasPermission(getActivity(), Manifest.permission.READ_CONTACTS)) {
                        setContactsActive(true);
                    } else {
                        getActivity().requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 123);
                    }
                } else {
                    contactsAssistant.pickContact(getActivity(), 66);
                }
                break;
            case R.id.txt_policy_policies:
                bus.post(new TermsDismissedEvent());
                break;
            case R.id.switch_billing_address:
                toggleBillingFields();
                break;
            case R.id.btn_billing_next:
                // The order is submitted only when confirmPolicyConsent returns true, which
                // excludes the terms step.
                if (confirmPolicyConsent()) submitOrder();
                break;
        }
    }

    /**
     * Receives every result posted on the bus. The checks are separate ifs, not else-ifs, so each
     * instanceof test runs independently on every result.
     */
    @SuppressWarnings("unused")
    @com.squareup.otto.Subscribe
    public void busEvent(BaseResult baseResult) {
        if (baseResult instanceof ApiError) {
            handleCheckoutError((ApiError) baseResult);
        } if (baseResult instanceof CardSelection) {
            showPaymentMethods((CardSelection) baseResult);
        } if (baseResult instanceof TransactionRecord) {
            shoppingCart.setBillingInfo((TransactionRecord) baseResult);
        } if (baseResult instanceof ChargeId) {
            handleOrderSuccess((ChargeId) baseResult);
        } if (baseResult instanceof EmptyResult) {
            // An empty result is treated as a failed order; the button listener is restored
            // because submitOrder and submitPayment detached it.
            showOrderError(getString(R.string.checkout_order_error));
            btnCheckout.setOnClickListener(this);
        } if (baseResult instanceof BillingStateEvent) {
            // When accepted, every field in inputViews gets the edit-payment guard; otherwise all
            // their focus listeners are removed, including the scanner and expiry picker listener
            // on the card and expiry fields.
            for (EditText input : inputViews) {
                input.setOnFocusChangeListener(((BillingStateEvent) baseResult).accepted ? new EditPaymentFocusListener() : null);
            }
        } if (baseResult instanceof Address) {
            // Fills city and state from the address and closes the overlay that ZipTextWatcher
            // shows before its postal code lookup.
            LoadingFragment.dismiss(getActivity().getFragmentManager());
            inputCity.setText(((Address) baseResult).getCity());
            inputState.setText(((Address) baseResult).getState());
        } if (baseResult instanceof PickedContact) {
            // Kept so that a later StringItemPicked position can index getStreets and getZipCodes,
            // which run in parallel.
            profileInfo = (PickedContact) baseResult;
            inputName.setText(profileInfo.getName());
            // A single address fills street and zip directly; for several, a picker lists them and
            // the choice returns as StringItemPicked.
            if (profileInfo.isSingleAddress()) {
                inputAddress.setText(profileInfo.getStreet());
                setZipCode(profileInfo.getZip());
            } else ListPickerDialog.showPicker(getActivity().getFragmentManager(), getString(R.string.billing_select_address), profileInfo.getAddresses());
        } if (baseResult instanceof ListPickerDialog.StringItemPicked) {
            // The same position indexes both the street and zip lists, so both lists must stay in
            // the order the picker showed.
            int position = ((ListPickerDialog.StringItemPicked) baseResult).position;
            inputAddress.setText(profileInfo.getStreets().get(position));
            setZipCode(profileInfo.getZipCodes().get(position));
        } if (baseResult instanceof CardScanner.CardScanResult && inputCC != null) {
            if (CartItemUtils.hasOnlyEGiftItems(shoppingCart.getItems())) {
                frameInputState.setVisibility(View.VISIBLE);
                frameInputAddress2.setVisibility(View.VISIBLE);
                frameInputAddress.setVisibility(View.VISIBLE);
            }
            // Dropping the scan listener before focus moves keeps a later focus on the card field
            // from launching the scanner again.
            inputCC.setOnFocusChangeListener(null);
            inputCC.setText(((CardScanner.CardScanResult) baseResult).getCardNumber());
            inputCVV.requestFocus();
            DisplayUtils.toggleKeyboard(getActivity());
        } if (baseResult instanceof LabelPair) {
            // The label lands in the expiry field; collectBillingInfo later splits it on " / ", so
            // "07 / 30" becomes month "07" and year "30".
            inputExpiry.setText(((LabelPair) baseResult).getLabel());
            inputPhone.requestFocus();
        } if (baseResult instanceof PermissionGrantedEvent) {
            setContactsActive(((PermissionGrantedEvent) baseResult).granted);
        } if (baseResult instanceof PermissionDeniedEvent) {
            // Uses the event's granted flag as it stands: when set, the card scan starts and focus
            // goes to the CVV; otherwise the card field loses its scan listener and takes focus
            // for manual entry.
            if (((PermissionDeniedEvent) baseResult).granted) {
                cardIOImplementation.scan(getActivity());
                inputCVV.requestFocus();
            } else {
                inputCC.setOnFocusChangeListener(null);
                inputCC.requestFocus();
            }
        } if (baseResult instanceof OrderResult) {
            // Stores the fetched order and re-enters submitOrder, which now finds a non-null
            // request and shows the confirmation dialog.
            shoppingCart.setRequest(((OrderResult) baseResult).getOrder());
            submitOrder();
        } if (baseResult instanceof Discount) {
            LoadingFragment.dismiss(getFragmentManager());
            if (((Discount) baseResult).isApplicable()) {
                txtCouponSuccess.setVisibility(View.VISIBLE);
                // The amount is rounded up to two places, so 4.321 shows as 4.33. The stored
                // discount later supplies totalCardCost in submitOrder.
                txtCouponSuccess.setText(String.format(Locale.US, getString(R.string.promo_applicable), ((Discount) baseResult).getAmount().setScale(2, RoundingMode.UP)));
                shoppingCart.setCardDetails((Discount) baseResult);
            } else {
                txtCouponSuccess.setVisibility(View.INVISIBLE);
                SimpleDialog.showMessage(getFragmentManager(), getString(R.string.promo_not_applicable));
            }
        }
    }

    /**
     * Closes the overlay and restores the checkout button before classifying the error, so the
     * user can retry whatever branch follows. Errors are told apart by comparing the message with
     * known request URLs; errors without a VolleyError show nothing more, and any exception during
     * classification is swallowed.
     */
    private void handleCheckoutError(ApiError baseResult) {
        LoadingFragment.dismiss(getActivity().getFragmentManager());
        btnCheckout.setOnClickListener(this);
        try {
            if (baseResult != null) {
                String url = baseResult.getMessage();
                VolleyError mError = baseResult.getVolleyError();
                if (mError != null) {
                    if (mError instanceof TimeoutError) {
                        showOrderError(getString(R.string.checkout_timeout_error));
                        btnCheckout.setOnClickListener(this);
                    } else if (url.equals(AccountUrls.paymentMethodsUrl(memberSessionManager.getMemberId()))) {
                        if (!isSavePaymentChecked()) {
                            SimpleDialog.showMessage(getActivity().getFragmentManager(), getString(R.string.error_payment_methods));
                        }
                    } else if (url.equals(ApiUrls.submissionPromotionUrl(shoppingCart.getSessionKey()))) {
                        txtCouponSuccess.setVisibility(View.INVISIBLE);
                        SimpleDialog.showMessage(getFragmentManager(), getString(R.string.promo_not_found));
                    } else if (!baseResult.getMessage().equals(String.format("https://www.vendor.example/api/rewards/accounts/%s", memberSessionManager.getMemberId()))) {
                        showOrderError(getString(R.string.checkout_order_error));
                        btnCheckout.setOnClickListener(this);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * A cached, non-empty card group is shown without a network call; account details are
     * requested in either case.
     */
    private void loadPaymentMethods(@Nullable String currentUsername) {
        if (paymentMethodManager.getCardGroup() != null && !paymentMethodManager.getCardGroup().isEmpty()) {
            showPaymentMethods(paymentMethodManager.getCardGroup());
        } else {
            fetchPaymentMethods(currentUsername);
        }
        fetchAccountDetails(currentUsername);
    }

    private void fetchAccountDetails(@Nullable String currentUsername) {
        // Only a member with an id, whose billing info has no card yet, triggers the rewards
        // account request.
        if (!TextUtils.isEmpty(currentUsername)) {
            if (!shoppingCart.getBillingInfo().hasCard()) {
                userAccountService.getRewardsAccount(currentUsername);
            }
        }
    }

    private void fetchPaymentMethods(@Nullable String currentUsername) {
        if (!TextUtils.isEmpty(currentUsername)) {
            LoadingFragment.show(getActivity().getFragmentManager());
            userAccountService.getPaymentMethods(currentUsername);
        } else {
            // Without a member id, a null selection shows the new-card layout with no spinner.
            showPaymentMethods((CardSelection) null);
        }
    }

    /**
     * A null or empty group hides the spinner and offers to save the new card. Otherwise the group
     * is cached and shown; a group with a selection locks the fields and selects position 1, which
     * PaymentSpinnerListener maps to card index 0.
     */
    private void showPaymentMethods(@Nullable CardSelection paymentMethods) {
        LoadingFragment.dismiss(getActivity().getFragmentManager());
        if (paymentMethods == null || paymentMethods.isEmpty()) {
            framePrimaryPaymentMethod.setVisibility(View.GONE);
            frameSavePaymentMethod.setVisibility(View.VISIBLE);
        } else {
            paymentMethodManager.setCardGroup(paymentMethods);
            framePrimaryPaymentMethod.setVisibility(View.VISIBLE);
            spinnerPaymentMethods.setAdapter(new CardSpinnerAdapter(paymentMethods));
            spinnerPaymentMethods.setOnItemSelectedListener(new PaymentSpinnerListener());
            if (paymentMethods.hasSelection()) {
                lockPaymentFields();
                fillSavedCard(paymentMethods.getSelected());
                spinnerPaymentMethods.setSelection(1);
            } else {
                // Delayed by 100 ms so the fill lands after the spinner reports its initial
                // position 0, whose clearCardFields would otherwise blank the name and expiry that
                // fillBillingAddress just set.
                spinnerPaymentMethods.postDelayed(() ->
                    fillBillingAddress(consumerInfoController.getSelectedItem()), 100);
            }
        }
    }

    public void setContactsActive(boolean active) {
        // Active state opens the contact picker at once; inactive leaves the icon dimmed to a
        // third of its opacity.
        if (active) {
            imgContacts.setAlpha(1f);
            contactsAssistant.pickContact(getActivity(), 66);
        } else {
            imgContacts.setAlpha(0.33f);
        }
    }

    /**
     * With a saved card selected, focusing any field asks whether to edit the payment.
     * Billing-same-as-shipping is switched off so the saved card's own address is used, and the
     * stored payment in the controller is cleared.
     */
    private void lockPaymentFields() {
        for (EditText input : inputViews) {
            input.setOnFocusChangeListener(new EditPaymentFocusListener());
        }
        imgContacts.setEnabled(false);
        frameSavePaymentMethod.setVisibility(View.GONE);
        billShippingSwitch.setChecked(false);
        frameBillShippingSwitch.setVisibility(View.GONE);
        consumerInfoController.setSelectedItem(null);
    }

    /**
     * Reverses lockPaymentFields for a new card; the bill-shipping frame comes back only when the
     * cart has a plastic item.
     */
    private void unlockPaymentFields() {
        for (EditText input : inputViews) {
            input.setOnFocusChangeListener(null);
        }
        inputExpiry.setOnClickListener(this);
        imgContacts.setEnabled(true);
        frameSavePaymentMethod.setVisibility(View.VISIBLE);
        billShippingSwitch.setChecked(true);
        if (CartItemUtils.hasPlasticItem(shoppingCart.getItems())) {
            frameBillShippingSwitch.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The button reads as the terms step when finished items exist and the controller is unlocked,
     * matching the path in confirmPolicyConsent. Address frames appear only when the cart holds
     * e-gift items only, as there is then no shipping address to bill to.
     */
    private void setupViews() {
        if (!consumerInfoController.isLocked()) {
            btnCheckout.setText(shoppingCart.hasFinishedItems() ? getString(R.string.meta_view_terms) : getString(R.string.complete_order));
        } else btnCheckout.setText(getString(R.string.complete_order));
        framePrimaryPaymentMethod.setVisibility(View.GONE);
        if (CartItemUtils.hasOnlyEGiftItems(shoppingCart.getItems())) {
            frameInputState.setVisibility(View.VISIBLE);
            frameInputAddress2.setVisibility(View.VISIBLE);
            frameInputAddress.setVisibility(View.VISIBLE);
        }
        policySwitch.setOnClickListener(this);
        imgContacts.setOnClickListener(this);
        btnCheckout.setOnClickListener(this);
        // The watcher triggers a postal code lookup once five digits have been typed.
        inputZip.addTextChangedListener(getZipWatcher());
        txtPolicies.setOnClickListener(this);
        cardApplyPromo.setOnClickListener(this);
        // Focus on these two fields opens the card scanner or the expiry picker; see
        // FieldFocusListener.
        inputExpiry.setOnFocusChangeListener(getFocusListener());
        inputCC.setOnFocusChangeListener(getFocusListener());
        // The contacts icon is hidden for plastic carts because billing starts as the shipping
        // address there, and toggleBillingFields shows it again when the switch is turned off.
        imgContacts.setVisibility(CartItemUtils.hasPlasticItem(shoppingCart.getItems()) ? View.GONE : View.VISIBLE);
        if (CartItemUtils.hasPlasticItem(shoppingCart.getItems())) {
            frameBillShippingSwitch.setVisibility(View.VISIBLE);
            billShippingSwitch.setChecked(true);
            billShippingSwitch.setOnClickListener(this);
        } else {
            billShippingSwitch.setChecked(false);
            frameBillShippingSwitch.setVisibility(View.GONE);
        }
        ViewCompat.setImportantForAccessibility(tilCity, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        ViewCompat.setImportantForAccessibility(tilState, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        // Leaves out the CVV, so it stays editable under the edit-payment guard and can be entered
        // for a saved card.
        inputViews = new ArrayList<>(Arrays.asList(inputName, inputCC, inputExpiry, inputAddress,
                inputAddress2, inputCity, inputState, inputZip, inputPhone));
    }

    class PaymentSpinnerListener implements AdapterView.OnItemSelectedListener {
        // Position 0 is "new card"; saved cards start at position 1.
        @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (position == 0) {
                unlockPaymentFields();
                clearCardFields();
                paymentMethodManager.selectCard(-12);
            } else {
                // Spinner positions are offset by one from card indexes, so position 2 selects
                // card index 1. The fields are filled before they are locked.
                paymentMethodManager.selectCard(position - 1);
                fillSavedCard(paymentMethodManager.getSelectedCard());
                lockPaymentFields();
            }
        }

        @Override public void onNothingSelected(AdapterView<?> parent) { }
    }

    private void fillSavedCard(@Nullable PaymentMethod savedPayment) {
        if (savedPayment != null) {
            // Does nothing for a null card except close the overlay. Otherwise it copies the saved
            // card into every field, marks the CVV as the last input with IME action done, and
            // moves focus and the keyboard there.
            inputName.setText(String.format(getString(R.string.name_first_last), savedPayment.getFirstName(), savedPayment.getLastName()));
            inputCC.setText(savedPayment.getCardNumber());
            inputExpiry.setText(String.format(getString(R.string.expiration_date), savedPayment.getExpirationMonth(), savedPayment.getExpirationYear()));
            inputAddress.setText(savedPayment.getAddress1());
            inputAddress2.setText(savedPayment.getAddress2());
            inputCity.setText(savedPayment.getCity());
            inputState.setText(savedPayment.getState());
            setZipCode(savedPayment.getZip());
            inputPhone.setText(savedPayment.getPhone());
            inputCVV.setImeOptions(EditorInfo.IME_ACTION_DONE);
            scrollToField(inputCVV);
            inputCVV.requestFocus();
            DisplayUtils.toggleKeyboard(getActivity());
        }
        LoadingFragment.dismiss(getActivity().getFragmentManager());
    }

    /**
     * Only the name, phone, card and expiry are cleared; the address fields keep their text.
     */
    private void clearCardFields() {
        inputName.setText("");
        inputPhone.setText("");
        inputCC.setText("");
        inputExpiry.setText("");
        // Restores the expiry picker listener, since unlockPaymentFields has just removed the
        // focus listeners from all inputs.
        inputExpiry.setOnFocusChangeListener(getFocusListener());
        inputName.requestFocus();
        inputCVV.setImeOptions(EditorInfo.IME_ACTION_NEXT);
    }

    /**
     * Acts only on gaining focus. On the card field it starts the camera scanner, requesting the
     * camera permission first on Android M and later, and moves focus to the CVV right after
     * starting a scan. On the expiry field it opens the expiry picker.
     */
    class FieldFocusListener implements View.OnFocusChangeListener {
        @Override public void onFocusChange(View view, boolean gainFocus) {
            if (gainFocus) {
                switch (view.getId()) {
                    case R.id.input_billing_cc:
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (PermissionUtils.hasPermission(getActivity(), Manifest.permission.CAMERA)) {
                                cardIOImplementation.scan(getActivity());
                                inputCVV.requestFocus();
                            } else {
                                getActivity().requestPermissions(new String[]{Manifest.permission.CAMERA}, 345);
                            }
                        } else {
                            cardIOImplementation.scan(getActivity());
                            inputCVV.requestFocus();
                        }
                        break;
                    case R.id.input_billing_expiration:
                        MaterialDialog.showExpirationPicker(getActivity().getFragmentManager());
                        break;
                }
            }
        }
    }

    /**
     * Shows a confirm dialog on focus; action 1 resets the spinner to position 0, and
     * PaymentSpinnerListener then unlocks and clears the fields. Any other action leaves the saved
     * card in place.
     */
    class EditPaymentFocusListener implements View.OnFocusChangeListener {
        @Override public void onFocusChange(View view, boolean gainFocus) {
            if (gainFocus) {
                GCDialog dialog = GCDialog.newInstance(getString(R.string.billing_edit_payment), getString(R.string.billing_edit_payment_body));
                dialog.setListener((action) -> {
                    if (action == 1) {
                        spinnerPaymentMethods.setSelection(0);
                    }
                });
                dialog.show(getActivity().getFragmentManager(), TAG);
            }
        }
    }

    /**
     * Refills from a payment stored earlier by buildBillingInfo. The card number and CVV are
     * always blanked, and the address is copied only when billing is not the shipping address.
     */
    private void fillBillingAddress(@Nullable CreditCardPayment savedCard) {
        inputCC.setText("");
        inputCVV.setText("");
        if (savedCard != null) {
            if (!isBillingSameAsShipping()) {
                inputAddress.setText(savedCard.getAddress1());
                inputAddress2.setText(savedCard.getAddress2());
                inputState.setText(savedCard.getRegion());
                inputCity.setText(savedCard.getCity());
                setZipCode(savedCard.getPostalCode());
            }
            inputName.setText(String.format("%1$s %2$s", savedCard.getFirstName(), savedCard.getLastName()));
            // The expiry is filled only when a month is stored; otherwise the field keeps its
            // current text.
            if (!TextUtils.isEmpty(savedCard.getExpirationMonth())) {
                inputExpiry.setText(String.format(getString(R.string.expiration_date), savedCard.getExpirationMonth(), savedCard.getExpirationYear()));
            }
        }
    }

    /**
     * Analytics runs first because it reads the order request and items that shoppingCart.clear()
     * removes. The controller is unlocked before the app returns home.
     */
    private void handleOrderSuccess(@NonNull ChargeId chargeId) {
        trackOrderAnalytics(
            shoppingCart.getRequest(),
            chargeId, shoppingCart.getItems());
        shoppingCart.clear();
        riskifiedInteractor.onOrderComplete();
        consumerInfoController.setLocked(false);
        LoadingFragment.dismiss(getActivity().getFragmentManager());
        HomeActivity.startAfterOrderComplete(getActivity());
    }

    /**
     * Sends one transaction per cart item. Plastic items report their own amount and the order's
     * shipping; every other item is cast to VirtualCartItem and reports the whole order total with
     * "0" shipping.
     */
    private void trackOrderAnalytics(@NonNull Order request, @NonNull ChargeId chargeId, @NonNull ArrayList<CartItem> items) {
        for (CartItem item : items) {
            if (CartItemUtils.isPlasticItem(item)) {
                CardCartItem cardItem = ((CardCartItem) item);
                analyticsModule.trackTransaction(
                    cardItem.isVisa() ? "cac-visa" : "cac-mc",
                    cardItem.getAmount().toString(),
                    request.getChargeTotals().getShipping().toString(),
                    "plastic",
                    chargeId.getId());
            } else {
                VirtualCartItem virtualCartItem = ((VirtualCartItem) item);
                analyticsModule.trackTransaction(
                    String.format("virtual-%s", virtualCartItem.merchantItem.name),
                    request.getChargeTotals().getTotal().toString(),
                    "0",
                    "virtual",
                    chargeId.getId());
            }
        }
    }

    private void showOrderError(String description) {
        SimpleDialog.showTitledMessage(getActivity().getFragmentManager(), getString(R.string.error_order_processing), description);
    }

    /**
     * Visibility of the state frame decides the direction; the address frames and contacts icon
     * always switch together.
     */
    private void toggleBillingFields() {
        if (frameInputState.getVisibility() == View.GONE) {
            frameInputState.setVisibility(View.VISIBLE);
            frameInputAddress2.setVisibility(View.VISIBLE);
            frameInputAddress.setVisibility(View.VISIBLE);
            imgContacts.setVisibility(View.VISIBLE);
        } else {
            frameInputState.setVisibility(View.GONE);
            frameInputAddress2.setVisibility(View.GONE);
            frameInputAddress.setVisibility(View.GONE);
            imgContacts.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true only when the fields validate, consent is given, and the terms step does not
     * apply. For the terms step, a new card's details are stored in the controller through
     * buildBillingInfo before TermsUpdatedEvent is posted; the returned payment is unused.
     */
    private boolean confirmPolicyConsent() {
        boolean complete = false;
        if (validateBillingFields()) {
            if (!policySwitch.isChecked()) {
                SimpleDialog.showTitledMessage(getActivity().getFragmentManager(), getString(R.string.billing_policy_consent), getString(R.string.billing_policy_info));
            } else if (shoppingCart.hasFinishedItems() && !consumerInfoController.isLocked()) {
                if (!paymentMethodManager.hasSelectedCard()) buildBillingInfo(false);
                bus.post(new TermsUpdatedEvent());
            } else complete = true;
        }
        return complete;
    }

    /**
     * Returns true when any field is empty. Because of ||, the CVV is checked and flagged only
     * once all the other fields have text.
     */
    private boolean hasMissingRequiredFields() {
        return FormValidator.requireNonEmptyInLayout(
                    getString(R.string.error_empty_input), inputName, inputAddress, inputZip,
                    inputCity, inputState, inputCC, inputExpiry, inputPhone)
            || FormValidator.requireNonEmptyInLayout(
                    getString(R.string.error_empty_input_required), inputCVV);
    }

    /**
     * Required fields depend on the cart. With only e-gift items, every field is required. With a
     * plastic item and billing same as shipping, only name, card, expiry and phone are required.
     * Otherwise every field is required. The format checks then run in order, and the first
     * failure scrolls to its field and stops.
     */
    private boolean validateBillingFields() {
        boolean valid = false;
        // With billing same as shipping on a cart that holds a plastic item, the address fields
        // may be empty because collectBillingInfo takes the address from the cart.
        if (CartItemUtils.hasOnlyEGiftItems(shoppingCart.getItems())
                ? !hasMissingRequiredFields()
                : isBillingSameAsShipping()
                ? !FormValidator.requireNonEmptyInLayout(
                    getString(R.string.error_empty_input), inputName, inputCC, inputExpiry, inputPhone)
                : !hasMissingRequiredFields()
                ) {
            if (!FormValidator.checkTwoWords(getString(R.string.error_first_last), inputName)) {
                scrollToField(inputName);
            } else if (!FormValidator.checkExactLengthInLayout(getString(R.string.error_invalid), 3, inputCVV)) {
                scrollToField(inputCVV);
            } else if (!paymentMethodManager.hasSelectedCard() && !FormValidator.checkCardNumber(getString(R.string.error_invalid_cc), inputCC)) {
                scrollToField(inputCC);
            } else if (!FormValidator.checkExpiryDateSpaced(getString(R.string.error_invalid_expiration_date), inputExpiry)) {
                scrollerBilling.scrollTo(inputExpiry.getScrollX(), inputExpiry.getScrollY());
            } else if (!FormValidator.checkTenDigitPhone(getString(R.string.error_invalid_phone), inputPhone)) {
                scrollToField(inputPhone);
            } else {
                valid = true;
            }
        }
        return valid;
    }

    private void submitOrder() {
        // Detaches the button so repeated taps cannot start a second submission; the cancel,
        // dismiss and error paths reattach it.
        btnCheckout.setOnClickListener(null);
        final Order order = shoppingCart.getRequest();
        // Without an order request, the overlay is shown and the request is fetched; the
        // OrderResult branch of busEvent stores it and calls back into this method.
        if (order == null) {
            LoadingFragment.show(getFragmentManager());
            submissionService.getSubmissionResource(shoppingCart.getSessionKey());
        } else {
            final ChargeTotals chargeAmounts = order.getChargeTotals();
            TransactionRecord billingInfo = shoppingCart.getBillingInfo();
            // Product cost is value load plus processing, rounded half-up to two places, so 25.00
            // + 3.955 becomes 28.96.
            String totalProductCost = chargeAmounts.getValueLoad().add(chargeAmounts.getProcessing()).setScale(2, RoundingMode.HALF_UP).toString();
            String totalCardCost = shoppingCart.getCardDetails() == null ? "0.00"
                    : shoppingCart.getCardDetails().getAmount().setScale(2, RoundingMode.HALF_UP).toString();
            // The discount amount falls back to "0.00" when none was applied, and shipping is
            // "0.00" for carts without a plastic item.
            OrderConfirmationDialog orderConfirmation = OrderConfirmationDialog.newInstance(
                    chargeAmounts.getTotal().setScale(2, RoundingMode.HALF_UP).toString(),
                    billingInfo.getAmount(),
                    totalProductCost,
                    totalCardCost,
                    CartItemUtils.hasPlasticItem(shoppingCart.getItems()) ?
                        chargeAmounts.getShipping().setScale(2, RoundingMode.HALF_UP).toString() : "0.00");
            orderConfirmation.setListener(new OrderConfirmationDialog.ConfirmationListener() {
                @Override public void onConfirm(boolean rewardConsent) {
                    // Only a confirmation goes on to payment; cancel and dismiss both restore the
                    // button and redisplay the cached card group.
                    submitPayment(rewardConsent);
                }
                @Override public void onCancel() {
                    LoadingFragment.dismiss(getActivity().getFragmentManager());
                    btnCheckout.setOnClickListener(BillingFragment.this);
                    showPaymentMethods(paymentMethodManager.getCardGroup());
                }
                @Override public void onDismiss(DialogInterface dialog) {
                    LoadingFragment.dismiss(getActivity().getFragmentManager());
                    btnCheckout.setOnClickListener(BillingFragment.this);
                    showPaymentMethods(paymentMethodManager.getCardGroup());
                }
            });
            orderConfirmation.show(getActivity().getFragmentManager(), TAG);
        }
    }

    /**
     * Both paths build the payment from the fields, which also stores it in the controller. A
     * saved card sends only its id and the typed CVV, plus the billing info when reward points are
     * used; a new card sends the full payment, and when the save switch is on, it is also added to
     * the member's payment methods together with the phone.
     */
    private void submitPayment(boolean rewardConsent) {
        btnCheckout.setOnClickListener(null);
        riskifiedInteractor.onOrderSubmit();
        LoadingFragment.show(getActivity().getFragmentManager());
        PaymentMethod selectedCard = paymentMethodManager.getSelectedCard();
        CreditCardPayment paymentInfo = buildBillingInfo(rewardConsent);
        if (selectedCard != null) {
            String cvv = paymentInfo.getCvn();
            submissionService.createOrder(
                shoppingCart.getSessionKey(),
                gson.toJson(rewardConsent ?
                    new SavedCreditCardPayment(selectedCard.getId(), cvv, shoppingCart.getBillingInfo())
                    : new SavedCreditCardPayment(selectedCard.getId(), cvv)));
        } else {
            submissionService.createOrder(shoppingCart.getSessionKey(), gson.toJson(paymentInfo));
            if (isSavePaymentChecked())  {
                userAccountService.addPaymentMethod(
                        memberSessionManager.getMemberId(),
                        gson.toJson(new PaymentMethod(paymentInfo, inputPhone.getText().toString())));
            }
        }
    }

    /**
     * Stores the payment in the controller, where fillBillingAddress and the terms step read it,
     * and attaches reward points built from the cart's billing info when consent was given.
     */
    @NonNull private CreditCardPayment buildBillingInfo(boolean rewardConsent) {
        CreditCardPayment billingInfo = collectBillingInfo();
        consumerInfoController.setSelectedItem(billingInfo);
        if (rewardConsent) billingInfo.setAdditionalPayment(new RewardPointsPayment(shoppingCart.getBillingInfo()));
        return billingInfo;
    }

    @NonNull private CreditCardPayment collectBillingInfo() {
        DeliveryAddress deliveryAddress;
        // The cart's first charge address is used only when billing is the shipping address and
        // cart details exist; otherwise the typed address fields are read.
        deliveryAddress = isBillingSameAsShipping() ? shoppingCart.getCartDetails() == null ? null : shoppingCart.getCartDetails().getFirstCharge() : null;
        // Spaces and other non-digits are removed, so "1234 5678" becomes "12345678", and the card
        // type slug is derived from those digits.
        String cardNumber = CurrencyUtils.digitsOnly(CurrencyUtils.getTextOrEmpty(inputCC));
        String cvv = CurrencyUtils.getTextOrEmpty(inputCVV);
        String cardType = CardTypes.getCardTypeSlug(cardNumber);
        String expiryInput = CurrencyUtils.getTextOrEmpty(inputExpiry);
        // Empty inputs yield two empty parts so that indexes 0 and 1 exist; "07 / 30" splits into
        // "07" and "30".
        String[] expiry = TextUtils.isEmpty(expiryInput) ? new String[]{"", ""} : TextUtils.split(expiryInput, " / ");
        String nameInput = CurrencyUtils.getTextOrEmpty(inputName);
        String[] name = TextUtils.isEmpty(nameInput) ? new String[]{"", ""} : TextUtils.split(nameInput, " ");
        String address;
        String address2;
        String city;
        String state;
        String zip;
        if (deliveryAddress != null) {
            address = deliveryAddress.getAddress();
            address2 = deliveryAddress.getAddress2();
            city = deliveryAddress.getCity();
            state = deliveryAddress.getState();
            zip = deliveryAddress.getZip();
        } else {
            address = CurrencyUtils.getTextOrEmpty(inputAddress);
            address2 = CurrencyUtils.getTextOrEmpty(inputAddress2);
            city = CurrencyUtils.getTextOrEmpty(inputCity);
            state = CurrencyUtils.getTextOrEmpty(inputState);
            zip = CurrencyUtils.getTextOrEmpty(inputZip);
        }
        String phone = CurrencyUtils.getTextOrEmpty(inputPhone);
        return new CreditCardPayment(cardNumber, cvv, expiry[0], expiry[1], cardType, name[0], name[1],
                address, address2, city, state, zip, phone);
    }

    private boolean isBillingSameAsShipping() {
        // Null-safe so it can be called before the views are bound.
        return billShippingSwitch != null && billShippingSwitch.isChecked();
    }

    private boolean isSavePaymentChecked() {
        return switchSavePaymentMethod != null && switchSavePaymentMethod.isChecked();
    }

    private void scrollToField(@NonNull EditText input) {
        scrollerBilling.scrollTo(input.getScrollX(), input.getScrollY());
    }

    /**
     * Detaches the watcher while setting the text, so filling a zip from a contact or a saved card
     * does not start a postal code lookup that would overwrite city and state.
     */
    private void setZipCode(@NonNull String zip) {
        zipWatcher = getZipWatcher();
        inputZip.removeTextChangedListener(zipWatcher);
        inputZip.setText(zip);
        inputZip.addTextChangedListener(zipWatcher);
    }

    private ZipTextWatcher getZipWatcher() {
        zipWatcher = zipWatcher == null ? new ZipTextWatcher() : zipWatcher;
        return zipWatcher;
    }

    class ZipTextWatcher implements TextWatcher {
        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs only when at least as many characters were added as removed, so deletions never
            // start a lookup. The watcher detaches itself while it works and reattaches
            // afterwards.
            if (count >= before) {
                inputZip.removeTextChangedListener(this);
                if (s.length() == 5) {
                    String zip = CurrencyUtils.digitsOnly(s.toString());
                    // The lookup needs five characters that are all digits: "12a45" keeps only
                    // four digits and is skipped.
                    if (zip.length() == 5) {
                        LoadingFragment.show(getFragmentManager());
                        shippingNetworkService.getPostalCodeDetails(zip);
                    }
                }
                inputZip.addTextChangedListener(this);
            }
        }
        @Override public void beforeTextChanged(CharSequence s, int start, int before, int count) { }
        @Override public void afterTextChanged(Editable s) { }
    }

    private FieldFocusListener getFocusListener() {
        // Created once and reused so the card and expiry fields share one listener instance.
        focusListener = focusListener == null ? new FieldFocusListener() : focusListener;
        return focusListener;
    }
}
