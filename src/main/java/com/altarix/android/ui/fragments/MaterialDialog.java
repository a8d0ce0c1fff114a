/*
 * Acts as one deprecated dialog class with three modes chosen by argument keys: a logout message,
 * a titled message with buttons, and an expiration month and year picker. onAttach keeps the host
 * activity as the callback target if it implements ButtonListener or ExpirationPickerListener. The
 * static helpers build the arguments and show the dialog, and onCreateDialog reads them to pick a
 * layout and wire its buttons. Back and outside taps cannot close it.
 */
package com.altarix.android.ui.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.altarix.android.config.pro.R;
import com.altarix.android.ui.activities.BaseActivity;

import java.util.Calendar;

import javax.inject.Singleton;

@Deprecated
@Singleton
public class MaterialDialog extends DialogFragment {

    public interface ExpirationPickerListener {

        void onExpirationSet(int month,int year);
    }
    public interface ButtonListener{

        void onButtonClicked(int buttonId);
    }

    private ExpirationPickerListener expirationListener;
    private ButtonListener buttonListener;

    /**
     * The host activity must implement ButtonListener for message dialogs and
     * ExpirationPickerListener for the picker, because the click handlers call these fields
     * without a null check.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            if (activity instanceof ExpirationPickerListener) {
                expirationListener = (ExpirationPickerListener) activity;
            }
            if (activity instanceof ButtonListener) {
                buttonListener = (ButtonListener) activity;
            }

        } catch (ClassCastException e) {
            throw new ClassCastException(activity.getClass().getSimpleName() + "must implement a Material Callback Listener");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Keys are checked in order, so logout wins over title and title wins over minYear. Example: a
     * bundle from newInstance has title but no logout, so it gets the dialog layout. With none of
     * the three keys, rootView stays null and the AlertDialog has no custom view.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_DARK);
        View rootView = null;
        if (getArguments().containsKey("logout")) {
            rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_logout, new LinearLayout(getActivity()), false);
            setupDialogViews(rootView, getArguments());
        } else if (getArguments().containsKey("title")) {
            rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog, new LinearLayout(getActivity()), false);
            setupDialogViews(rootView, getArguments());
        } else if (getArguments().containsKey("minYear")) {
            rootView = LayoutInflater.from(getActivity()).inflate(R.layout.month_year_picker, new LinearLayout(getActivity()), false);
            setupExpirationPicker(rootView);
        }
        return builder.setView(rootView).create();
    }


    /**
     * Builds a login-required prompt with Login and Cancel labels from string resources and shows
     * it on the activity's framework FragmentManager.
     */
    public static void showLoginRequired(BaseActivity baseActivity) {
        show(baseActivity.getFragmentManager(), baseActivity.getString(R.string.login_required),
                baseActivity.getString(R.string.login_required_body), baseActivity.getString(R.string.login),
                baseActivity.getString(R.string.cancel));
    }

    /**
     * Every dialog shown here uses the tag MaterialDialog. A ButtonListener host receives the id
     * of the clicked view.
     */
    public static void show(FragmentManager fragmentManager, String title, String body, String yes, String no) {
        MaterialDialog dialog = newInstance(title, body, yes, no);
        // The fragment is made non-cancelable here and again in onCreateView.
        dialog.setCancelable(false);
        dialog.show(fragmentManager, "MaterialDialog");
    }

    public static void showExpirationPicker(FragmentManager fragmentManager) {
        newExpirationInstance().show(fragmentManager, "ExpirationPicker");
    }

