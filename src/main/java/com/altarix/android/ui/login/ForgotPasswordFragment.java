/*
 * Shows the password-reset form inside the login screen and submits the entered email. The
 * fragment is injected once on attach, inflates its layout, and binds its views in onViewCreated.
 * onStart then wires up the controls: the submit text and the keyboard's Done action both run
 * submitForm, and the other text sends the host LoginActivity back to sign-in. submitForm hides
 * the keyboard and checks the field for presence and email format. Only when both checks pass does
 * it show a loading overlay and send the reset request through the account API.
 */
package com.altarix.android.ui.login;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altarix.android.config.pro.R;
import com.altarix.android.network.account.AccountApi;
import com.altarix.android.ui.activities.BaseActivity;
import com.altarix.android.ui.fragments.BaseFragment;
import com.altarix.android.ui.fragments.LoadingFragment;
import com.altarix.android.utils.DisplayUtils;
import com.altarix.android.utils.FormValidator;

import javax.inject.Inject;

public class ForgotPasswordFragment extends BaseFragment {

    /**
     * LoginActivity.showFrame compares against this tag to decide which frame to make visible.
     */
    public static final String TAG = ForgotPasswordFragment.class.getSimpleName();

    @BindView(R.id.frame_input_email) TextInputLayout frameEmail;
    @BindView(R.id.btn_login_signup) TextView btnSubmit;
    @BindView(R.id.txt_login_toggle_pw) TextView txtLogin;
    @BindView(R.id.input_forgot_email) EditText inputEmail;

    /**
     * Set by the injection component in onAttach, so it stays null until the fragment is first
     * attached.
     */
    @Inject AccountApi userAccountService;

    /**
     * Makes injection run only on the first onAttach, even if this instance is attached again.
     */
    private boolean needsInjection = true;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        if (needsInjection) {
            needsInjection = false;
            // The host must be a BaseActivity, because any other activity type makes this cast
            // throw ClassCastException.
            BaseActivity castActivity = (BaseActivity) getActivity();
            castActivity.getInjectionComponent().inject(this);
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views exist only after onCreateView, so the bound fields are null until this runs, and
        // onStart depends on that having happened.
        ButterKnife.bind(this, view);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Passing false for attachToRoot leaves adding the view to the container to the fragment
        // manager.
        return inflater.inflate(R.layout.fragment_forgot_password, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();

        frameEmail.setErrorEnabled(true);
        inputEmail.requestFocus();

        // The host must be a LoginActivity, because the cast is unchecked.
        txtLogin.setOnClickListener((v) -> ((LoginActivity) getActivity()).showSignIn());

        btnSubmit.setOnClickListener((v) -> submitForm());

        // Only the Done action submits the form; for any other action the listener returns false,
        // so the default editor handling still runs.
        inputEmail.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (EditorInfo.IME_ACTION_DONE == actionId) {
                submitForm();
                handled = true;
            }
            return handled;
        });
    }

    private void submitForm() {

        // The keyboard is hidden before validation, so it closes even when the input turns out to
        // be invalid.
        DisplayUtils.hideKeyboard(getActivity());

        // Because of short-circuiting, the email format is checked only after the non-empty check
        // passes.
        if (isInputFilled() && isEmailValid()) {
            // The loading overlay shown here is not dismissed anywhere in this fragment.
            LoadingFragment.show(getFragmentManager());
            userAccountService.resetPassword(LoginRequests.buildEmailBody(inputEmail.getText().toString()));
        }
    }

    private boolean isInputFilled() {
        // The validator's result is negated, so this method returns true when the field is filled.
        return !FormValidator.requireNonEmptyInLayout(getString(R.string.error_empty_input), new TextView[]{inputEmail});
    }

    private boolean isEmailValid() {
        return FormValidator.checkEmail(getString(R.string.error_email_invalid), new TextView[]{inputEmail});
    }
}
