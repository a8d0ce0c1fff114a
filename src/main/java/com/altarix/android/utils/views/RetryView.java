package com.altarix.android.utils.views;

import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.TextView;

import com.altarix.android.config.pro.R;

/**
 * Fills the EMPTY view of a {@link MultiStateView} with a message and its buttons: txt_retry_body
 * gets the message, btn_retry_ok shows the content again and runs the retry action, and
 * btn_retry_cancel runs the cancel action. The actions are posted through the handler, so they run
 * after the click has been handled.
 */
public class RetryView {

    private final Handler handler;
    @Nullable private MultiStateView multiStateView;
    @Nullable private Runnable pendingAction;

    public RetryView(Handler handler) {
        this.handler = handler;
    }

    /** Shows the message with the retry button only; the cancel button keeps its space. */
    public void attach(MultiStateView msv, Runnable retry, @StringRes int messageId) {
        bind(msv, retry, null, messageId);
    }

    /** Shows the message with both buttons: retry runs the first action, cancel the second. */
    public void attachWithCancel(MultiStateView msv, Runnable retry, Runnable cancel, @StringRes int messageId) {
        bind(msv, retry, cancel, messageId);
    }

    /**
     * Drops any action not yet run and, while the retry body is still showing, switches the view
     * back to its content.
     */
    public void hide() {
        if (pendingAction != null) {
            handler.removeCallbacks(pendingAction);
            pendingAction = null;
        }
        if (multiStateView != null) {
            if (multiStateView.getViewState() == MultiStateView.ViewState.EMPTY) {
                multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
            }
            multiStateView = null;
        }
    }

    public void dismiss() {
        hide();
    }

    public void reset() {
        hide();
    }

    private void bind(MultiStateView msv, Runnable retry, @Nullable Runnable cancel, @StringRes int messageId) {
        multiStateView = msv;
        View emptyView = msv.getView(MultiStateView.ViewState.EMPTY);
        if (emptyView == null) {
            return;
        }
        TextView body = (TextView) emptyView.findViewById(R.id.txt_retry_body);
        View okButton = emptyView.findViewById(R.id.btn_retry_ok);
        View cancelButton = emptyView.findViewById(R.id.btn_retry_cancel);

        if (body != null) {
            body.setText(messageId);
        }
        if (okButton != null) {
            okButton.setVisibility(View.VISIBLE);
            okButton.setOnClickListener(v -> {
                // Back to the content, which a retry that shows loading replaces in turn.
                msv.setViewState(MultiStateView.ViewState.CONTENT);
                post(retry);
            });
        }
        if (cancelButton != null) {
            if (cancel != null) {
                cancelButton.setVisibility(View.VISIBLE);
                cancelButton.setOnClickListener(v -> post(cancel));
            } else {
                cancelButton.setVisibility(View.INVISIBLE);
                cancelButton.setOnClickListener(null);
            }
        }
    }

    private void post(Runnable action) {
        if (pendingAction != null) {
            handler.removeCallbacks(pendingAction);
        }
        pendingAction = () -> {
            pendingAction = null;
            action.run();
        };
        handler.post(pendingAction);
    }
}
