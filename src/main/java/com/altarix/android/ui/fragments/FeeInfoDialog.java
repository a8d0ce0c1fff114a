/*
 * Shows fee information in a dialog whose only button closes it. The int given to newInstance
 * chooses between two layouts, and ButterKnife binds the button from whichever layout was
 * inflated.
 */
package com.altarix.android.ui.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altarix.android.config.pro.R;

public class FeeInfoDialog extends DialogFragment {

    public static final String TAG = FeeInfoDialog.class.getSimpleName();

    @BindView(R.id.txt_feeinfo_ok)
    View btnOkay;

    public static FeeInfoDialog newInstance(int id){
        FeeInfoDialog dialog = new FeeInfoDialog();
        Bundle b = new Bundle();
        b.putInt("wi",id);
        dialog.setArguments(b);
        return dialog;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_DARK);
        int id  = getLayoutId(getArguments());
        View rootView = LayoutInflater.from(getActivity()).inflate(id,new LinearLayout(getActivity()), false);
        // Fills btnOkay through FeeInfoDialog_ViewBinding, so it must run before the click
        // listener is set. Both layouts need a view with id txt_feeinfo_ok, or binding throws.
        ButterKnife.bind(this,rootView);

        btnOkay.setOnClickListener(v -> dismissAllowingStateLoss());
        Dialog dialog = builder.setView(rootView).create();
        return dialog;
    }

    private int getLayoutId(Bundle b){

        // Worked cases: id 5 gives fee_info and id 22 gives fee_info_egift. A null bundle also
        // gives fee_info_egift, while a bundle without the key reads 0 and gives fee_info.
        int id = b != null && b.getInt("wi") != 22 ? R.layout.fee_info : R.layout.fee_info_egift;

        return id;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


}
