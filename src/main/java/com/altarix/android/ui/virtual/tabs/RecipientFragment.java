/*
 * Collects an e-gift recipient's name, email and amount, backed by a cart item held in
 * VirtualGiftsPresenter that the form both restores from and writes to. Lifecycle order matters:
 * onAttach injects dependencies once, onCreateView binds the views, onStart registers on the event
 * bus and adds the name focus listener, onResume applies the presenter's settings, and onStop
 * saves the form into the cart item and then clears it. Bus events bring in picked contacts,
 * contact permission results, picked emails and gift removal. Validation also writes parsed values
 * into the cart item, and leaving the name field starts a server check through fetchPage.
 */
package com.altarix.android.ui.virtual.tabs;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;
import com.altarix.android.config.pro.R;
import com.altarix.android.network.subscribers.shopping.LanguageCheckListener;
import com.altarix.android.network.bus.EventSink;
import com.altarix.android.network.bus.request.GiftCard;
import com.altarix.android.network.entities.RequestParams;
import com.altarix.android.network.responses.ApiError;
import com.altarix.android.network.responses.BaseResult;
import com.altarix.android.ui.activities.BaseActivity;
import com.altarix.android.ui.cac.model.Recipient;
import com.altarix.android.ui.fragments.BaseV4Fragment;
import com.altarix.android.ui.fragments.FeeInfoDialog;
import com.altarix.android.ui.fragments.LoadingFragment;
import com.altarix.android.ui.fragments.SimpleDialog;
import com.altarix.android.ui.shipping.ContactPicker;
import com.altarix.android.ui.shipping.ListPickerDialog;
import com.altarix.android.ui.shipping.PickedContact;
import com.altarix.android.ui.virtual.VirtualGiftsPresenter;
import com.altarix.android.ui.virtual.events.eventtypes.CartUpdatedEvent;
import com.altarix.android.ui.virtual.events.eventtypes.GiftAddedEvent;
import com.altarix.android.ui.virtual.events.eventtypes.GiftRemovedEvent;
import com.altarix.android.utils.CurrencyUtils;
import com.altarix.android.utils.DialogUtils;
import com.altarix.android.utils.FormValidator;
import com.altarix.android.utils.permissions.PermissionGrantedEvent;
import com.altarix.android.utils.permissions.PermissionUtils;
import com.altarix.android.utils.views.ValueRestrictiveEditText;

import java.util.regex.Pattern;

import javax.inject.Inject;

public class RecipientFragment extends BaseV4Fragment {

    public static final String TAG = RecipientFragment.class.getSimpleName();

    @BindView(R.id.img_egift_fee_info)
    View btnFeeInfo;

    @BindView(R.id.img_egift_emboss_info)
    View imgEmbossInfo;

    @BindView(R.id.input_egift_value)
    ValueRestrictiveEditText inputValue;

    @BindView(R.id.input_name_egift)
    EditText inputRecipient;

    @BindView(R.id.input_email_egift)
    EditText inputEmail;

    @BindView(R.id.til_egift_recipient)
    TextInputLayout tilRecipient;

    @BindView(R.id.til_egift_email)
    TextInputLayout tilEmail;

    @BindView(R.id.frame_egift_value)
    TextInputLayout frameValueInput;

    @BindView(R.id.scroller_egift_recipient)
    ScrollView scrollFrame;

    @BindView(R.id.frame_load_amounts)
    View frameValueSpinner;

    @BindView(R.id.img_contacts)
    View btnContacts;

    @BindView(R.id.spinner_load_amounts)
    Spinner spinnerAmounts;

    @Inject
    VirtualGiftsPresenter virtualGiftsPresenter;

    @Inject
    EventSink busImplementation;

    @Inject
    ContactPicker contactsAssistant;

    /**
     * Starts true and is cleared on the first attach, so dependencies are injected only once per
     * fragment instance even if it is attached again.
     */
    private boolean attached = true;
    /**
     * Contact from the last PickedContact event; setEmailFromPicker indexes into its email list.
     */
    private PickedContact recipient;