    /**
     * The title key routes this dialog to the plain dialog layout. The yes and no values become
     * the OK and Cancel labels.
     */
    private static MaterialDialog newInstance(String title, String body, String yes, String no) {
        MaterialDialog dialog = new MaterialDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("body", body);
        args.putString("yes", yes);
        args.putString("no", no);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Example: a current year Y gives the range Y to Y + 10. The minYear key routes onCreateDialog
     * to the picker.
     */
    public static MaterialDialog newExpirationInstance() {
        MaterialDialog dialog = new MaterialDialog();
        Bundle args = new Bundle();
        args.putInt("minYear", Calendar.getInstance().get(Calendar.YEAR));
        args.putInt("maxYear", Calendar.getInstance().get(Calendar.YEAR) + 10);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * A true or callback key makes a one-button notice. Cancel becomes INVISIBLE, so it still
     * takes up space, the body scrolls, and no_title also hides the title. The true key also makes
     * OK only dismiss, without calling buttonListener.
     */
    private void setupDialogViews(View rootView, Bundle bundle) {
        TextView txtBody = (TextView)rootView.findViewById(R.id.txt_dialog_body);
        if (bundle.containsKey("true") || bundle.containsKey("callback")) {
            if (bundle.containsKey("no_title")) {
                rootView.findViewById(R.id.txt_dialog_title).setVisibility(View.GONE);
            }

            rootView.findViewById(R.id.txt_dialog_cancel).setVisibility(View.INVISIBLE);
            txtBody.setMovementMethod(new ScrollingMovementMethod());
        }
        ((TextView) rootView.findViewById(R.id.txt_dialog_title)).setText(bundle.getString("title"));
        txtBody.setText(bundle.getString("body"));

        // The logout layout has its own OK view, so the listener gets txt_dialog_ok_logout as the
        // id instead of txt_dialog_ok.
        if (bundle.containsKey("logout")) {
            rootView.findViewById(R.id.txt_dialog_ok_logout).setOnClickListener(v -> {
                if (!bundle.containsKey("true")){
                    buttonListener.onButtonClicked(v.getId());
                }
                dismissAllowingStateLoss();
            });
        } else {
            rootView.findViewById(R.id.txt_dialog_ok).setOnClickListener(v -> {
                if (!bundle.containsKey("true")){
                    buttonListener.onButtonClicked(v.getId());
                }
                dismissAllowingStateLoss();
            });
        }

        rootView.findViewById(R.id.txt_dialog_cancel).setOnClickListener(v -> {
            buttonListener.onButtonClicked(v.getId());
            dismissAllowingStateLoss();
        });

        // Custom labels are set only when their keys exist; otherwise the labels from the layout
        // stay.
        if (bundle.containsKey("yes")) {
            ((TextView) rootView.findViewById(R.id.txt_dialog_ok)).setText(bundle.getString("yes"));
        }

        if (bundle.containsKey("no")) {
            ((TextView) rootView.findViewById(R.id.txt_dialog_cancel)).setText(bundle.getString("no"));
        }
    }

    /**
     * Months run from 1 to 12 and are shown by name. Years come from the arguments. Both wheels
     * stop at their ends, and focus is blocked so no keyboard opens.
     */
    private void setupExpirationPicker(View rootView) {
        final NumberPicker months = (NumberPicker) rootView.findViewById(R.id.picker_user_data_month);
        months.setMinValue(1);
        months.setMaxValue(12);
        months.setDisplayedValues(getActivity().getResources().getStringArray(R.array.months));
        months.setWrapSelectorWheel(false);
        months.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        final NumberPicker years = (NumberPicker) rootView.findViewById(R.id.picker_user_data_year);
        years.setMinValue(getArguments().getInt("minYear"));
        years.setMaxValue(getArguments().getInt("maxYear"));
        years.setWrapSelectorWheel(false);
        years.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        // Sends the 1-based month and the chosen year to the host, then closes. Cancel closes
        // without any callback.
        rootView.findViewById(R.id.txt_expire_ok).setOnClickListener(v -> {
            expirationListener.onExpirationSet(months.getValue(), years.getValue());
            dismissAllowingStateLoss();
        });

        rootView.findViewById(R.id.txt_expire_cancel).setOnClickListener(v -> dismissAllowingStateLoss());
    }
}
