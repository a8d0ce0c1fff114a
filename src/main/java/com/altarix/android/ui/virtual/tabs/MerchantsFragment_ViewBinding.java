/*
 * Assigns the search frame, search view and paging list of MerchantsFragment from its root view,
 * checking the last two against their expected classes. unbind nulls all three fields, so the
 * fragment stops holding the views.
 */
package com.altarix.android.ui.virtual.tabs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SearchView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altarix.android.config.pro.R;
import com.altarix.android.utils.views.pagination.PagingListView;

public class MerchantsFragment_ViewBinding implements Unbinder {
    private MerchantsFragment target;

    @UiThread
    public MerchantsFragment_ViewBinding(MerchantsFragment target, View source) {
        this.target = target;

        target.frameSearchView = Utils.findRequiredView(source, R.id.frame_egift_search, "field 'frameSearchView'");
        // findRequiredViewAsType also casts the view, failing with the field name if the view is
        // missing or of another class.
        target.searchView = Utils.findRequiredViewAsType(source, R.id.search_egift_brands, "field 'searchView'", SearchView.class);
        target.brandsListView = Utils.findRequiredViewAsType(source, R.id.list_egift_merchants, "field 'brandsListView'", PagingListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MerchantsFragment target = this.target;
        // Unbinding twice throws, because the target reference is cleared first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.frameSearchView = null;
        target.searchView = null;
        target.brandsListView = null;
    }
}