    public static RecipientFragment newInstance() {
        return new RecipientFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (attached) {
            attached = false;
            ((BaseActivity) getActivity())
                    .getInjectionComponent()
                    .inject(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragment_egift_recipient, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without settings, no click listeners, amount controls or restored fields are set up for
        // this resume.
        if (virtualGiftsPresenter.getSettings() != null) {
            bindSettings(virtualGiftsPresenter.getSettings());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so bus events reach this fragment only between start and
        // stop.
        busImplementation.register(this);
        // The listener is removed again in onStop, so leaving the name field triggers the server
        // check only while the fragment is started.
        inputRecipient.setOnFocusChangeListener((view, b) -> onRecipientFocusChanged(b));
    }

    @Override
    public void onStop() {
        super.onStop();
        inputRecipient.setOnFocusChangeListener(null);
        busImplementation.unregister(this);
        // Saving must come before the fields are cleared below, because saveRecipient reads their
        // current text. It is skipped when the presenter has no cart item.
        if (virtualGiftsPresenter.hasCartItem()) {
            saveRecipient();
        }
        if (inputValue != null) {
            // After clearing, name and email come back only through loadFromPresenter on the next
            // resume.
            inputValue.setText("");
            inputValue.clearComposingText();
        }

        if (inputRecipient != null &&
                inputEmail != null) {
            inputRecipient.setText("");
            inputEmail.setText("");
            inputRecipient.clearComposingText();
            inputEmail.clearComposingText();
        }

    }

    @Subscribe
    public void busEvent(BaseResult event) {

        // When the contact has several emails (a list), they are offered in a picker and the choice
        // arrives later as StringItemPicked. Otherwise fillRecipient sets the email directly.
        if (event instanceof PickedContact) {
            if (((PickedContact) event).getEmails() != null) {
                ListPickerDialog.showPicker(getActivity().getFragmentManager(), getString(R.string.egift_choose_email), ((PickedContact) event).getEmails());
            }
            // fillRecipient runs even when a picker is shown, so the name is filled and the
            // contact stored for the later email pick.
            fillRecipient((PickedContact) event);
        }

        if (event instanceof PermissionGrantedEvent) {
            // The grant result dims or restores the contacts button; when granted, it also opens
            // the contact picker straight away.
            setContactsEnabled(((PermissionGrantedEvent) event).granted);
        }

        // Depends on recipient having been set by an earlier PickedContact event; the position
        // indexes into its email list.
        if (event instanceof ListPickerDialog.StringItemPicked) {
            setEmailFromPicker((ListPickerDialog.StringItemPicked) event);
        }

        if (event instanceof GiftRemovedEvent) {

            // validateAll also writes name, email and amount into the cart item. The fields are
            // cleared and CartUpdatedEvent posted only when every check passes.
            if (validateAll()) {

                busImplementation.post(new CartUpdatedEvent());

                if (inputValue != null) {
                    inputValue.setText("");
                    inputValue.clearComposingText();
                }

                if (inputEmail != null) {
                    inputEmail.setText("");
                    inputEmail.clearComposingText();
                }

                if (inputRecipient != null) {
                    inputRecipient.setText("");
                    inputRecipient.clearComposingText();
                }
            }
        }

    }

    private void setEmailFromPicker(ListPickerDialog.StringItemPicked event) {

        // The picked position must lie within the stored contact's email list; the element is cast
        // to CharSequence for display.
        inputEmail.setText((CharSequence) recipient.getEmails().get(event.position));

        if (inputValue != null) {
            inputValue.requestFocus();
        }
    }

    /**
     * Keeps the contact for a later email pick. The email field is filled only when the contact
     * has no list of emails to choose from.
     */
    private void fillRecipient(PickedContact recipient) {
        this.recipient = recipient;
        inputRecipient.setText(this.recipient.getName());

        if (this.recipient.getEmails() == null) {
            inputEmail.setText(this.recipient.getEmail());

            if (inputValue != null) {
                inputValue.requestFocus();
            }

        }
    }

    private void bindSettings(@NonNull RequestParams params) {

        inputRecipient.requestFocus();

        // Restores name and email from an existing cart item before the amount controls are set
        // up.
        loadFromPresenter();

        btnContacts.setOnClickListener(view -> {
            // From Android M, contacts need a runtime permission: if it is already held,
            // setContactsEnabled opens the picker; otherwise the activity requests it. Earlier
            // versions open the picker directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (PermissionUtils.hasPermission(getActivity(), Manifest.permission.READ_CONTACTS)) {
                    setContactsEnabled(true);
                } else {
                    getActivity().requestPermissions(new String[]{Manifest.permission.READ_CONTACTS},
                            666);
                }
            } else {
                contactsAssistant.pickContact(getActivity(), 55);
            }
        });

        if (params != null) {
            // With preset options the amount comes from a spinner and the free amount input is
            // hidden, which leaves email as the last text field, so its keyboard action becomes
            // Done.
            if (params.hasOptions()) {

                inputEmail.setImeOptions(EditorInfo.IME_ACTION_DONE);

                frameValueSpinner.setVisibility(View.VISIBLE);
                frameValueInput.setVisibility(View.GONE);

                setupAmountSpinner();

            } else {
                frameValueSpinner.setVisibility(View.GONE);
                frameValueInput.setVisibility(View.VISIBLE);

                // An amount is prefilled only into an empty input, and only when it lies within
                // the presenter's minimum and maximum. With a stored title "25.00", minimum 10 and
                // maximum 500, the input shows "$25.00"; a title of "600.00" leaves it empty.
                if (inputValue.getText().toString().equals("")) {

                    GiftCard gift = virtualGiftsPresenter.hasCartItem() ?
                            virtualGiftsPresenter.getCartItem() : new GiftCard();

                    // A null cart item falls back to "0.00", which is prefilled only when the
                    // minimum is zero or lower.
                    String amount = gift == null ? "0.00" : gift.getTitle();

                    if (!TextUtils.isEmpty(amount)) {

                        float min = virtualGiftsPresenter.getMinimumAmount();
                        float max = virtualGiftsPresenter.getMaximumAmount();
                        float value = CurrencyUtils.parseAmount(amount);

                        if (value <= max &&
                                value >= min) {
                            inputValue.setText("$" + amount);
                        }

                    }
                }
            }
        }

        imgEmbossInfo.setOnClickListener(view -> {
            // The country is read at click time, not at bind time. An empty one shows the generic
            // message; otherwise it is decoded from HTML and inserted into the disclaimer text.
            String country = virtualGiftsPresenter.getSettings().country;
            if (TextUtils.isEmpty(country)) {
                SimpleDialog.showTitledMessage(getActivity().getFragmentManager(),
                        getString(R.string.egift_info_title),
                        getString(R.string.egift_recipient_modal));
            } else {
                String modalText = String.format(getString(R.string.egift_recipient_modal_disclaimer), Html.fromHtml(country));
                SimpleDialog.showTitledMessage(getActivity().getFragmentManager(),
                        getString(R.string.egift_info),
                        modalText);
            }
        });

        btnFeeInfo.setOnClickListener(view -> {
            FeeInfoDialog dialog = FeeInfoDialog.newInstance(22);
            DialogUtils.showDialogSafely(getActivity().getFragmentManager(), dialog, TAG);
        });

    }

    private void setContactsEnabled(boolean enabled) {
        // Enabling restores full opacity and launches the contact picker at once; disabling dims
        // the button to a third.
        if (enabled) {
            btnContacts.setAlpha(1f);
            contactsAssistant.pickContact(getActivity(), 55);
        } else {
            btnContacts.setAlpha(0.33f);
        }
    }

    /**
     * Copies non-empty form values into the presenter's cart item, creating one if none exists.
     * The name goes to setBrand, the email to setCurrency, and the amount to setTitle with any
     * dollar sign stripped, so "$25.00" is stored as "25.00". Empty fields leave stored values
     * untouched. The amount is taken only while the free input is visible, because the spinner
     * writes its own choice.
     */
    private void saveRecipient() {

        GiftCard cartItem = virtualGiftsPresenter.hasCartItem() ?
                virtualGiftsPresenter.getCartItem() : new GiftCard();

        String name = getRecipientName();
        if (!TextUtils.isEmpty(name)) {
            cartItem.setBrand(name);
        }

        if (inputEmail != null &&
                inputEmail.getText() != null) {
            String email = inputEmail.getText().toString();
            if (!TextUtils.isEmpty(email)) {
                cartItem.setCurrency(email);
            }
        }

        if (frameValueInput != null &&
                frameValueInput.getVisibility() == View.VISIBLE) {
            String value = inputValue.getText().toString();
            if (!TextUtils.isEmpty(value)) {
                cartItem.setTitle(value.replace("$", ""));
            }
        }

        virtualGiftsPresenter.setCartItem(cartItem);
    }

    /**
     * Fills the spinner with the settings' names and writes each choice into both the cart item
     * and the settings.
     */
    private void setupAmountSpinner() {

        ArrayAdapter<String> spinnerAmountAdapter = new ArrayAdapter<>(
                spinnerAmounts.getContext(), android.R.layout.simple_spinner_item,
                virtualGiftsPresenter.getSettings().names
        );
        spinnerAmountAdapter.setDropDownViewResource(R.layout.spinner_item);
        spinnerAmounts.setAdapter(spinnerAmountAdapter);

        spinnerAmounts.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Selecting position 0 changes nothing.
                if (position != 0) {

                    virtualGiftsPresenter.setAmount(position);

                    final GiftCard item = virtualGiftsPresenter.hasCartItem() ?
                            virtualGiftsPresenter.getCartItem() : new GiftCard();

                    // The shown label becomes the amount, with its dollar sign removed.
                    item.setTitle(spinnerAmountAdapter.getItem(position).replace("$", ""));

                    virtualGiftsPresenter.setCartItem(item);

                    RequestParams settings = virtualGiftsPresenter.getSettings();

                    if (settings != null &&
                            settings.tags != null &&
                            settings.tags.size() > 0) {
                        // tags is offset by one from the spinner entries, so position 3 selects
                        // tags.get(2). GiftAddedEvent is posted only when tags is non-empty.
                        settings.market = settings.tags.get(position - 1);
                        virtualGiftsPresenter.setSettings(settings);
                        busImplementation.post(new GiftAddedEvent());
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // setSelection comes after the listener is attached, so restoring a saved position can run
        // onItemSelected again and rewrite the cart item.
        if (virtualGiftsPresenter.getQuantity() != 0) {
            spinnerAmounts.setSelection(virtualGiftsPresenter.getQuantity());
        }
    }

    public boolean validateAll() {

        // The checks short-circuit left to right, so after the first failure the later fields show
        // no error and write nothing to the cart item.
        return validateRecipientName() && validateEmail() && validateValue();
    }

    /**
     * A name passes when it is non-empty, has no leading space, uses only letters, digits, spaces,
     * dots, commas and hyphens, and splits on whitespace into at least two words. On success the
     * first word goes to setCategory, the rest to setPrice and the whole name to setBrand. For
     * example, "Ann Lee Smith" stores "Ann" and "Lee Smith " (with a trailing space from the join
     * loop), and "Ann Lee" stores "Ann" and "Lee". "Ann " fails, because split drops the trailing
     * empty part and leaves one word.
     */
    private boolean validateRecipientName() {
        boolean isValid = true;

        Context context = inputEmail.getContext();
        // A view without a context fails the check without showing any error.
        if (context != null) {

            // A true result from requireNonEmptyInLayout is treated as a failed, empty field.
            if (FormValidator.requireNonEmptyInLayout(context.getString(R.string.error_empty_input), inputRecipient)) {
                isValid = false;
            } else {

                String recipientVal = getRecipientName();

                if (recipientVal.startsWith(" ")) {
                    tilRecipient.setError(context.getString(R.string.error_white_space));
                    isValid = false;
                } else {

                    if (isValidName(recipientVal)) {
                        if (recipientVal.contains(" ")) {
                            String[] splitForRecipient = recipientVal.split("\\s+");

                            if (splitForRecipient.length < 2) {

                                isValid = false;
                                tilRecipient.setError(context.getString(R.string.error_recipient_unsuccess));

                            } else {

                                final GiftCard item = virtualGiftsPresenter.hasCartItem() ?
                                        virtualGiftsPresenter.getCartItem() : new GiftCard();

                                item.setCategory(splitForRecipient[0]);

                                String lname = "";

                                if (splitForRecipient.length == 2) {
                                    lname = splitForRecipient[1];
                                } else {
                                    for (int i = 1; i < splitForRecipient.length; i++) {
                                        lname += splitForRecipient[i] + " ";
                                    }
                                }

                                item.setPrice(lname);
                                item.setBrand(recipientVal);

                                virtualGiftsPresenter.setCartItem(item);
                            }
                        } else {
                            isValid = false;
                            tilRecipient.setError(context.getString(R.string.error_recipient_unsuccess));
                        }
                    } else {
                        isValid = false;
                        tilRecipient.setError(context.getString(R.string.error_recipient_unsuccess));
                    }

                }
            }
        } else {
            isValid = false;
        }

        return isValid;
    }

    /**
     * The email must be non-empty and pass checkEmail. Only then is it written into the cart item
     * through setCurrency, creating the item if needed.
     */
    private boolean validateEmail() {
        boolean isEmailValid = false;

        Context context = inputEmail.getContext();
        if (!FormValidator.requireNonEmptyInLayout(context.getString(R.string.error_empty_input), inputEmail)) {
            if (FormValidator.checkEmail(context.getString(R.string.error_email_invalid), inputEmail)) {
                isEmailValid = true;
            }
        }

        if (isEmailValid) {

            final GiftCard item = virtualGiftsPresenter.hasCartItem() ?
                    virtualGiftsPresenter.getCartItem() : new GiftCard();

            item.setCurrency(inputEmail.getText().toString());
            virtualGiftsPresenter.setCartItem(item);
        }

        return isEmailValid;
    }

    /**
     * Returns false with no message when settings are missing. With preset options it only checks
     * that the cart item already holds a valid choice. Otherwise the typed amount must be
     * non-empty and within the presenter's range, and on either failure the form scrolls to its
     * bottom.
     */
    private boolean validateValue() {
        boolean isValid = false;

        RequestParams settings = virtualGiftsPresenter.getSettings();

        if (settings != null) {

            Context context = inputValue.getContext();
            if (settings.hasOptions()) {

                if (virtualGiftsPresenter.hasCartItem() &&
                        virtualGiftsPresenter.getCartItem().isValid()) {
                    isValid = true;
                } else {
                    Toast.makeText(context, context.getString(R.string.error_add_value), Toast.LENGTH_SHORT).show();
                }

            } else {

                if (FormValidator.requireNonEmptyInLayout(context.getString(R.string.error_empty_input), inputValue)) {
                    scrollFrame.scrollTo(0, scrollFrame.getBottom());
                } else {

                    float min = virtualGiftsPresenter.getMinimumAmount();
                    float max = virtualGiftsPresenter.getMaximumAmount();

                    // Whole limits lose their trailing ".0" in the messages: 10.0 shows as "10",
                    // while 10.5 stays "10.5".
                    final String minVal = String.valueOf(min).replaceAll("\\.0$", "");
                    final String maxVal = String.valueOf(max).replaceAll("\\.0$", "");

                    boolean inputValid = FormValidator.checkAmountRange(String.format(context.getString(R.string.value_minimum_value), minVal),
                            String.format(context.getString(R.string.value_maximum_value), maxVal),
                            min, max, inputValue);

                    if (inputValid) {

                        GiftCard item = virtualGiftsPresenter.getCartItem();
                        if (item == null) {
                            item = new GiftCard();
                        }

                        String value = inputValue.getText().toString();

                        if (!TextUtils.isEmpty(value)) {
                            // A comma decimal separator is turned into a dot, so "25,50" is stored
                            // as "25.50".
                            item.setTitle(value.replace(",", "."));
                            virtualGiftsPresenter.setCartItem(item);
                        }

                        isValid = true;
                    } else {
                        scrollFrame.scrollTo(0, scrollFrame.getBottom());
                    }
                }
            }
        }

        return isValid;
    }

    private boolean isValidName(String text) {
        boolean isValid = false;

        try {
            // matches requires the whole name to fit the character class. It also accepts an empty
            // string, which the empty check in validateRecipientName rejects first.
            Pattern pattern = Pattern.compile("[A-Za-z0-9 .,-]*");

            isValid = pattern.matcher(text).matches();
        } catch (RuntimeException e) {
        }
        return isValid;
    }

    /**
     * Only name and email are restored here; bindSettings prefills the amount separately.
     */
    private void loadFromPresenter() {

        if (virtualGiftsPresenter.hasCartItem()) {
            final GiftCard item = virtualGiftsPresenter.getCartItem();

            String name = item.getBrand();
            if (!TextUtils.isEmpty(name)) {

                inputRecipient.setText(name);

                int length = name.length();

            }

            String oldEmail = item.getCurrency();
            if (!TextUtils.isEmpty(oldEmail)) {
                inputEmail.setText(oldEmail);
            }
        }
    }

    private String getRecipientName() {

        // Falls back to an empty string so callers can use startsWith, contains and isEmpty
        // without null checks.
        if (inputRecipient == null) {
            return "";
        }
        return inputRecipient.getText() == null ? "" : inputRecipient.getText().toString();
    }

    private void onRecipientFocusChanged(boolean focus) {
        // Only losing focus triggers the check: a loading screen is shown, fetchPage is called
        // with the current name, and both callbacks dismiss the loading screen.
        if (!focus) {

            LoadingFragment.show(getActivity().getFragmentManager());

            virtualGiftsPresenter.fetchPage
                    (new LanguageCheckListener() {
                        @Override
                        public void onResult(ApiError result) {
                            LoadingFragment.dismiss(getActivity().getFragmentManager());
                        }
                        @Override
                        public void onLanguageCheck(Recipient result) {

                            LoadingFragment.dismiss(getActivity().getFragmentManager());

                            // An enabled result starts the purchase and clears the error;
                            // otherwise focus returns to the name field and an error is shown.
                            if (result.enabled) {

                                virtualGiftsPresenter.startPurchase(getActivity());
                                tilRecipient.setError("");

                            } else {
                                inputRecipient.requestFocus();
                                tilRecipient.setError(getString(R.string.error_bad_message_virtual));
                            }
                        }
                    }, getRecipientName());
        }
    }


}
