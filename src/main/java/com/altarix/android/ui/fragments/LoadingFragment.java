/*
 * Shows and hides a borderless progress dialog through static helpers that find it by TAG in the
 * FragmentManager they are given.
 */
package com.altarix.android.ui.fragments;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.altarix.android.config.pro.R;

public class LoadingFragment extends DialogFragment {

    public static final String TAG = LoadingFragment.class.getSimpleName();

    /**
     * Removes any fragment already under TAG in the same transaction that adds the new one, so
     * repeated calls replace the loader rather than stack it. An IllegalStateException, such as
     * one thrown after the activity saved its state, is caught, and then nothing is shown.
     */
    public static void show(FragmentManager fragmentManager) {
        try {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            Fragment prev = fragmentManager.findFragmentByTag(TAG);
            if (prev != null) {
                ft.remove(prev);
            }
            // show() commits the transaction itself
            LoadingFragment newFragment = newInstance();
            newFragment.show(ft, TAG);
        } catch (IllegalStateException e) {
        }
    }

    /**
     * Whatever is found under TAG is cast to LoadingFragment, so a different fragment type under
     * that tag would throw ClassCastException. The commit runs even when nothing was found. An
     * IllegalStateException is caught and ignored.
     */
    public static void dismiss(FragmentManager fragmentManager) {
        try {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            Fragment prev = fragmentManager.findFragmentByTag(TAG);
            if (prev != null) {
                ((LoadingFragment) prev).dismiss();
                ft.remove(prev);
            }
            ft.commit();
        } catch (IllegalStateException e) {
        }
    }

    private static LoadingFragment newInstance() {
        LoadingFragment dialog = new LoadingFragment();
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A plain Dialog with the given style holds only the inflated loader view, without
        // AlertDialog's own layout.
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog_No_Border_Loading);
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.progress_loader, new LinearLayout(getActivity()), false);
        dialog.setTitle(null);
        dialog.setContentView(rootView);
        return dialog;
    }
}
