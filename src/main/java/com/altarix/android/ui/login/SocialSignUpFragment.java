/*
 * Completes sign-up for a member who arrived from a social login, either Google or another kind.
 * Dependencies are injected on the first attach, and views are bound as soon as the layout is
 * inflated. The form is filled in only when a MemberListener event arrives on the bus, which this
 * fragment listens to only between onResume and onPause. That event shows or hides the wallet PIN
 * fields, prefills or hides inputs, and installs the submit listeners. Submission reads the member
 * data again from MemberStore, checks the fields according to the login type, and sends a body
 * built by LoginRequests to AccountApi.createAccount.
 */
package com.altarix.android.ui.login;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.altarix.android.appstate.AppStarter;
import com.altarix.android.config.pro.R;
import com.altarix.android.member.MemberListener;
import com.altarix.android.member.MemberStore;
import com.altarix.android.network.account.AccountApi;
import com.altarix.android.network.bus.EventSink;
import com.altarix.android.ui.activities.BaseActivity;
import com.altarix.android.ui.fragments.BaseFragment;
import com.altarix.android.ui.fragments.LoadingFragment;
import com.altarix.android.ui.linking.EGiftRedemptionManager;
import com.altarix.android.utils.DisplayUtils;
import com.altarix.android.utils.FormValidator;

import java.util.List;

import javax.inject.Inject;

public class SocialSignUpFragment extends BaseFragment {

    public static final String TAG = SocialSignUpFragment.class.getSimpleName();

    @Inject AccountApi userAccountService;
    @Inject EGiftRedemptionManager eGiftRedemptionManager;
    @Inject MemberStore memberSessionManager;
    @Inject AppStarter appStateController;
    @Inject EventSink bus;

    @BindView(R.id.input_social_first) EditText inputFirst;
    @BindView(R.id.input_social_last) EditText inputLast;
    @BindView(R.id.input_social_email) EditText inputEmail;
    @BindView(R.id.input_login_zip) EditText inputZip;
    @BindView(R.id.btn_login_signup) TextView btnSignUp;
    @BindView(R.id.frame_input_email) View tilEmail;
    @BindView(R.id.login_social_instructions) TextView txtHeader;

    @BindView(R.id.input_wallet_pin) EditText inputWalletPin;
    @BindView(R.id.input_wallet_pin_confirm) EditText inputWalletPinConfirm;
    @BindView(R.id.frame_input_pin) View frameWalletPin;
    @BindView(R.id.frame_input_pin_confirm) View frameWalletPinConfirm;

    @BindViews({ R.id.frame_input_first, R.id.frame_input_last, R.id.frame_input_email, R.id.frame_login_zip})
    List<TextInputLayout> inputFrames;

    /**
     * True until the first attach clears it, so injection runs once per instance.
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
        View root = inflater.inflate(R.layout.fragment_social_login, container, false);
        // Binding before the view is returned means the fields are already set when onResume
        // registers for events that write to them.
        ButterKnife.bind(this, root);
        return root;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
    }

    @Override public void onResume() {
        super.onResume();
        // Paired with bus.unregister in onPause, so the two calls bracket the resumed period.
        bus.register(this);
    }

    @Override public void onPause() {
        super.onPause();
        bus.unregister(this);
    }

    /**
     * The bus calls this with each posted MemberListener while the fragment is registered. Each
     * call resets PIN visibility and repopulates the form, so a repeated event applies everything
     * again and replaces the listeners.
     */
    @com.squareup.otto.Subscribe
    public void onEvent(MemberListener listener) {
        if (eGiftRedemptionManager.hasPendingRedemption) {
            frameWalletPin.setVisibility(View.VISIBLE);
            frameWalletPinConfirm.setVisibility(View.VISIBLE);
        } else {
            frameWalletPin.setVisibility(View.GONE);
            frameWalletPinConfirm.setVisibility(View.GONE);
        }

        populateFields(listener);
    }

