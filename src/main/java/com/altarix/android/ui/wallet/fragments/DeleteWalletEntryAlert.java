/*
 * Confirmation dialog for deleting a wallet entry. Tapping the confirm view calls onConfirm on the
 * host activity, which is held weakly, and then dismisses the dialog; cancel only dismisses.
 * showAlert and dismissAlert find the dialog by TAG inside a fragment transaction and end quietly
 * on IllegalStateException. onStop also calls dismissAlert, so the dialog does not outlive its
 * stop.
 */
package com.altarix.android.ui.wallet.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altarix.android.config.pro.R;

import java.lang.ref.WeakReference;

public class DeleteWalletEntryAlert extends DialogFragment {

    public interface DeleteWalletEntryListener {
        void onConfirm();
    }

    private static final String TAG = DeleteWalletEntryAlert.class.getSimpleName();

    @BindView(R.id.txt_wallet_delete_confirm)
    View btnOK;
    @BindView(R.id.txt_wallet_delete_cancel)
    View btnCancel;

    /**
     * Weak, so the dialog does not keep the activity alive; it stays null when the activity does
     * not implement the interface.
     */
    private WeakReference<DeleteWalletEntryListener> listener;

    public static DeleteWalletEntryAlert newInstance() {
        return new DeleteWalletEntryAlert();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host without the interface is accepted without error; only the listener stays
            // unset.
            if (activity instanceof DeleteWalletEntryListener) {
                listener = new WeakReference<>((DeleteWalletEntryListener) activity);
            }
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.getClass().getSimpleName()
                    + "must implement a DeleteWalletEntryListener");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_DARK);
        // A throwaway LinearLayout lets the layout parameters resolve without attaching the view
        // to anything.
        View view = LayoutInflater.from(getActivity())
                .inflate(R.layout.dialog_delete_wallet, new LinearLayout(getActivity()), false);
        ButterKnife.bind(DeleteWalletEntryAlert.this, view);

        btnCancel.setOnClickListener(v -> {
            dismissAlert(getFragmentManager());
        });
        btnOK.setOnClickListener(v -> {
            // The host is notified before the dialog is dismissed.
            listener.get().onConfirm();
            dismissAlert(getFragmentManager());
        });

        return builder.setView(view).create();
    }

    @Override
    public void onStop() {
        super.onStop();
        dismissAlert(getFragmentManager());
    }

    /**
     * Shows a new instance, not this one, and removes any dialog already under TAG in the same
     * transaction, which also goes on the back stack.
     */
    public void showAlert(@NonNull FragmentManager fragmentManager) {
        try {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment prev = fragmentManager.findFragmentByTag(TAG);
            if (prev != null) {
                transaction.remove(prev);
            }
            transaction.addToBackStack(null);
            newInstance().show(transaction, TAG);
        } catch (IllegalStateException e) {
            //no-op
        }
    }

    public void dismissAlert(FragmentManager fragmentManager) {
        try {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment prev = fragmentManager.findFragmentByTag(TAG);
            if (prev != null) {
                DeleteWalletEntryAlert alert = (DeleteWalletEntryAlert) prev;
                // dismissAllowingStateLoss avoids an exception when state is already saved; the
                // removal is then committed as its own back stack entry.
                alert.dismissAllowingStateLoss();
                transaction.remove(prev);
            }
            transaction.addToBackStack(null);
            transaction.commit();
        } catch (IllegalStateException e) {
            //no-op
        }
    }
}
