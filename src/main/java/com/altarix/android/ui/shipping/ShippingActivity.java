/*
 * Runs the shipping step of checkout: it collects a name, street and zip code, looks up the city
 * and state from the zip, lists delivery methods in a spinner, and sends the delivery choice
 * before billing. Server calls go out through the injected submission and postal-code services,
 * and their results come back as BaseResult events on the bus to busEvent. busEvent stores each
 * result in the shared ShoppingCart and starts the next call. The screen is built in onStart
 * through initScreen and torn down in onStop, so view fields are valid only between the two.
 * Contact picking and the ListPickerDialog feed the form through the same bus.
 */
package com.altarix.android.ui.shipping;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.view.ViewCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altarix.android.config.pro.R;
import com.altarix.android.member.SessionState;
import com.altarix.android.network.analytics.AnalyticsTracker;
import com.altarix.android.network.KeySetStore;
import com.altarix.android.network.account.PostalCodeApi;
import com.altarix.android.network.account.SubmissionApi;
import com.altarix.android.network.bus.EventSink;
import com.altarix.android.network.bus.request.Address;
import com.altarix.android.network.cartjson.OrderJsonBuilder;
import com.altarix.android.network.checkout.model.ChargeItem;
import com.altarix.android.network.checkout.model.ChargeItemList;
import com.altarix.android.network.checkout.model.Order;
import com.altarix.android.network.checkout.model.OrderCharges;
import com.altarix.android.network.checkout.model.OrderResult;
import com.altarix.android.network.checkout.model.ShippingAddress;
import com.altarix.android.network.responses.ApiError;
import com.altarix.android.network.responses.BaseResult;
import com.altarix.android.network.responses.DetailResponse;
import com.altarix.android.ui.activities.BaseActivity;
import com.altarix.android.ui.billing.BillingActivity;
import com.altarix.android.ui.cac.model.CacModel;
import com.altarix.android.ui.cart.CartItemUtils;
import com.altarix.android.ui.cart.ShoppingCart;
import com.altarix.android.ui.fragments.GCDialog;
import com.altarix.android.ui.fragments.LoadingFragment;
import com.altarix.android.ui.fragments.ResultCallback;
import com.altarix.android.ui.fragments.SimpleDialog;
import com.altarix.android.ui.home.HomeActivity;
import com.altarix.android.utils.CurrencyUtils;
import com.altarix.android.utils.FormValidator;
import com.altarix.android.utils.permissions.PermissionUtils;
import com.google.gson.Gson;

import java.math.RoundingMode;

import javax.inject.Inject;

