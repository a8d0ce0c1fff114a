/*
 * Fills the activity's pager field from the source view and clears it again on unbind. A view must
 * exist under billing_viewpager or the lookup throws.
 */
package com.altarix.android.ui.billing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altarix.android.config.pro.R;
import com.altarix.android.utils.views.LockedVerticalViewPager;

public class BillingActivity_ViewBinding implements Unbinder {
    private BillingActivity target;

    @UiThread
    public BillingActivity_ViewBinding(BillingActivity target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.billing_viewpager, "field 'viewPager'", LockedVerticalViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BillingActivity target = this.target;
        // The target is nulled just below, so any repeated unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
    }
}
