/*
 * Asks for a PIN in a dark-themed dialog and posts it, with an optional card id, on the event bus
 * once it passes a four-character length check. onAttach injects the bus from the hosting
 * activity's component, and onCreateDialog binds the input field and wires the buttons. submitPin
 * is reached from either the keyboard's done action or the OK button. A card id given to
 * newInstanceForCard travels in the arguments under the "cid" key and returns on the event;
 * without one the event carries an empty wrapped string.
 */
package com.altarix.android.ui.wallet.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altarix.android.config.pro.R;
import com.altarix.android.network.bus.EventSink;
import com.altarix.android.network.bus.request.WrappedString;
import com.altarix.android.network.responses.StatusResponse;
import com.altarix.android.ui.activities.BaseActivity;
import com.altarix.android.utils.FormValidator;

import javax.inject.Inject;

public class PinPopup extends DialogFragment {
    @Inject
    EventSink bus;

    @BindView(R.id.input_pin_popup)
    EditText inputPin;

    /**
     * Kept on the instance so injection happens only on the first attach, even if onAttach runs
     * again.
     */
    private boolean mNeedsInjection = true;

    public PinPopup() {
    }

    /**
     * Create new instance & return
     *
     * @return new instance of this dialog
     */
    public static PinPopup newInstance() {

        PinPopup frag = new PinPopup();

        return frag;
    }

    /**
     * @param cardId card id
     * @return The new dialog fragment
     */
    public static PinPopup newInstanceForCard(@NonNull String cardId) {
        Bundle bundle = new Bundle();
        // This key must match the one submitPin reads back when building the event.
        bundle.putString("cid", cardId);
        PinPopup frag = new PinPopup();
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public void onAttach(Activity activity) {

        super.onAttach(activity);

        // The host must be a BaseActivity or the cast throws ClassCastException. The flag is
        // cleared before inject is called, so a failed injection is not retried on a later attach.
        if (mNeedsInjection) {
            mNeedsInjection = false;
            ((BaseActivity)getActivity()).getInjectionComponent().inject(this);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // init dialog builder
        AlertDialog.Builder builder =
                new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_DARK);

        // inflate custom layout for dialog
        View dialoglayout =
                LayoutInflater.from(getActivity()).inflate(R.layout.dialog_pin, new LinearLayout(getActivity()), false);
        // Binding has to come before the listeners below, because they use inputPin.
        ButterKnife.bind(this, dialoglayout);

        // keyboard "done" action submits the pin
        inputPin.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            // Only the done action submits. Returning false for any other action leaves it
            // unconsumed, so the keyboard handles it as usual.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitPin();
                handled = true;
            }
            return handled;
        });

        inputPin.requestFocus();

        dialoglayout.findViewById(R.id.txt_dialog_ok).setOnClickListener(v -> submitPin());
        // Cancel closes the dialog without posting anything.
        dialoglayout.findViewById(R.id.txt_dialog_cancel).setOnClickListener(v -> dismissAllowingStateLoss());

        return builder.setView(dialoglayout).create();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Validates the entered pin and posts it
     */
    private void submitPin() {

        // Nothing is posted and the dialog stays open unless the text has exactly 4 characters.
        // For example "123" is held back, while "1234" is posted.
        if (FormValidator.requireExactLength(getString(R.string.error_invalid_pin), 4, inputPin)) {
            // A missing arguments bundle and a missing or empty "cid" all take the else branch.
            // Listeners therefore always receive a non-null cardRef.
            if (getArguments() != null && !TextUtils.isEmpty(getArguments().getString("cid"))) {
                bus.post(new PinSubmitEvent(new WrappedString(getArguments().getString("cid")), inputPin.getText().toString()));
            } else {
                bus.post(new PinSubmitEvent(new WrappedString(""), inputPin.getText().toString()));
            }

            // Allowing state loss lets the dialog close without an exception even after the
            // activity has saved its state.
            dismissAllowingStateLoss();
        }
    }


    /**
     * Passes the entered pin out
     */
    public class PinSubmitEvent extends StatusResponse {

        /**
         * The text exactly as typed; it has only been length-checked, not trimmed.
         */
        private String pin;

        private WrappedString cardRef;

        /**
         * As an inner class, each event keeps a reference to the PinPopup that created it.
         */
        public PinSubmitEvent(WrappedString cardRef, String pin) {
            this.pin = pin;
            this.cardRef = cardRef;
        }

        public WrappedString getCardRef() {
            return cardRef;
        }

        public String getPin() {
            return pin;
        }
    }
}
