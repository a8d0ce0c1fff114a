/*
 * Fragment for the recipient-and-message tab of the card-creation flow. It fills two text fields
 * from the shared CacModel, mirrors each edit onto the Otto bus as a RecipientEvent or
 * MessageEvent, and submits the pair for a remote language check. Standard messages come from
 * ShoppingApi.getStandardMessages and are cached in localModel.networks behind a default first
 * entry. Replies (ApiError, TagList or Recipient) arrive through the bus subscription, which is
 * registered only between onResume and onPause. The Recipient reply dismisses the loader shown by
 * submit and, when enabled, stores the fields and advances the navigator.
 */
package com.altarix.android.ui.cac.views.tabs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;
import com.altarix.android.config.pro.R;
import com.altarix.android.network.account.ShoppingApi;
import com.altarix.android.network.bus.EventSink;
import com.altarix.android.network.bus.request.TagList;
import com.altarix.android.network.responses.ApiError;
import com.altarix.android.network.responses.BaseResult;
import com.altarix.android.ui.activities.BaseActivity;
import com.altarix.android.ui.cac.model.CacModel;
import com.altarix.android.ui.cac.model.Recipient;
import com.altarix.android.ui.cac.navigation.CreateACardNavigator;
import com.altarix.android.ui.cac.navigation.event.MessageEvent;
import com.altarix.android.ui.cac.navigation.event.RecipientEvent;
import com.altarix.android.ui.cart.ShoppingCart;
import com.altarix.android.ui.fragments.BaseV4Fragment;
import com.altarix.android.ui.fragments.LoadingFragment;
import com.altarix.android.ui.fragments.SimpleDialog;
import com.altarix.android.utils.DisplayUtils;
import com.altarix.android.utils.FormValidator;
import com.google.gson.Gson;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class Embossment extends BaseV4Fragment implements TabListener {
    @Inject EventSink bus;
    @Inject Gson gson;
    @Inject ShoppingCart shoppingCart;
    @Inject ShoppingApi createACardNetworkService;
    @Inject CreateACardNavigator createACardNavigator;
    @Inject CacModel localModel;
    @BindView(R.id.spinner_standard_messages) Spinner spinnerMessages;
    @BindView(R.id.frame_standard_messages) View messagesFrame;
    @BindView(R.id.frame_standard_messages_loader) View messagesLoader;
    @BindView(R.id.input_recipient_card) TextInputEditText inputRecipient;
    @BindView(R.id.input_message_card) TextInputEditText inputMessage;
    @BindView(R.id.input_wrapper_recipient) TextInputLayout tilRecipient;
    @BindView(R.id.input_wrapper_message) TextInputLayout tilMessage;
    @BindView(R.id.img_info_emboss) View viewEmbossInfo;
    private TextWatcher recipientWatcher;
    private TextWatcher messageWatcher;
    /**
     * Created fresh in populateFields; postRecipient and postMessage then mutate and repost these
     * same instances on every change.
     */
    private RecipientEvent recipientChange;
    private MessageEvent messageChange;
    /**
     * Stops duplicate getStandardMessages calls while one is pending; either outcome in
     * onMessagesLoaded clears it.
     */
    boolean messagesRequested;

    public static Embossment newInstance() {
        return new Embossment();
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onHide() {
        // Content is loaded here, since onShow is empty; the removed dialog id 999 is the one
        // AddPhoto.showPhotoDialog shows.
        final Activity activity = getActivity();
        if (activity != null) {
            activity.removeDialog(999);
        }
        loadMessages();
        // The cart item wins when it already has a recipient name, with a null emboss message
        // turned into ""; otherwise the stored emboss Recipient is used, and populateFields
        // tolerates it being null.
        if (localModel.cartItem != null && !TextUtils.isEmpty(localModel.cartItem.getRecipientName())) {
            populateFields(new Recipient(localModel.cartItem.getRecipientName(), TextUtils.isEmpty(localModel.cartItem.gift.embossMessage) ? "" : localModel.cartItem.gift.embossMessage));
        } else {
            populateFields(localModel.emboss);
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onClear() {

    }

    @Override
    public void onReset() {

    }

    @Override
    public void onAttach(final Context context) {
        // Injecting in onAttach sets the bus, model and navigator before onCreateView, onResume
        // and onHide use them.
        super.onAttach(context);
        ((BaseActivity) getActivity()).getInjectionComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View frag = inflater.inflate(R.layout.fragment_cac_recipient, container, false);
        ButterKnife.bind(this, frag);
        return frag;
    }

    @Override
    public void onResume() {
        super.onResume();
        bus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        bus.unregister(this);
        // Watchers leave with the bus registration and come back only through populateFields, that
        // is on the next onHide.
        detachWatchers();
    }

    // Handles results posted on the bus
    @Subscribe
    public void event(final BaseResult result) {
        // The instanceof checks are independent branches; any ApiError is routed to
        // onMessagesLoaded(null), which only hides the message loader.
        if (result != null) {
            if (result instanceof ApiError) {
                onMessagesLoaded(null);
            }
            if (result instanceof TagList) {
                onMessagesLoaded((TagList) result);
            }
            if (result instanceof Recipient) {
                onRecipientResult((Recipient) result);
            }
        }
    }

    /**
     * Acts only while the navigator is on page 2. An enabled reply stores a Recipient rebuilt from
     * the current fields, not the reply, with enabled set, then advances; an empty recipient field
     * yields null and an error instead. A reply that is not enabled reposts the stored name and
     * message and shows the language-check message.
     */
    private void onRecipientResult(@NonNull final Recipient recipient) {
        LoadingFragment.dismiss(getActivity().getFragmentManager());
        if (createACardNavigator.getCurrentPage() == 2) {
            if (recipient.enabled) {
                final Recipient copyRecipient = buildRecipient();
                if (copyRecipient != null) {
                    localModel.emboss = copyRecipient;
                    localModel.emboss.enabled = true;
                    createACardNavigator.advance(getActivity());
                } else {
                    tilRecipient.setError(getString(R.string.error_recipient_unsuccess));
                }
            } else {
                if (localModel.emboss != null) {
                    postRecipient(localModel.emboss.firstName);
                    postMessage(localModel.emboss.lastName);
                }
                SimpleDialog.showMessage(getActivity().getFragmentManager(), getString(R.string.error_language_check_body));
            }
        }
    }

    /**
     * Recipient.firstName carries the recipient name and lastName the message. An empty name is
     * skipped, but an empty non-null message is still set and posted, so the bus always learns the
     * initial message.
     */
    private void populateFields(final Recipient recipient) {
        recipientChange = new RecipientEvent();
        messageChange = new MessageEvent();
        if (recipient != null) {
            if (!TextUtils.isEmpty(recipient.firstName)) {
                setRecipient(recipient.firstName);
                postRecipient(recipient.firstName);
            }
            if (recipient.lastName != null) {
                setMessage(recipient.lastName);
                postMessage(recipient.lastName);
            }
        }
        setupListeners();
    }

    private void setRecipient(@NonNull final String recipient) {
        inputRecipient.setText(recipient);
    }

    private void setMessage(@NonNull final String message) {
        inputMessage.setText(message);
    }

    private void setupListeners() {
        viewEmbossInfo.setOnClickListener(v -> SimpleDialog.showTitledMessage(getActivity().getFragmentManager(), getString(R.string.emboss_info_title), getString(R.string.emboss_info_body)));
        // Watchers are attached 234 ms later through the recipient view's handler, after the
        // setText calls just made in populateFields.
        inputRecipient.postDelayed(this::attachWatchers, 234);
    }

    private void onMessagesLoaded(@Nullable final TagList result) {
        // Both outcomes clear messagesRequested so a later loadMessages can request again; on
        // failure localModel.networks stays null and the frame is not shown.
        if (result != null) {
            messagesRequested = false;
            localModel.networks = withDefaultMessage(result.tags);
            setStandardMessages(localModel.networks);
        } else {
            messagesRequested = false;
            messagesLoader.setVisibility(View.GONE);
        }
    }

    private void loadMessages() {
        // A cached list is shown directly; otherwise at most one request is started, and the list
        // is shown when its TagList event arrives.
        if (localModel.networks == null) {
            if (!messagesRequested) {
                messagesRequested = true;
                createACardNetworkService.getStandardMessages();
            }
        } else {
            setStandardMessages(localModel.networks);
        }
    }

    /**
     * Prepends the local default entry: tags {A, B} give a length-3 array {default, A, B}, copying
     * 3 - 1 = 2 items from index 1.
     */
    private String[] withDefaultMessage(@NonNull final String[] incomingMessages) {
        final String[] standardMessages = new String[incomingMessages.length + 1];
        standardMessages[0] = getString(R.string.cac_message_ours);
        System.arraycopy(incomingMessages, 0, standardMessages, 1, standardMessages.length - 1);
        return standardMessages;
    }

    public void submit() {
        // The null checks cover calls while the views are not bound; validation must pass before
        // the JSON of buildRecipient is sent.
        if (inputRecipient != null && inputMessage != null && validateInput()) {
            createACardNetworkService.checkLanguage(gson.toJson(buildRecipient()));
            DisplayUtils.hideKeyboard(getActivity());
            LoadingFragment.show(getActivity().getFragmentManager());
        }
    }

    @Nullable
    private Recipient buildRecipient() {
        // Null signals an empty recipient field; the message may be empty and is taken raw,
        // without getMessageText.
        return TextUtils.isEmpty(inputRecipient.getText().toString()) ? null : new Recipient(inputRecipient.getText().toString(), inputMessage.getText().toString());
    }

    private boolean validateInput() {
        // Continues only when requireNonEmptyInLayout returns false for the recipient field; &&
        // then skips the message check if the recipient fails.
        if (!FormValidator.requireNonEmptyInLayout(getString(R.string.error_empty_input), new TextView[]{inputRecipient})) {
            return validateRecipient() && validateMessage(getMessageText());
        }
        return false;
    }

    /**
     * "Ann Lee" passes; " Ann" fails on the leading space; "Ann" fails having no space; "Ann "
     * contains a space but split drops the trailing empty string, leaving one name, so it fails
     * too. An empty field returns false without setting an error.
     */
    private boolean validateRecipient() {
        final String recipient = inputRecipient.getText().toString();
        boolean valid = false;
        if (!TextUtils.isEmpty(recipient)) {
            if (recipient.startsWith(" ")) {
                tilRecipient.setError(getString(R.string.error_emboss_space));
            } else if (isValidText(recipient)) {
                if (recipient.contains(" ")) {
                    final String[] names = recipient.split("\\s+");
                    if (names.length >= 2) {
                        valid = true;
                    } else {
                        tilRecipient.setError(getString(R.string.error_recipient_unsuccess));
                    }
                } else {
                    tilRecipient.setError(getString(R.string.error_recipient_unsuccess));
                }
            } else {
                tilRecipient.setError(getString(R.string.error_recipient_unsuccess));
            }
        }
        return valid;
    }

    private boolean isValidText(final String text) {
        try {
            // Allows letters, digits, space, period, comma, apostrophe and hyphen; the * makes an
            // empty string match, and any RuntimeException counts as invalid.
            final Pattern pattern = Pattern.compile("[A-Za-z0-9 .,'-]*");
            final Matcher matcher = pattern.matcher(text);
            return matcher.matches();
        } catch (RuntimeException e) {
            return false;
        }
    }

    private boolean validateMessage(final String message) {
        // An empty message is valid; otherwise it must use the same character set as the
        // recipient.
        if (!TextUtils.isEmpty(message) && !isValidText(message)) {
            tilMessage.setError(getString(R.string.error_message_unsuccess));
            return false;
        }
        return true;
    }

    private String getMessageText() {
        String message = inputMessage.getText().toString();
        // Text equal to either placeholder string counts as no message.
        if (message.equals(getString(R.string.message_placeholder))) {
            message = "";
        }
        if (message.equals(getString(R.string.message))) {
            message = "";
        }
        return message;
    }

    /**
     * Each edit in either field first clears the enabled flag of a stored emboss on page 2, then
     * posts the new text on the bus.
     */
    private void attachWatchers() {
        recipientWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                clearRecipientFlag();
                postRecipient(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        messageWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                clearRecipientFlag();
                postMessage(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        if (inputRecipient != null) {
            inputRecipient.addTextChangedListener(recipientWatcher);
        }
        if (inputMessage != null) {
            inputMessage.addTextChangedListener(messageWatcher);
        }
    }

    private void clearRecipientFlag() {
        if (localModel.emboss != null && localModel.emboss.enabled && createACardNavigator.getCurrentPage() == 2) {
            localModel.emboss.enabled = false;
        }
    }

    private void postRecipient(final CharSequence text) {
        recipientChange.recipient = text.toString();
        bus.post(recipientChange);
    }

    private void postMessage(final CharSequence text) {
        messageChange.message = text.toString();
        bus.post(messageChange);
    }

    private void detachWatchers() {
        // Removes the same instances that were added, then drops them; attachWatchers builds new
        // ones.
        if (inputRecipient != null) {
            inputRecipient.removeTextChangedListener(recipientWatcher);
        }
        if (inputMessage != null) {
            inputMessage.removeTextChangedListener(messageWatcher);
        }
        if (recipientWatcher != null) {
            recipientWatcher = null;

        }
        if (messageWatcher != null) {
            messageWatcher = null;
        }
    }


    private void setStandardMessages(@NonNull final String[] messages) {
        // Does nothing while the spinner is unbound; otherwise it swaps the loader for the frame.
        if (spinnerMessages != null) {
            messagesLoader.setVisibility(View.GONE);
            messagesFrame.setVisibility(View.VISIBLE);
            final ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(spinnerMessages.getContext(), android.R.layout.simple_spinner_item, messages);
            spinnerAdapter.setDropDownViewResource(R.layout.spinner_item);
            spinnerMessages.setAdapter(spinnerAdapter);
            spinnerMessages.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(final AdapterView<?> adapterView, final View view, final int position, final long l) {
                    // Position 0, the default entry, leaves the message field as is; any other
                    // choice overwrites it, and an attached watcher then also posts a
                    // MessageEvent.
                    if (position != 0) {
                        inputMessage.setText(messages[position]);
                    }
                }

                @Override
                public void onNothingSelected(final AdapterView<?> adapterView) {

                }
            });
        }
    }
}
