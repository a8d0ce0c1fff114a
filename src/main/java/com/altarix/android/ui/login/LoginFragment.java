/*
 * Runs the email-and-password sign-in screen. Dependencies are injected on the first attach, and
 * the views are bound once the layout is inflated. Taps on the login button and the keyboard's
 * done key both lead to one submit path, which hides the keyboard, checks the fields in order,
 * saves the stay-logged-in choice, shows a loading dialog and passes the credentials to the
 * account API; the result of that request is not handled here. Sign-up, forgot-password and Google
 * taps are passed on to the hosting LoginActivity, so this fragment relies on running inside that
 * activity.
 */
package com.altarix.android.ui.login;

import android.app.Activity;
import android.os.Bundle;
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
import butterknife.ButterKnife;

import com.altarix.android.appstate.AppStarter;
import com.altarix.android.config.pro.R;
import com.altarix.android.memory.PreferenceStore;
import com.altarix.android.network.account.AccountApi;
import com.altarix.android.ui.activities.BaseActivity;
import com.altarix.android.ui.fragments.BaseFragment;
import com.altarix.android.ui.fragments.LoadingFragment;
import com.altarix.android.ui.fragments.SimpleDialog;
import com.altarix.android.utils.DisplayUtils;
import com.altarix.android.utils.FormValidator;

import javax.inject.Inject;

public class LoginFragment extends BaseFragment {

    public static final String TAG = LoginFragment.class.getSimpleName();

    @Inject PreferenceStore memoryOperator;
    @Inject AccountApi userAccountService;
    @Inject AppStarter appStateController;

    @BindView(R.id.txt_login_toggle) TextView txtSignUp;
    @BindView(R.id.frame_input_email) TextInputLayout frameEmail;
    @BindView(R.id.frame_input_password) TextInputLayout framePassword;
    @BindView(R.id.input_login_email) EditText inputEmail;
    @BindView(R.id.input_login_password) EditText inputPassword;
    @BindView(R.id.txt_forgot_password) TextView txtForgotPassword;
    @BindView(R.id.switch_login_remember) SwitchCompat switchStayLoggedIn;
    @BindView(R.id.btn_login_login) TextView btnLogin;
    @BindView(R.id.btn_login_google) View btnGoogleLogin;

    /**
     * True until the first attach clears it, so attaching the same instance again does not inject
     * it a second time.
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
        return inflater.inflate(R.layout.fragment_login, container, false);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The @BindView fields below stay null until this call, so it must come before any of them
        // is used.
        ButterKnife.bind(this, view);

            /* Show error views */
        frameEmail.setErrorEnabled(true);
        framePassword.setErrorEnabled(true);

            /* Focus on email input */
        inputEmail.requestFocus();

            /* Toggle to signUp fragment */
        txtSignUp.setOnClickListener(v -> ((LoginActivity) getActivity()).showSignUp());

            /* Show forgot password */
        txtForgotPassword.setOnClickListener(v -> ((LoginActivity) getActivity()).showForgotPassword());

            /* Handle Google login */
        btnGoogleLogin.setOnClickListener(v -> {
            // When the app controller's restarting flag is false, the tap only shows a dialog with
            // the play_services_required text and stops. Otherwise it asks LoginActivity to
            // request the contacts permission.
            if (!appStateController.restarting) {
                SimpleDialog.showMessage(getFragmentManager(),
                        getString(R.string.play_services_required));
                return;
            }
            ((LoginActivity) getActivity()).requestContactsPermission();
        });

            /* Handle form submission */
        btnLogin.setOnClickListener(v -> performLogin());
        // Only the done action submits. Returning false for any other action leaves it unconsumed,
        // so the keyboard's default handling still applies.
        inputPassword.setOnEditorActionListener((v, actionId, event) -> {
            if (EditorInfo.IME_ACTION_DONE == actionId) {
                performLogin();
                return true;
            }
            return false;
        });
    }

    /**
     * The checks short-circuit: the first failing one ends the method, the later checks are not
     * evaluated, and nothing is saved or sent.
     */
    private void performLogin() {
        DisplayUtils.hideKeyboard(getActivity());

            /* Validate input */
        if (!hasNoEmptyFields() || !isEmailValid() || !isPasswordValid())
            return;

            /* Save remember me status */
        memoryOperator.putBoolean("STAY_LOGGED_IN", switchStayLoggedIn.isChecked());

            /* start network process */
        LoadingFragment.show(getFragmentManager());
        // The preference has already been written by this point, so it is kept whether or not the
        // login succeeds. The switch state is also passed to the request as its third argument.
        // The loading dialog shown just above is not dismissed in this class.
        userAccountService.login(inputEmail.getText().toString(),
                inputPassword.getText().toString(), switchStayLoggedIn.isChecked());
    }

    /**
     * The result of requireNonEmptyInLayout is inverted: a true return from it blocks submission.
     * Email and password are both checked in one call.
     */
    private boolean hasNoEmptyFields() {
        return !FormValidator.requireNonEmptyInLayout(getString(R.string.error_empty_input), inputEmail, inputPassword);
    }

    private boolean isEmailValid() {
        return FormValidator.checkEmail(getString(R.string.error_email_invalid), inputEmail);
    }

    /**
     * The three password rules run in order, each with its own message, and stop at the first
     * false: checkMinLength8, then checkHasUppercase, then checkHasSymbolOrDigit.
     */
    private boolean isPasswordValid() {
        return FormValidator.checkMinLength8(getString(R.string.error_password_invalid), inputPassword)
                && FormValidator.checkHasUppercase(getString(R.string.error_password_uppercase), inputPassword)
                && FormValidator.checkHasSymbolOrDigit(getString(R.string.error_password_special), inputPassword);
    }
}