    private void populateFields(@NonNull MemberListener listener) {
        // For Google, the email frame is hidden and neither the names nor the email are prefilled.
        // submitForm later takes the email from the stored member data instead.
        if (listener.googleLogin) { /* Google login */
            tilEmail.setVisibility(View.GONE);
            inputFirst.requestFocus();
            txtHeader.setText(getString(R.string.login_social_signup_google));
        } else {
            // A null or empty name from the member data becomes "", so setText never receives
            // null.
            inputFirst.setText(TextUtils.isEmpty(listener.firstName) ? "" : listener.firstName);
            inputLast.setText(TextUtils.isEmpty(listener.lastName) ? "" : listener.lastName);

            // When an email is already known, focus skips ahead to zip; otherwise it starts at the
            // first name.
            if (!TextUtils.isEmpty(listener.email)) {
                inputEmail.setText(listener.email);
                inputZip.requestFocus();
            } else {
                inputFirst.requestFocus();
            }
        }

            /* Handle form submission */
        btnSignUp.setOnClickListener(v -> submitForm());
        // Until the first event arrives, none of these listeners exist, so the button and keyboard
        // do nothing from this class. The keyboard submit goes on the PIN confirmation when PIN
        // fields are shown, and on zip otherwise.
        if (eGiftRedemptionManager.hasPendingRedemption) {
            inputWalletPinConfirm.setOnEditorActionListener(createEditorActionListener());
        } else {
            inputZip.setOnEditorActionListener(createEditorActionListener());
        }
    }

    @NonNull private TextView.OnEditorActionListener createEditorActionListener() {
        return (v, actionId, event) -> {
            // Done, next and go all submit the form.
            if (EditorInfo.IME_ACTION_DONE == actionId
                    || EditorInfo.IME_ACTION_NEXT == actionId
                    || EditorInfo.IME_ACTION_GO == actionId) {
                submitForm();
                return true;
            }
            return false;
        };
    }

    private void submitForm() {
        DisplayUtils.hideKeyboard(getActivity());
        // The member data is fetched again from MemberStore instead of being taken from the event,
        // so the token and, for Google, the email reflect what the store holds at submit time.
        MemberListener listener = memberSessionManager.getMemberListener();
        // With no stored member, the app is restarted with the login_unsuccess_social message and
        // nothing is sent.
        if (listener == null) {
            appStateController.restartWithExtra(getActivity(), getString(R.string.login_unsuccess_social));
            return;
        }

        if (listener.googleLogin) { /* Google login */
            String email = listener.email;
            // The Google branch skips email checks because that input is hidden; the address comes
            // from the member data unchecked. validateWalletPin is last, so pendingWalletPin is
            // written only after the other checks pass.
            if (hasNoEmptyNameAndZip() && isZipValid() && validateWalletPin()) {
                LoadingFragment.show(getFragmentManager());
                userAccountService.createAccount(LoginRequests.buildSocialSignUpBody(email, inputFirst.getText().toString(),
                        inputLast.getText().toString(), inputZip.getText().toString(), listener.token));
            }
        } else {
            // Other logins check all four inputs, using the email as typed or prefilled in the
            // form. The PIN is again validated last.
            if (hasNoEmptyFields() && isEmailValid() && isZipValid() && validateWalletPin()) {
                LoadingFragment.show(getFragmentManager());
                // Both branches pass email, first name, last name, zip and the member token to
                // buildSocialSignUpBody in the same order.
                userAccountService.createAccount(LoginRequests.buildSocialSignUpBody(inputEmail.getText().toString(),
                        inputFirst.getText().toString(), inputLast.getText().toString(),
                        inputZip.getText().toString(), listener.token));
            }
        }
    }

    private boolean isEmailValid() {
        return FormValidator.checkEmail(getString(R.string.error_email_invalid), inputEmail);
    }

    private boolean isZipValid() {
        return FormValidator.checkMinLength5(getString(R.string.error_zip_code_length), inputZip);
    }

    /**
     * Used only for Google, where the email field is hidden and so is left out of the check.
     */
    private boolean hasNoEmptyNameAndZip() {
        return !FormValidator.requireNonEmptyInLayout(getString(R.string.error_empty_input), inputFirst, inputLast,
                inputZip);
    }

    private boolean hasNoEmptyFields() {
        return !FormValidator.requireNonEmptyInLayout(getString(R.string.error_empty_input), inputFirst, inputLast,
                inputEmail, inputZip);
    }

    /**
     * With no pending redemption this returns true without checking. With one pending, a valid
     * entry is stored in eGiftRedemptionManager.pendingWalletPin.
     */
    private boolean validateWalletPin() {
        // The flag is read again at submit time, not taken from the state that decided PIN
        // visibility in onEvent.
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
     * The mismatch check runs before the length check. requireExactLength, given 4, then measures
     * only the first PIN field.
     */
    private boolean isWalletPinValid() {
        return FormValidator.requireSameText(getString(R.string.error_pin_match), inputWalletPin, inputWalletPinConfirm)
                && FormValidator.requireExactLength(getString(R.string.error_invalid_pin), 4, inputWalletPin);
    }
}
