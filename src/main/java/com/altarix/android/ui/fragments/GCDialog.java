/*
 * Shows a titled message dialog with OK and Cancel buttons and reports the pressed button to a
 * ResultCallback as 1 or 0. The static factories put the texts and flags into the arguments.
 * onCreateDialog reads them back to set the texts, the optional button labels and whether Cancel
 * is shown. Back and outside taps cannot close the dialog, and every button press dismisses it.
 */
package com.altarix.android.ui.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.method.ScrollingMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altarix.android.config.pro.R;

public class GCDialog extends DialogFragment implements View.OnClickListener {


    public static final String TAG = GCDialog.class.getSimpleName();
    private ResultCallback listener;

    /**
     * Replaces the arguments that newInstance set with a fresh bundle holding the same texts plus
     * the ONE_BUTTON key. Only the key's presence matters: it hides Cancel in onCreateDialog.
     */
    public static GCDialog newOneButtonInstance(@NonNull String title, @NonNull String body) {
        GCDialog dialog = GCDialog.newInstance(title, body);
        Bundle args = createArguments(title,body);
        args.putString("ONE_BUTTON", "ONE_BUTTON");
        dialog.setArguments(args);
        return dialog;
    }

    public static GCDialog newInstance(@NonNull String title, @NonNull String body) {
        GCDialog dialog = new GCDialog();
        dialog.setArguments(createArguments(title, body));
        return dialog;
    }

    /**
     * Custom labels are read only when p_btn is present, and n_btn is then read with it, so the
     * two are meant to be passed together.
     */
    public static GCDialog newInstanceWithButtons(@NonNull String title, @NonNull String body,
                                                  @NonNull String positiveButton, @NonNull String negativeButton) {
        GCDialog dialog = new GCDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("body", body);
        args.putString("p_btn", positiveButton);
        args.putString("n_btn", negativeButton);
        dialog.setArguments(args);
        return dialog;
    }

    @BindView(R.id.txt_dialog_body)
    TextView txtBody;
    @BindView(R.id.txt_dialog_title)
    TextView txtTitle;
    @BindView(R.id.txt_dialog_ok)
    TextView btnOkay;
    @BindView(R.id.txt_dialog_cancel)
    TextView btnCancel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setCancelable(false);
        // getDialog() is non-null here because DialogFragment creates the dialog before the
        // content view.
        getDialog().setCanceledOnTouchOutside(false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_DARK);

        View rootView = LayoutInflater.from(getActivity()).inflate( R.layout.dialog, new LinearLayout(getActivity()), false);
        // Sets the four TextView fields through GCDialog_ViewBinding, so the dialog layout must
        // contain all four ids.
        ButterKnife.bind(this,rootView);

        Bundle b = getArguments();

        txtBody.setText(b.getString("body"));
        txtBody.setAutoLinkMask(Linkify.WEB_URLS);

        txtTitle.setText(b.getString("title"));
        // Lets a long body scroll inside its TextView.
        txtBody.setMovementMethod(new ScrollingMovementMethod());

        if(b.containsKey("p_btn")){
            btnOkay.setText(b.getString("p_btn"));
            btnCancel.setText(b.getString("n_btn"));
        }

        btnOkay.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        // GONE removes Cancel from the layout entirely. Without the ONE_BUTTON key, Cancel stays
        // visible.
        btnCancel.setVisibility(b.containsKey("ONE_BUTTON")?View.GONE:View.VISIBLE);

        return builder.setView(rootView).create();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The listener is a plain field and not part of the arguments, so a dialog recreated by the
     * system has none until setListener is called again. Returns this for chaining.
     */
    public DialogFragment setListener(ResultCallback listener){
        this.listener  = listener;
        return this;
    }

    private static Bundle createArguments(String title, String body) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("body", body);
        return args;
    }

    /**
     * Worked case: OK sends onResult(1), Cancel sends onResult(0), and any other id sends nothing.
     * The dialog is dismissed in every case, even with no listener.
     */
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

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
        }
    }
}
