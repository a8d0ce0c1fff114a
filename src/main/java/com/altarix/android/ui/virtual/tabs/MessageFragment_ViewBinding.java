/*
 * Binds the message layout, its text input and the info image of MessageFragment from the root
 * view, type-checking the first two, and releases all three on unbind. A missing or mistyped view
 * makes binding fail with the quoted field name in its message.
 */
package com.altarix.android.ui.virtual.tabs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altarix.android.config.pro.R;

public class MessageFragment_ViewBinding implements Unbinder {
    private MessageFragment target;

    @UiThread
    public MessageFragment_ViewBinding(MessageFragment target, View source) {
        this.target = target;

        target.tilMessage = Utils.findRequiredViewAsType(source, R.id.float_egift_message, "field 'tilMessage'", TextInputLayout.class);
        target.inputMessage = Utils.findRequiredViewAsType(source, R.id.input_egift_message, "field 'inputMessage'", TextInputEditText.class);
        target.imgEGiftMsg = Utils.findRequiredView(source, R.id.img_egift_message, "field 'imgEGiftMsg'");
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageFragment target = this.target;
        // A second unbind throws, because the target reference is nulled before the fields are
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tilMessage = null;
        target.inputMessage = null;
        target.imgEGiftMsg = null;
    }
}
