/*
 * Binds the two views of MediaFragment from its inflated root by id and clears them again on
 * unbind. A missing id makes findRequiredView fail with the quoted field name in its message.
 */
package com.altarix.android.ui.virtual.tabs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altarix.android.config.pro.R;

public class MediaFragment_ViewBinding implements Unbinder {
    private MediaFragment target;

    @UiThread
    public MediaFragment_ViewBinding(MediaFragment target, View source) {
        this.target = target;

        target.txtAddMedia = Utils.findRequiredView(source, R.id.txt_egift_media, "field 'txtAddMedia'");
        target.infoMedia = Utils.findRequiredView(source, R.id.img_info_media, "field 'infoMedia'");
    }

    @Override
    @CallSuper
    public void unbind() {
        MediaFragment target = this.target;
        // A second unbind throws, because the target reference is cleared before the fields are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtAddMedia = null;
        target.infoMedia = null;
    }
}
