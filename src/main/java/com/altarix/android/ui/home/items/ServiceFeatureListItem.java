/*
 * Service-style home tile whose only addition to ServiceListItem is the tap behavior: every bind
 * attaches a new ServiceFeatureAction.
 */
package com.altarix.android.ui.home.items;

import android.view.View;

import com.altarix.android.ui.home.actions.ServiceFeatureAction;

public final class ServiceFeatureListItem extends ServiceListItem {

    public ServiceFeatureListItem(final int labelResId, final int sortOrder, final int drawableId) {
        super(labelResId, sortOrder, drawableId);
    }

    @Override
    protected View.OnClickListener createClickListener() {
        return new ServiceFeatureAction();
    }
}
