/*
 * Runs the email sign-up form, which also asks for a wallet PIN when a gift redemption is pending.
 * After injection on the first attach and view binding, the screen shows or hides the PIN fields
 * based on eGiftRedemptionManager.hasPendingRedemption. It puts the keyboard submit action on
 * whichever field is last on screen. Submission checks every field in a fixed order, then stores
 * the stay-logged-in choice in preferences and on LoginActivity along with the password. It then
 * serializes a CardDetails with Gson and passes that JSON to AccountApi.createAccount; the result
 * of that request is not handled here.
 */
package com.altarix.android.ui.login;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.altarix.android.config.pro.R;
import com.altarix.android.memory.PreferenceStore;
import com.altarix.android.network.account.AccountApi;
import com.altarix.android.network.bus.request.CardDetails;
import com.altarix.android.ui.activities.BaseActivity;
import com.altarix.android.ui.fragments.BaseFragment;
import com.altarix.android.ui.fragments.LoadingFragment;
import com.altarix.android.ui.linking.EGiftRedemptionManager;
import com.altarix.android.ui.wallet.WalletPinState;
import com.altarix.android.utils.DisplayUtils;
import com.altarix.android.utils.FormValidator;
import com.google.gson.Gson;

import java.util.List;

import javax.inject.Inject;

public class SignupFragment extends BaseFragment {

    public static final String TAG = SignupFragment.class.getSimpleName();

    @Inject PreferenceStore memoryOperator;
    @Inject AccountApi userAccountService;
    @Inject EGiftRedemptionManager eGiftRedemptionManager;
    @Inject WalletPinState walletSessionManager;
    /**
     * Used only to turn the CardDetails request into the JSON string that createAccount receives.
     */
    @Inject Gson gson;

    @BindView(R.id.input_signup_first) EditText inputFirst;
    @BindView(R.id.input_signup_last) EditText inputLast;
    @BindView(R.id.input_signup_email) EditText inputEmail;
    @BindView(R.id.input_signup_password) EditText inputPassword;
    @BindView(R.id.input_signup_confirm) EditText inputConfirm;
    @BindView(R.id.input_signup_zip) EditText inputZip;
    @BindView(R.id.txt_signup_toggle) TextView txtLogin;
    @BindView(R.id.btn_signup_signup) TextView btnSignUp;
    @BindView(R.id.switch_signup_remember) SwitchCompat switchStayLoggedIn;

    @BindView(R.id.input_wallet_pin) EditText inputWalletPin;
    @BindView(R.id.input_wallet_pin_confirm) EditText inputWalletPinConfirm;
    @BindView(R.id.frame_input_pin) View frameWalletPin;
    @BindView(R.id.frame_input_pin_confirm) View frameWalletPinConfirm;

    /**
     * Only these six layouts get error display enabled in onViewCreated; the two wallet PIN frames
     * are not in this list.
     */
    @BindViews({ R.id.frame_input_first, R.id.frame_input_last, R.id.frame_input_email,
            R.id.frame_input_password, R.id.frame_input_confirm, R.id.frame_signup_zip})
    List<TextInputLayout> inputFrames;

