/*
 * Asks for an expiry month and year in a dialog with two number pickers and reports the choice to
 * an ExpirationDateListener. newInstance stores a year range in the arguments. onCreateDialog
 * builds the pickers from that range and wires OK and Cancel. onDismiss then tells the listener
 * that the dialog closed. The listener is set with setListener before show; without one, both
 * buttons only close the dialog.
 */
package com.altarix.android.ui.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.altarix.android.config.pro.R;

import java.util.Calendar;

public class ExpirationDateDialog extends DialogFragment implements View.OnClickListener {

    public static final String TAG = ExpirationDateDialog.class.getSimpleName();

    private ExpirationDateListener listener;

    /**
     * Extends ResultCallback, so one object can serve this dialog and also others that take a
     * ResultCallback.
     */
    public interface ExpirationDateListener extends ResultCallback{

        void onExpirationSet(int month,int year);

        void onDismissed();
    }
    /**
     * The range is fixed when the dialog is created and kept in the arguments, so a recreated
     * dialog shows the same years. Example: a current year Y gives minYear Y and maxYear Y + 10,
     * which is eleven choices.
     */
    public static ExpirationDateDialog newInstance() {
        ExpirationDateDialog dialog = new ExpirationDateDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("minYear",Calendar.getInstance().get(Calendar.YEAR));
        bundle.putInt("maxYear",Calendar.getInstance().get(Calendar.YEAR) + 10);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Back and outside taps cannot close the dialog, so only OK and Cancel end it. getDialog()
        // is already set here because DialogFragment builds the dialog before it asks for the
        // content view.
        setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        // The inherited method returns no view, so the dialog keeps the content view set in
        // onCreateDialog.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_DARK);

        // The throwaway LinearLayout only lets the inflater resolve the root's layout parameters.
        // attachToRoot is false, so the view is handed to the builder instead.
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.month_year_picker, new LinearLayout(getActivity()), false);
        final NumberPicker months = (NumberPicker) rootView.findViewById(R.id.picker_user_data_month);
        months.setMinValue(1);
        months.setMaxValue(12);
        // Replaces the numbers 1 to 12 with names from R.array.months. The array needs at least
        // twelve entries, because value v shows entry v - 1.
        months.setDisplayedValues(getActivity().getResources().getStringArray(R.array.months));
        months.setWrapSelectorWheel(false);
        // Stops the picker's inner text field from taking focus, so values change only by
        // scrolling and no keyboard opens.
        months.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        final NumberPicker years = (NumberPicker) rootView.findViewById(R.id.picker_user_data_year);
        years.setMinValue(getArguments().getInt("minYear"));
        years.setMaxValue(getArguments().getInt("maxYear"));
        years.setWrapSelectorWheel(false);
        years.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
         rootView.findViewById(R.id.txt_expire_ok).setOnClickListener(v -> {
             // The month is 1-based. If no listener was set through setListener, OK only closes
             // the dialog.
             if (listener != null) {
                 listener.onExpirationSet(months.getValue(), years.getValue()) ;
             }
             // Allowing state loss keeps the dismissal from throwing when the activity has already
             // saved its state.
             dismissAllowingStateLoss();
         });

         rootView.findViewById(R.id.txt_expire_cancel).setOnClickListener(v -> {
             dismissAllowingStateLoss();
         });

         return builder.setView(rootView).create();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onClick(View v) {

        if(listener != null){
            switch (v.getId()){

                case R.id.txt_dialog_ok:
                    listener.onResult(1);
                    break;

                case R.id.txt_dialog_cancel:
                    listener.onResult(0);
                    break;
            }
        }
        dismissAllowingStateLoss();
    }

    /**
     * Runs after either button, since both of them dismiss. After OK, the listener gets
     * onExpirationSet first and then onDismissed.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null){

            listener.onDismissed();
        }
    }
    /**
     * Takes a ResultCallback but casts it, so the object passed must implement
     * ExpirationDateListener or a ClassCastException is thrown. Returns this so the call can be
     * chained before show.
     */
    public DialogFragment setListener(ResultCallback listener){
        this.listener  = (ExpirationDateListener) listener;
        return this;
    }
}
