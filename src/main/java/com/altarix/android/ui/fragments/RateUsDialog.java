/*
 * Builds a dark-themed alert dialog from a custom layout whose two text views act as buttons, with
 * no builder buttons. Injection and view binding both happen inside onCreateDialog, before the
 * click listeners that depend on them are set.
 */
package com.altarix.android.ui.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altarix.android.config.pro.R;
import com.altarix.android.member.MemberStore;
import com.altarix.android.memory.PreferenceStore;
import com.altarix.android.ui.activities.BaseActivity;

import javax.inject.Inject;

/**
 * Asks after a completed order to rate the app. Either answer stores "doNotShowRateUsAgain", so
 * HomeActivity.shouldShowRateUs never offers it again; OK also opens the store page.
 */
public class RateUsDialog extends DialogFragment {

    public static final String TAG = RateUsDialog.class.getSimpleName();

    @Inject PreferenceStore memoryOperator;
    @Inject MemberStore memberSessionManager;

    @BindView(R.id.txt_rateus_dialog_ok) TextView btnOk;
    @BindView(R.id.txt_rateus_dialog_no) TextView btnNope;
    @BindView(R.id.txt_rateus_dialog_title) TextView txtTitle;
    @BindView(R.id.txt_rateus_dialog_body) TextView txtBody;

    public static RateUsDialog newInstance() {
        return new RateUsDialog();
    }

    /**
     * The dialog must be hosted by a BaseActivity, because the first step casts getActivity() to
     * it for injection; memoryOperator is only usable after that step.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ((BaseActivity) getActivity()).getInjectionComponent().inject(this);

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_DARK);
        // A throwaway LinearLayout is passed as parent with attachToRoot false, so the root's
        // layout parameters resolve without the view being added to any parent; the builder then
        // takes the view.
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_rate_us, new LinearLayout(getActivity()), false);
        // Binding must come before the listeners below, since btnOk and btnNope stay null until it
        // runs.
        ButterKnife.bind(this, rootView);

        btnOk.setOnClickListener(v -> {
            // The flag is written before the store page is opened, so it is stored even though the
            // user then leaves the app.
            memoryOperator.putString("doNotShowRateUsAgain", "true");
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.altarix.android.config.pro")));
            // Closes the dialog even when the host has already saved its state, where a plain
            // dismiss would throw IllegalStateException.
            dismissAllowingStateLoss();
        });
        btnNope.setOnClickListener(v -> {
            memoryOperator.putString("doNotShowRateUsAgain", "true");
            dismissAllowingStateLoss();
        });

        return builder.setView(rootView).create();
    }
}
