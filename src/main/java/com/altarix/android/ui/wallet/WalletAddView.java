/*
 * Controls the add-card form. bind attaches the Butter Knife views to a layout, wires the buttons,
 * the expiry picker and the CVN popup, and keeps the callbacks host through a weak reference.
 * Submitting hides the keyboard and runs the validators in turn. Only if all of them pass does it
 * hand the card number, CVN and expiry to the host and clear the fields. bind must run before any
 * other use, since every field and the callbacks reference are set there.
 */
package com.altarix.android.ui.wallet;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altarix.android.config.pro.R;
import com.altarix.android.ui.cardmanager.CVNPopup;
import com.altarix.android.ui.fragments.ExpirationDateDialog;
import com.altarix.android.ui.fragments.SimpleDialog;
import com.altarix.android.ui.wallet.callbacks.WalletViewCallbacks;
import com.altarix.android.utils.DisplayUtils;
import com.altarix.android.utils.FormValidator;
import com.altarix.android.utils.views.input_cc.CreditCardEditText;

import java.lang.ref.WeakReference;
import java.util.Locale;

public class WalletAddView {

    private final static String TAG = WalletAddView.class.getSimpleName();

    @BindView(R.id.txt_wallet_cancel)
    View btnCancel;
    @BindView(R.id.txt_wallet_add)
    View btnOkay;
    @BindView(R.id.input_wallet_add_cvn)
    EditText inputCvn;
    @BindView(R.id.txt_wallet_add_cvv)
    TextView infoCvv;
    @BindView(R.id.txt_wallet_add_title)
    TextView txtTitle;
    @BindView(R.id.frame_input_cvn)
    View frameCvv;

    @BindView(R.id.input_wallet_add_card)
    CreditCardEditText inputPlastic;
    @BindView(R.id.input_lookup_expiration)
    EditText inputExpiry;
    @BindView(R.id.img_wallet_add_disclaimer)
    ImageView imgDisclaimerInfo;

    /**
     * Held weakly so this controller does not by itself keep the host alive.
     */
    private WeakReference<WalletViewCallbacks> callbacks;

    public void bind(@NonNull final View view, @NonNull WalletViewCallbacks callbacksTarget) {
        this.callbacks = new WeakReference<>(callbacksTarget);

        callbacksTarget.getWalletActivity().trackAddCardScreen();

        // Binding must come before setupViews and the listener wiring below, which all read the
        // bound fields.
        ButterKnife.bind(this, view);

        setupViews(view);
        btnCancel.setOnClickListener(v -> onCancel());
        btnOkay.setOnClickListener(v -> submit(view));

        // the callbacks target is the hosting activity
        imgDisclaimerInfo.setOnClickListener(v -> SimpleDialog.showMessageNoLink(((Activity) callbacksTarget).getFragmentManager(), view.getContext().getString(R.string.wallet_card_disclaimer_info)));

        // The picker opens when the field gains focus, not on click, so each time the expiry field
        // gains focus a new dialog is shown.
        inputExpiry.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {

                ExpirationDateDialog.newInstance().setListener(new ExpirationDateDialog.ExpirationDateListener() {
                    @Override
                    public void onExpirationSet(int month, int year) {
                        // Pads single-digit months, so 3 becomes 03 while 11 stays 11.
                        String monthFormatted = month < 10 ? String.format(Locale.US, "0%d", month)
                                : String.valueOf(month);
                        String yearFormatted = String.valueOf(year);
                        // Keeps the last two digits of the year, so 2027 becomes 27 and the field
                        // reads MM/YY, for example 03/27.
                        yearFormatted = yearFormatted.substring(yearFormatted.length() - 2, yearFormatted.length());

                        inputExpiry.setText(String.format("%1$s/%2$s", monthFormatted, yearFormatted));
                    }

                    @Override
                    public void onResult(int result) {
                        // NO-OP
                    }

                    @Override
                    public void onDismissed() {
                        // NO-OP
                    }

                }).show(((Activity) callbacksTarget).getFragmentManager(), TAG);
            }
        });
    }

    private void submit(View view) {

        DisplayUtils.hideKeyboard(callbacks.get().getWalletActivity());

        // The negation means a false from requireNonEmpty counts as a pass, while the later
        // validators pass on true. Evaluation stops at the first failing check. The CVN must be
        // exactly 3 characters, and the expiry must be in slashed form.
        if (!FormValidator.requireNonEmpty(view.getContext().getString(R.string.error_empty_input), new TextView[]{inputPlastic, inputCvn})
                && FormValidator.validateLuhn(view.getContext().getString(R.string.error_invalid_cc), inputPlastic)
                && FormValidator.requireExactLength(view.getContext().getString(R.string.error_invalid_cvn), 3, inputCvn)
                && FormValidator.checkExpiryDateSlashed(view.getContext().getString(R.string.error_invalid_expiration_date), inputExpiry)) {

            // The card number comes from getCreditCardNumber rather than the raw text, while the
            // CVN and expiry are sent as typed.
            callbacks.get().onCardEntered(inputPlastic.getCreditCardNumber(), inputCvn.getText().toString(), inputExpiry.getText().toString());

            // Fields are cleared only after a successful hand-off to the host.
            inputPlastic.setText("");
            inputCvn.setText("");
            inputExpiry.setText("");
        }
    }

    private void setupViews(View view) {
        txtTitle.setText(view.getContext().getString(R.string.wallet_add_title));
        infoCvv.setText(view.getContext().getString(R.string.wallet_add_cvv));

        frameCvv.setVisibility(View.VISIBLE);

        // Casts the layout's context to Activity, so the layout must be inflated with an Activity
        // context.
        infoCvv.setOnClickListener(v -> CVNPopup
                .newInstance().show(((Activity) view.getContext()).getFragmentManager(), TAG));

        inputCvn.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (EditorInfo.IME_ACTION_DONE == actionId) {
                // inputPlastic serves only as the View whose context submit uses; submit reads all
                // three inputs regardless.
                submit(inputPlastic);
                handled = true;
            }
            return handled;
        });
    }

    private void onCancel() {
        // Cancel only asks the host to hide progress; the inputs keep what was typed.
        callbacks.get().hideProgress();
    }
}
