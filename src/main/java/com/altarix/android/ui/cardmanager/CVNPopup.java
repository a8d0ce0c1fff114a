/*
 * Shows an informational dialog built from the dialog_cvn layout, with no input or state; its OK
 * view dismisses it, even after the host has saved state.
 */
package com.altarix.android.ui.cardmanager;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.altarix.android.config.pro.R;

public class CVNPopup extends DialogFragment {

	public static CVNPopup newInstance() {
		return new CVNPopup();
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_DARK);
		// The throwaway LinearLayout only supplies layout params; attachToRoot is false, so the
		// builder adds the view.
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_cvn, new LinearLayout(getActivity()), false);

		view.findViewById(R.id.txt_dialog_ok).setOnClickListener(view1 -> dismissAllowingStateLoss());

		return builder.setView(view).create();
	}

}
