/*
 * Shows a one-button message dialog whose title and body travel in the fragment's argument Bundle.
 * The static show methods build that Bundle through one of three factories and hand the fragment
 * to DialogUtils.showDialogSafely under TAG. onCreateDialog later inflates the layout, binds the
 * views and reads the same keys back, so the keys each factory sets decide what appears. Tapping
 * OK dismisses the dialog even if the activity's state is already saved.
 */
package com.altarix.android.ui.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altarix.android.config.pro.R;
import com.altarix.android.utils.DialogUtils;

public class SimpleDialog extends DialogFragment implements View.OnClickListener {
    public static final String TAG = SimpleDialog.class.getSimpleName();

    @BindView(R.id.txt_simple_dialog_ok)
    View btnOk;

    @BindView(R.id.txt_simple_dialog_title)
    TextView txtTitle;

    @BindView(R.id.txt_simple_dialog_body)
    TextView txtBody;

    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_BODY = "body";

    /// Disables the text-linking in TextViews
    private static final String EXTRA_NO_LINK = "nl";

    public static void showMessage(final FragmentManager manager, final String messageBody) {
        DialogUtils.showDialogSafely(manager, createWithBody(messageBody), TAG);
    }

    public static void showMessageNoLink(final FragmentManager manager, final String messageBody) {
        DialogUtils.showDialogSafely(manager, createWithBodyNoLink(messageBody), TAG);
    }

    public static void showTitledMessage(final FragmentManager manager, final String title, final String body) {
        DialogUtils.showDialogSafely(manager, createWithTitle(title, body), TAG);
    }

    /**
     * The string behind dialogMessageId becomes the title, and the generic connection error text
     * becomes the body.
     */
    public static void showErrorWithMessage(Activity activity, int dialogMessageId) {
        DialogUtils.showDialogSafely(activity.getFragmentManager(), createWithTitle(activity.getString(dialogMessageId), activity.getString(R.string.error_connection_generic)), TAG);
    }

    public static void showConnectionError(Activity activity) {
        DialogUtils.showDialogSafely(activity.getFragmentManager(), createWithBody(activity.getString(R.string.error_connection_generic)), TAG);
    }

    public static void showReusableError(Activity activity, int dialogMessageId) {
        // The reusable-error string is used as a format whose single argument is the text of
        // dialogMessageId. For instance, a format "%s failed" with the message "Upload" yields
        // "Upload failed".
        DialogUtils.showDialogSafely(activity.getFragmentManager(), createWithBody(String.format(activity.getString(R.string.error_connection_reusable), activity.getString(dialogMessageId))), TAG);
    }

    private static SimpleDialog createWithBody(final String body) {
        final Bundle args = new Bundle();
        args.putString(EXTRA_BODY, body);

        final SimpleDialog dialog = new SimpleDialog();
        dialog.setArguments(args);

        return dialog;
    }

    private static SimpleDialog createWithBodyNoLink(final String body) {
        final Bundle args = new Bundle();
        args.putString(EXTRA_BODY, body);
        args.putString(EXTRA_NO_LINK, body);

        final SimpleDialog dialog = new SimpleDialog();
        dialog.setArguments(args);

        return dialog;
    }

    private static SimpleDialog createWithTitle(final String title, final String body) {
        final Bundle args = new Bundle();
        args.putString(EXTRA_TITLE, title);
        args.putString(EXTRA_BODY, body);

        final SimpleDialog dialog = new SimpleDialog();
        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(
            getActivity(),
            AlertDialog.THEME_HOLO_DARK
        );

        // Passing a throwaway LinearLayout as parent with attachToRoot false lets the root's
        // layout params be resolved without attaching the view anywhere.
        View dialog = LayoutInflater.from(getActivity()).inflate(
            R.layout.simple_dialog,
            new LinearLayout(getActivity()),
            false
        );

        // Binding must come first, since btnOk and txtBody stay null until it runs and the next
        // lines dereference them.
        ButterKnife.bind(this, dialog);
        btnOk.setOnClickListener(this);
        // The mask is set before bindContent calls setText, because TextView applies the auto-link
        // mask when text is assigned.
        if (!getArguments().containsKey(EXTRA_NO_LINK)) txtBody.setAutoLinkMask(Linkify.WEB_URLS);
        // A scrolling movement method lets a long body scroll inside the TextView instead of being
        // cut off.
        txtBody.setMovementMethod(new ScrollingMovementMethod());
        bindContent();

        return builder.setView(dialog).create();
    }

    @Override
    public void onClick(View v) {
        // dismissAllowingStateLoss avoids the IllegalStateException that a plain dismiss can throw
        // after the activity has saved its state.
        dismissAllowingStateLoss();
    }

    private void bindContent() {
        final Bundle args = getArguments();
        // Without a title key the title view is removed from layout entirely, rather than shown
        // empty.
        if (args.containsKey(EXTRA_TITLE)) txtTitle.setText(args.getString(EXTRA_TITLE));
        else txtTitle.setVisibility(View.GONE);

        txtBody.setText(args.getString(EXTRA_BODY));
    }
}
