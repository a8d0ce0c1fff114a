/*
 * Edits the personal message of a virtual gift and keeps it in the presenter between visits. Each
 * start registers on the event bus, restores the stored message into the input, then attaches a
 * watcher that posts every change as a MessageEvent. Each stop unregisters, saves the text into
 * the cart item when one exists and removes the watcher. An ErrorEvent that arrives with a valid
 * message triggers a server check of the text, which either saves it and starts checkout or shows
 * an error on the input. An info icon shows a dialog whose text depends on the configured country.
 */
package com.altarix.android.ui.virtual.tabs;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altarix.android.config.pro.R;
import com.altarix.android.network.subscribers.shopping.LanguageCheckListener;
import com.altarix.android.network.bus.EventSink;
import com.altarix.android.network.bus.request.GiftCard;
import com.altarix.android.network.entities.RequestParams;
import com.altarix.android.network.responses.ApiError;
import com.altarix.android.ui.activities.BaseActivity;
import com.altarix.android.ui.cac.model.Recipient;
import com.altarix.android.ui.fragments.BaseV4Fragment;
import com.altarix.android.ui.fragments.LoadingFragment;
import com.altarix.android.ui.fragments.SimpleDialog;
import com.altarix.android.ui.virtual.VirtualGiftsPresenter;
import com.altarix.android.ui.virtual.events.VirtualGiftEvent;
import com.altarix.android.ui.virtual.events.eventtypes.ErrorEvent;
import com.altarix.android.ui.virtual.events.eventtypes.MessageEvent;
import com.altarix.android.utils.DisplayUtils;
import com.altarix.android.utils.FormValidator;

import javax.inject.Inject;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link MessageFragment#newInstance()} factory method to
 * create an instance of this fragment.
 */
public class MessageFragment extends BaseV4Fragment {
    /**
     * Uses the fully qualified class name, unlike the simple names used by the other tab
     * fragments.
     */
    public static final String fragmentTag = MessageFragment.class.getName();

    @BindView(R.id.float_egift_message)
    TextInputLayout tilMessage;
    @BindView(R.id.input_egift_message)
    TextInputEditText inputMessage;
    @BindView(R.id.img_egift_message)
    View imgEGiftMsg;

    @Inject
    VirtualGiftsPresenter virtualGiftsPresenter;
    @Inject
    EventSink busImplementation;

    private boolean needsInjection = true;

    /**
     * Kept so that onStop can detach the same watcher that onStart added; a new watcher is created
     * on every start.
     */
    private TextWatcher messageWatcher;

    public static MessageFragment newInstance() {
        return new MessageFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Limits injection to one run per instance; the host must be a BaseActivity.
        if (needsInjection) {
            needsInjection = false;
            ((BaseActivity)getActivity()).getInjectionComponent().inject(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_egift_message, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Checks to see if current message is valid.
     */
    public boolean hasValidMessage() {
        // Valid only when the input is bound and the validator call, given the empty-message error
        // text, returns false.
        return inputMessage != null && !FormValidator.requireNonEmptyInLayout(getString(R.string.error_empty_message), new TextView[]{inputMessage});
    }

    @Override
    public void onStart() {
        super.onStart();
        busImplementation.register(this);
        // The Done key hides the keyboard and consumes the action; other actions fall through to
        // default handling.
        inputMessage.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (EditorInfo.IME_ACTION_DONE == actionId) {
                DisplayUtils.hideKeyboard(getActivity());
                handled = true;
            }
            return handled;
        });
        // The draft is restored before the watcher is attached, so setting the restored text posts
        // no MessageEvent.
        restoreDraft();
        messageWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
               // Any error shown on the layout clears as soon as the text is edited.
               if (tilMessage.getError() != null) {
                   tilMessage.setError(null);
               }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit publishes the full current text, not just the changed part.
                busImplementation.post(new MessageEvent(s));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        inputMessage.addTextChangedListener(messageWatcher);

        imgEGiftMsg.setOnClickListener(v -> {
            RequestParams requestParams = virtualGiftsPresenter.getSettings();
            // Nothing is shown if the presenter has no settings. An empty country gives the
            // generic modal; otherwise the country, with HTML markup stripped through
            // Html.fromHtml, is formatted into the disclaimer.
            if (requestParams != null) {
                String content = requestParams.country;
                if (TextUtils.isEmpty(content)) {
                    SimpleDialog.showTitledMessage(getActivity().getFragmentManager(), getString(R.string.egift_info_title), getString(R.string.egift_message_modal));
                } else {
                    String disclaimer = String.format(getString(R.string.egift_message_modal_disclaimer), Html.fromHtml(content).toString());
                    SimpleDialog.showTitledMessage(getActivity().getFragmentManager(), getString(R.string.egift_info_title), disclaimer);
                }
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        busImplementation.unregister(this);
        // Saves only when a cart item exists. The watcher is still attached at this point, so
        // clearing the field in saveDraft also posts a MessageEvent with empty text.
        if (virtualGiftsPresenter.hasCartItem() && inputMessage != null) {
            saveDraft();
        }
        if (inputMessage != null && messageWatcher != null) {
            inputMessage.removeTextChangedListener(messageWatcher);
        }
    }

    private void saveDraft() {
        GiftCard giftCard;
        // A new GiftCard is used when the cart is empty. Only the language-check path can reach
        // that case, since onStop saves only when a cart item exists.
        if (virtualGiftsPresenter.hasCartItem()) {
            giftCard = virtualGiftsPresenter.getCartItem();
        } else {
            giftCard = new GiftCard();
        }
        String message = getMessageText();
        // An empty message leaves the cart untouched. Otherwise the field is cleared and the text
        // is stored as the card's subtitle before the card is written back.
        if (!TextUtils.isEmpty(message)) {
            inputMessage.setText("");
            inputMessage.clearComposingText();
            giftCard.setSubtitle(message);

            virtualGiftsPresenter.setCartItem(giftCard);
        }
    }

    @NonNull
    private String getMessageText() {
        // Returns an empty string rather than null when the input is not bound.
        return inputMessage == null ? "" : inputMessage.getText().toString();
    }

    @com.squareup.otto.Subscribe
    public void onBusEvent(VirtualGiftEvent virtualGiftEvent) {
        // Otto delivers any VirtualGiftEvent while the fragment is registered, between onStart and
        // onStop. Only an ErrorEvent that comes with a valid message goes on.
        if (virtualGiftEvent instanceof ErrorEvent && hasValidMessage()) {
            // The loading dialog shown here is dismissed in both result callbacks.
            LoadingFragment.show(getActivity().getFragmentManager());
            virtualGiftsPresenter.fetchPage(new LanguageCheckListener() {//check message for accepted chars
                @Override
                public void onResult(ApiError error) {
                    LoadingFragment.dismiss(getActivity().getFragmentManager());
                }
                @Override
                public void onLanguageCheck(Recipient recipient) {
                    LoadingFragment.dismiss(getActivity().getFragmentManager());
                    // An enabled recipient saves the message and starts checkout; otherwise the
                    // message is rejected with an error on the input layout.
                    if (recipient.enabled) {
                        saveDraft();
                        virtualGiftsPresenter.checkout(getActivity());
                    } else {
                        tilMessage.setError(getString(R.string.error_bad_message_virtual));
                    }
                }
            }, getMessageText());
        }
    }

    private void restoreDraft() {
        // Clears the field when the presenter holds no message, so text from an earlier view does
        // not remain.
        if (virtualGiftsPresenter.hasMessage()) {
            inputMessage.setText(virtualGiftsPresenter.getMessage());
        } else {
            inputMessage.setText("");
        }
    }
}