public class ShippingActivity extends BaseActivity implements TextWatcher, View.OnClickListener,
    AdapterView.OnItemSelectedListener, ResultCallback{
    private static final String TAG = ShippingActivity.class.getSimpleName();

    @Inject
    EventSink bus;
    @Inject
    SessionState infoController;
    @Inject
    CacModel cacLocalModel;
    @Inject
    ShoppingCart shoppingCart;
    @Inject
    ContactPicker contactsAssistant;
    @Inject
    SubmissionApi submissionService;
    @Inject
    PostalCodeApi shippingNetworkService;
    @Inject
    KeySetStore cookieJar;
    @Inject
    AnalyticsTracker analyticsModule;
    @Inject
    Gson gson;

    @BindView(R.id.scroll_shipping_form)
    ScrollView scrollShippingForm;
    @BindView(R.id.frame_input_name)
    TextInputLayout tilName;
    @BindView(R.id.frame_input_address)
    TextInputLayout tilAddress;
    @BindView(R.id.frame_input_address2)
    TextInputLayout tilAddress2;
    @BindView(R.id.frame_input_zip)
    TextInputLayout tilZip;
    @BindView(R.id.frame_input_city)
    TextInputLayout tilCity;
    @BindView(R.id.frame_input_state)
    TextInputLayout tilState;
    @BindView(R.id.input_shipping_zip)
    EditText zipInput;
    @BindView(R.id.img_shipping_contacts)
    ImageView btnContacts;
    @BindView(R.id.spinner_shipping_methods)
    Spinner spinner;
    @BindView(R.id.txt_shipping_method_info)
    TextView txtShippingInfo;
    @BindView(R.id.frame_shipping_spinner)
    RelativeLayout frameSpinner;
    @BindView(R.id.input_shipping_name)
    EditText inputName;
    @BindView(R.id.input_shipping_address)
    EditText inputAddress;
    @BindView(R.id.input_shipping_address2)
    EditText inputAddress2;
    @BindView(R.id.input_shipping_city)
    EditText inputCity;
    @BindView(R.id.input_shipping_state)
    EditText inputState;
    @BindView(R.id.txt_ship_quantity)
    TextView txtQuantity;
    @BindView(R.id.txt_ship_subtotal)
    TextView txtSubtotal;
    @BindView(R.id.txt_ship_total)
    TextView txtTotal;
    @BindView(R.id.txt_ship_total_label)
    TextView txtTotalInfo;
    @BindView(R.id.img_shipping_total_info)
    ImageView imgTotalInfo;
    @BindView(R.id.btn_shipping_next)
    View btnNext;

    /**
     * The contact last picked. Its street and zip lists are indexed in parallel by the position
     * that a StringItemPicked event carries.
     */
    private PickedContact selectedAddress;
    /**
     * The most recent delivery method list. It is either stored here while the views are not bound
     * yet, or set by setShippingMethods, and onItemSelected indexes it.
     */
    private ChargeItemList shippingMethodList;
    /**
     * A zero-based index into shippingMethodList items, derived from the spinner position, which
     * is one higher because of the label row.
     */
    private int selectedMethodIndex;

    /**
     * Starts the screen with a slide-in transition and no extras.
     */
    public static void start(@NonNull Activity activity) {
        activity.startActivity(new Intent(activity, ShippingActivity.class));
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * The "loginComplete" extra makes onCreate show a login-success toast.
     */
    public static void startAfterLogin(@NonNull Activity activity) {
        Intent intent = new Intent(activity, ShippingActivity.class);
        intent.putExtra("loginComplete", "loginComplete");
        // CLEAR_TOP removes any activities above an existing instance of this screen in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must happen before onStart, which uses the cart and services.
        getInjectionComponent().inject(this);

        // The toast shows only on a fresh creation, so a rebuild with saved state does not repeat
        // it.
        if (savedInstanceState == null && getIntent() != null
            && getIntent().hasExtra("loginComplete")
        ) {
            Toast.makeText(this, getString(R.string.login_success), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The screen is rebuilt on every start because onStop clears the content view. This may
        // first send a cart validation and wait for its result.
        initScreen();

        // Paired with bus.unregister(this) in onStop.
        bus.register(this);
        analyticsModule.trackScreen(getString(R.string.screen_shipping));
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Unregistering here stops events from reaching an activity whose views were cleared just
        // below.
        bus.unregister(this);

        // After this the bound views no longer belong to a visible layout, and initScreen must
        // inflate and bind again.
        clearContentView();

        selectedMethodIndex = -3;
    }

    @Override
    public void onBackPressed() {
        // Back always returns to the home screen as a new task, not to the previous activity.
        HomeActivity.startNewTask(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Registers for events again, because the contact result can arrive before onStart has
        // registered.
        bus.register(this);

        // The picked contact is handed to ContactPicker, which gets this activity, the request
        // code and the data.
        contactsAssistant.onContactPicked(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(
        int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 666 is the code used when requesting READ_CONTACTS in onClick. An empty permissions
        // array means the request was interrupted, so nothing changes.
        if (permissions.length > 0 && requestCode == 666) {
            enableContacts(PermissionUtils.hasPermissions(this, permissions));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_shipping_next:
                // Without a chosen shipping method the button does nothing; onItemSelected stores
                // the method in the cart.
                if (shoppingCart.getShippingMethod() != null) {
                    LoadingFragment.show(getFragmentManager());

                    // A cart that has both plastic and e-gift items sends grouped deliveries built
                    // from gift-card and virtual items. Every other cart sends plastic deliveries
                    // built from all items.
                    submissionService.updateDelivery(
                        shoppingCart.getSessionKey(),
                        CartItemUtils.hasPlasticAndEGiftItems(shoppingCart.getItems())
                            ? gson.toJson(OrderJsonBuilder.buildGroupedDeliveries(
                            shoppingCart.getGiftCardItems(),
                            shoppingCart.getVirtualItems()
                        ))
                            : gson.toJson(OrderJsonBuilder.buildPlasticDeliveriesJson(
                            shoppingCart.getItems()
                        ))
                );
                }
            break;
            case R.id.img_shipping_contacts:
                // On API 23 and above READ_CONTACTS is a runtime permission. Below that it is
                // granted at install, so the picker opens directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (PermissionUtils.hasPermission(
                        this, Manifest.permission.READ_CONTACTS)
                    ) {
                        enableContacts(true);
                    } else {
                        // The result returns to onRequestPermissionsResult, which enables or dims
                        // the contacts button.
                        requestPermissions(
                            new String[]{Manifest.permission.READ_CONTACTS},
                            666
                    );
                    }
                } else {
                    // 66 is the request code passed to the contact picker, the same one
                    // enableContacts uses.
                    contactsAssistant.pickContact(this, 66);
                }

            break;
            case R.id.img_shipping_total_info:
            case R.id.txt_ship_total_label:
                // The total label and the info icon both open the same explanatory dialog.
                SimpleDialog.showTitledMessage(
                    getFragmentManager(),
                    getString(R.string.shipping_total_info_title),
                    getString(R.string.shipping_total_info_body)
                );
                break;
            default:
                // NOP
        }
    }

    @Override
    public void onResult(int result) {
        // Every dialog result, whatever its value, sends the user home.
        HomeActivity.startNewTask(this);
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Runs only when at least as many characters were inserted as removed. Pure deletions,
        // such as one backspace (i1 = 1, i2 = 0), never start a lookup.
        if (i2 >= i1) {
            // The watcher is detached while the lookup is checked and sent, and attached again at
            // the end of this branch.
            zipInput.removeTextChangedListener(this);

            // A lookup needs exactly five characters in the zip field. isInputValid also requires
            // the name and address to be filled in.
            if (charSequence.length() == 5 && isInputValid()) {
                String zip = CurrencyUtils.digitsOnly(charSequence.toString());

                // The result of CurrencyUtils.digitsOnly must still be five characters long. Only
                // then is the loading overlay shown and the postal-code request sent, and its
                // Address result comes back through busEvent.
                if (zip.length() == 5) {
                    LoadingFragment.show(getFragmentManager());

                    shippingNetworkService.getPostalCodeDetails(zip);
                }
            }

            zipInput.addTextChangedListener(this);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // NOP
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // NOP
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Spinner row 0 is the label, so position p maps to item p - 1, floored at 0. For example,
        // position 1 gives 0, position 3 gives 2, and position 0 gives 0 but is ignored below.
        selectedMethodIndex = position - 1 > 0 ? position - 1 : 0;
        // The label row or a missing list hides the estimate text and leaves the cart's shipping
        // method as it was.
        if (position > 0 && shippingMethodList != null) {
            ChargeItem selectedMethod = shippingMethodList
                .getItems()
                .get(selectedMethodIndex);

            // The spinner frame gets the highlighted background once a real method is chosen. It
            // is not reset when the label row is chosen again.
            frameSpinner.setBackgroundDrawable(getResources().getDrawable(R.drawable.primary_r_rect));
            // Storing the method in the cart is what the Next button checks before it sends the
            // delivery update.
            shoppingCart.setShippingMethod(selectedMethod);

            txtShippingInfo.setVisibility(View.VISIBLE);
            // The estimate text fills the string resource with the method's category and then its
            // description.
            txtShippingInfo.setText(String.format(
                getString(R.string.shipping_delivery_estimate),
                selectedMethod.getCategory(),
                selectedMethod.getDescription()
            ));
        } else {
            txtShippingInfo.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        // NOP
    }

    /**
     * Every check below is a separate if, so a result matching several types runs each branch. The
     * sequence is Address and submitCart, then Order and its ChargeItemList, then OrderCharges, then
     * billing.
     */
    @com.squareup.otto.Subscribe
    public void busEvent(BaseResult result) {
        // A zip lookup result fills the city and state and then sends the delivery.
        if (result instanceof Address) {
            applyZipLookup((Address) result);
        }

        // An Order becomes the cart request, and its id is used to ask for the physical delivery
        // methods.
        if (result instanceof Order) {
            shoppingCart.setRequest((Order) result);
            shippingNetworkService.getPhysicalDeliveryMethods(((Order) result).getId());
        }

        // The overlay is dismissed before submitCart runs. submitCart needs the request that was
        // just stored.
        if (result instanceof OrderResult) {
            LoadingFragment.dismiss(getFragmentManager());
            shoppingCart.setRequest(((OrderResult) result).getOrder());

            submitCart();
        }

        // Stores the charges and order in the cart, then moves to billing.
        if (result instanceof OrderCharges) {
            shoppingCart.setCartDetails(((OrderCharges) result));
            shoppingCart.setRequest(((OrderCharges) result).getOrder());

            LoadingFragment.dismiss(getFragmentManager());
            BillingActivity.launchFromShipping(this);
        }

        // A list that arrives before the views are bound is stored, and initScreen is called
        // again, which passes it to setShippingMethods.
        if (result instanceof ChargeItemList) {
            LoadingFragment.dismiss(getFragmentManager());
            if (spinner == null) {
                shippingMethodList = (ChargeItemList) result;
                initScreen();
            } else {
                setShippingMethods((ChargeItemList) result);
            }
        }

        // On this result the cart JSON is sent to createSubmission.
        if (result instanceof DetailResponse) {
            submissionService.createSubmission(shoppingCart.getCartJson());
        }

        if (result instanceof ApiError) {
            showErrorDialog(((ApiError) result));
        }

        // The position comes from the address picker opened in the PickedContact branch. Each
        // index is checked against its own list, so a shorter zip list still lets the street be
        // filled in.
        if (result instanceof ListPickerDialog.StringItemPicked) {
            int pos = ((ListPickerDialog.StringItemPicked) result).position;
            if (selectedAddress != null) {
                if (selectedAddress.getStreets() != null
                    && pos < selectedAddress.getStreets().size()
                ) {
                    inputAddress.setText(selectedAddress.getStreets().get(pos));
                }

                if (selectedAddress.getZipCodes() != null
                    && pos < selectedAddress.getZipCodes().size()
                ) {
                    // Removing and then adding ensures the watcher is attached exactly once. The
                    // setText that follows then triggers the zip lookup.
                    zipInput.removeTextChangedListener(this);
                    zipInput.addTextChangedListener(this);
                    zipInput.setText(selectedAddress.getZipCodes().get(pos));
                }
            }
        }

        // The contact is kept in selectedAddress so a later StringItemPicked position can be
        // resolved against its lists.
        if (result instanceof PickedContact) {
            selectedAddress = (PickedContact) result;

            // The zip and address fields are cleared only when the contact has a value to replace
            // them with.
            if (!TextUtils.isEmpty(selectedAddress.getZip())) {
                zipInput.setText("");
            }

            if (selectedAddress.getAddress() != null) {
                inputAddress.setText("");
            }

            inputName.setText(selectedAddress.getName());

            // A contact with one address fills the street and zip directly, and the zip change can
            // start a lookup. Otherwise the user chooses from its address list, and the choice
            // comes back as StringItemPicked.
            if (selectedAddress.isSingleAddress()) {
                inputAddress.setText(selectedAddress.getStreet());
                zipInput.setText(selectedAddress.getZip());
            } else {
                ListPickerDialog.showPicker(
                    getFragmentManager(),
                    getString(R.string.shipping_select_address),
                    selectedAddress.getAddresses()
                );
            }
        }
    }

    /**
     * Enabling also opens the contact picker right away. Disabling only dims the button to a third
     * of its opacity.
     */
    public void enableContacts(boolean enable) {
        if (enable) {
            btnContacts.setAlpha(1.0f);
            contactsAssistant.pickContact(this, 66);
        } else {
            btnContacts.setAlpha(.33f);
        }
    }

    /**
     * Every API error gets the same connection-error dialog, and the error's contents are not
     * read.
     */
    private void showErrorDialog(ApiError error) {
        LoadingFragment.dismiss(getFragmentManager());
        SimpleDialog.showConnectionError(this);
    }

    private void initScreen() {
        // Goes home when the cart is empty. When the cart has no request yet, it validates the
        // cart and waits for an event. Only with a request does it build the form.
        if (shoppingCart.isEmpty()) {
            HomeActivity.startNewTask(this);
        } else if (shoppingCart.getRequest() == null) { // Hydrate the cart
            LoadingFragment.show(getFragmentManager());
            submissionService.validateCart(shoppingCart.getCartJson());
        } else {
            initViews(this);
            // The layout must be inflated before ButterKnife.bind, or the bound view fields would
            // not find their views.
            inflateWithTitleRes(R.layout.activity_shipping, R.string.label_shipping);

            // Hides the city and state layouts and their children from accessibility services.
            ButterKnife.bind(this);

            ViewCompat.setImportantForAccessibility(
                tilCity, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        );
            ViewCompat.setImportantForAccessibility(
                tilState, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        );

            // Amounts are rounded to two places with HALF_UP. For example, 12.345 shows as 12.35
            // and 10 shows as 10.00.
            txtSubtotal.setText(String.format(
                getString(R.string.dollars),
                shoppingCart
                    .getRequest()
                    .getChargeTotals()
                    .getValueLoad()
                    .setScale(2, RoundingMode.HALF_UP)
                    .toPlainString()
            ));
            txtTotal.setText(String.format(
                getString(R.string.dollars),
                shoppingCart
                    .getRequest()
                    .getChargeTotals()
                    .getTotal()
                    .setScale(2, RoundingMode.HALF_UP)
                    .toPlainString()
            ));
            txtQuantity.setText(String.format(
                getString(R.string.variable),
                shoppingCart.getItemCount()
        ));


            // With a null list the spinner shows only the label row and the list is not connected
            // to onItemSelected.
            setShippingMethods(shippingMethodList);

            btnNext.setVisibility(View.VISIBLE);
            btnNext.setOnClickListener(this);

            txtTotalInfo.setOnClickListener(this);
            imgTotalInfo.setOnClickListener(this);
            btnContacts.setOnClickListener(this);
            zipInput.addTextChangedListener(this);

            // The delete view asks for confirmation before the checkout is dropped.
            getDeleteView(this).setOnClickListener(view -> showReviewDialog());
        }
    }

    private void setShippingMethods(@Nullable ChargeItemList list) {
        ArrayAdapter<String> adapter;
        // No list yet: the spinner gets a single label row, and no selection listener or button
        // enabling happens.
        if (list == null) {
            String[] initItem = new String[]{getString(R.string.shipping_method_label)};

            adapter = new ArrayAdapter<>(
                this, android.R.layout.simple_spinner_item, initItem
        );
        } else {
            // Keeps the list so onItemSelected can index the same items that are shown.
            shippingMethodList = list;

            String[] listM = list.formatLines();
            String[] methodArray = new String[listM.length + 1];

            // The label row is prepended only when the first formatted line is not already the
            // label.
            if (!listM[0].equals(getString(R.string.shipping_method_label))) {
                methodArray[0] = getString(R.string.shipping_method_label);

                // Add an option to enforce user input selection
                System.arraycopy(listM, 0, methodArray, 1, methodArray.length - 1);
            }

            adapter = new ArrayAdapter<>(
                this, android.R.layout.simple_spinner_item, methodArray
        );
            // The selection listener and the enabled Next button are only set once real methods
            // exist.
            spinner.setOnItemSelectedListener(this);
            btnNext.setEnabled(true);
        }

        adapter.setDropDownViewResource(R.layout.spinner_item);
        spinner.setAdapter(adapter);
    }

    /**
     * Called with a postal-code lookup result. It copies the returned city and state into the form
     * and then snapshots every field into the cart's shipping address.
     */
    private void applyZipLookup(Address address) {
        inputCity.setText(address.getCity());
        inputState.setText(address.getState());

        // The watcher is detached while the fields are read and attached again right after.
        zipInput.removeTextChangedListener(this);

        // An empty second address line is stored as "" instead of its Editable text. The last
        // field is always null.
        shoppingCart.setShippingAddress(new ShippingAddress(
            inputName.getText().toString(),
            inputAddress.getText().toString(),
            TextUtils.isEmpty(inputAddress2.getText()) ? "" : inputAddress2.getText().toString(),
            zipInput.getText().toString(),
            inputCity.getText().toString(),
            inputState.getText().toString(),
            null
    ));

        zipInput.addTextChangedListener(this);

        // With a request already in the cart, the delivery is sent now. Otherwise the submission
        // is fetched with the stored session key, and its result comes back through busEvent.
        if (shoppingCart.getRequest() != null) {
            submitCart();
        } else {
            // Attempt to retrieve the session
            String session = shoppingCart.getSessionKey();

            // An empty session key means nothing can be resumed, so the overlay is closed and the
            // user goes home.
            if (TextUtils.isEmpty(session)) {
                LoadingFragment.dismiss(getFragmentManager());

                // no session left, start over
                HomeActivity.startNewTask(this);
            } else {
                submissionService.getSubmissionResource(session);
            }
        }

    }

    /**
     * Needs a non-null request for its id. Carts with only plastic items use the plastic deliveries
     * JSON, and all others use the grouped one.
     */
    private void submitCart() {
        // Carts with only plastic items use the plastic JSON. Everything else, including a mix of
        // plastic and e-gift items, uses the grouped JSON.
        String json = CartItemUtils.hasOnlyPlasticItems(shoppingCart.getItems())
            ? gson.toJson(OrderJsonBuilder
            .buildPlasticDeliveriesJson(
                shoppingCart.getItems()))
            : gson.toJson(OrderJsonBuilder
            .buildGroupedDeliveries(
                shoppingCart.getGiftCardItems(),
                shoppingCart.getVirtualItems()
        )
        );

        // Throws a NullPointerException if the cart has no request.
        submissionService.createDelivery(shoppingCart.getRequest().getId(), json);
    }

    /**
     * The form counts as valid when requireNonEmptyInLayout returns false for the name, address
     * and zip fields. That call is given the empty-input error message.
     */
    private boolean isInputValid() {
        return !FormValidator.requireNonEmptyInLayout(
            getString(R.string.error_empty_input),
            inputName,
            inputAddress,
            zipInput
    );
    }

    /**
     * The dialog is shown under this activity's TAG.
     */
    private void showReviewDialog() {
        final GCDialog dialog = GCDialog.newInstance(
            getString(R.string.review_card_title),
            getString(R.string.review_card_body)
    );
        // A result of 1 drops the whole checkout. Any other value only closes the dialog.
        dialog.setListener(result -> {
            if (result == 1) {
                completeCheckout();
            } else {
                dialog.dismissAllowingStateLoss();
            }
        });
        dialog.show(getFragmentManager(), TAG);
    }

    /**
     * The session key is read for deleteSubmission before shoppingCart.clear() runs.
     */
    private void completeCheckout() {
        // Local picks and form fields are cleared before the shared session and cart state are
        // reset.
        selectedAddress = null;
        selectedMethodIndex = -3;

        clearInputs();

        infoController.resetState();
        cacLocalModel.reset();

        // The session key must be read before clear() runs, or the delete would be sent without
        // it.
        submissionService.deleteSubmission(shoppingCart.getSessionKey());
        shoppingCart.clear();

        // Replacing the intent drops the loginComplete extra from this activity.
        setIntent(new Intent());
        HomeActivity.startNewTask(this);
        finish();
    }

    /**
     * Empties every field and removes error display from all six layouts.
     */
    private void clearInputs() {
        // The zip is cleared with the watcher detached, so emptying it cannot trigger a
        // postal-code lookup.
        zipInput.removeTextChangedListener(this);
        zipInput.setText("");
        zipInput.addTextChangedListener(this);

        inputName.setText("");
        inputAddress.setText("");
        inputAddress2.setText("");
        inputCity.setText("");
        inputState.setText("");

        // setErrorEnabled(false) removes any error shown by earlier validation.
        tilName.setErrorEnabled(false);
        tilAddress.setErrorEnabled(false);
        tilAddress2.setErrorEnabled(false);
        tilCity.setErrorEnabled(false);
        tilState.setErrorEnabled(false);
        tilZip.setErrorEnabled(false);
    }
}