    /**
     * True until the first attach clears it, which limits injection to once per instance.
     */
    private boolean injected = true;

    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (injected) {
            injected = false;
            ((BaseActivity) getActivity()).getInjectionComponent().inject(this);
        }
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_signup, container, false);
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // PIN visibility follows the redemption flag as read when the view is created. A later
        // change to the flag does not update the frames here.
        if (eGiftRedemptionManager.hasPendingRedemption) {
            frameWalletPin.setVisibility(View.VISIBLE);
            frameWalletPinConfirm.setVisibility(View.VISIBLE);
        } else {
            frameWalletPin.setVisibility(View.GONE);
            frameWalletPinConfirm.setVisibility(View.GONE);
        }

            /* Show error TextInputLayouts */
        for (TextInputLayout input : inputFrames) {
            input.setErrorEnabled(true);
        }

            /* Focus on first input */
        inputFirst.requestFocus();

            /* Handle toggle to login fragment */
        txtLogin.setOnClickListener(v -> ((LoginActivity) getActivity()).showSignIn());

            /* Handle form submission */
        btnSignUp.setOnClickListener(v -> submitForm());
        // The keyboard submit listener goes on the last visible field: the PIN confirmation when
        // the PIN frames are shown, the zip field otherwise. The field not chosen gets no action
        // listener from this class.
        if (eGiftRedemptionManager.hasPendingRedemption) {
            inputWalletPinConfirm.setOnEditorActionListener(createEditorActionListener());
        } else {
            inputZip.setOnEditorActionListener(createEditorActionListener());
        }
    }

    @NonNull private TextView.OnEditorActionListener createEditorActionListener() {
        return (v, actionId, event) -> {
            // Next and go submit as well as done, so whichever action the keyboard offers on this
            // last field sends the form.
            if (EditorInfo.IME_ACTION_DONE == actionId
                    || EditorInfo.IME_ACTION_NEXT == actionId
                    || EditorInfo.IME_ACTION_GO == actionId ) {
                submitForm();
                return true;
            }
            return false;
        };
    }

    private void submitForm() {
        DisplayUtils.hideKeyboard(getActivity());

        // The && chain stops at the first false check. Because validateWalletPin comes last and
        // writes pendingWalletPin, the PIN is stored only after every other field has passed.
        if (hasNoEmptyFields() && isEmailValid() && isPasswordValid() && isZipValid()
                && passwordsMatch() && validateWalletPin()) {

            /* Save remember me status */
            memoryOperator.putBoolean("STAY_LOGGED_IN", switchStayLoggedIn.isChecked());

            /* Start network process */
            LoadingFragment.show(getFragmentManager());
            ((LoginActivity) getActivity()).rememberMe = switchStayLoggedIn.isChecked();
            ((LoginActivity) getActivity()).pendingPassword = inputPassword.getText().toString();
            // The fourth CardDetails argument is read back from LoginActivity.pendingPassword, which
            // is assigned on the line above. Those two lines must stay in this order.
            String body = gson.toJson(new CardDetails(inputFirst.getText().toString(), inputLast.getText().toString(),
                    inputEmail.getText().toString(), ((LoginActivity) getActivity()).pendingPassword,
                    inputZip.getText().toString()));
            // The body is the JSON of a CardDetails built from first name, last name, email, the
            // password held on LoginActivity, and zip. Neither the confirmation nor the PIN is
            // part of it. The stay-logged-in choice has already been written to preferences and to
            // LoginActivity.rememberMe before this call.
            userAccountService.createAccount(body);
        }
    }

    /**
     * With no pending redemption this returns true without checking anything. With one pending, a
     * valid entry is stored in eGiftRedemptionManager.pendingWalletPin.
     */
    private boolean validateWalletPin() {
        // The flag is read again at submit time, so it may differ from the value that decided PIN
        // visibility in onViewCreated.
        if (eGiftRedemptionManager.hasPendingRedemption) {
            if (isWalletPinValid()) {
                eGiftRedemptionManager.pendingWalletPin = inputWalletPin.getText().toString();
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * The match check runs first, so a mismatch is reported before any length problem.
     * requireExactLength, given 4, then measures only the first PIN field.
     */
    private boolean isWalletPinValid() {
        return FormValidator.requireSameText(getString(R.string.error_pin_match), inputWalletPin, inputWalletPinConfirm)
                && FormValidator.requireExactLength(getString(R.string.error_invalid_pin), 4, inputWalletPin);
    }

    /**
     * Five fields must be filled. The password confirmation is not in this list; it is covered
     * only by passwordsMatch.
     */
    private boolean hasNoEmptyFields() {
        return !FormValidator.requireNonEmptyInLayout(getString(R.string.error_empty_input),
                inputFirst, inputLast, inputEmail, inputPassword, inputZip);
    }

    private boolean isEmailValid() {
        return FormValidator.checkEmail(getString(R.string.error_email_invalid), inputEmail);
    }

    /**
     * The zip runs through checkMinLength5 with its own message. It is evaluated after the
     * password checks, so a failing password means the zip is never checked.
     */
    private boolean isZipValid() {
        return FormValidator.checkMinLength5(getString(R.string.error_zip_code_length), inputZip);
    }

    private boolean isPasswordValid() {
        return FormValidator.checkMinLength8(getString(R.string.error_password_invalid), inputPassword)
                && FormValidator.checkHasUppercase(getString(R.string.error_password_uppercase), inputPassword)
                && FormValidator.checkHasSymbolOrDigit(getString(R.string.error_password_special), inputPassword);
    }

    /**
     * Unlike the other checks, this one is given no message string from this class.
     */
    private boolean passwordsMatch() {
        return FormValidator.checkPasswordsMatch(inputPassword, inputConfirm);
    }
}
