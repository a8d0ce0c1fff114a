/*
 * Service-style home tile whose only addition to ServiceListItem is the tap behavior: every bind
 * attaches a new ReloadServiceAction.
 */
package com.altarix.android.ui.home.items;

import android.view.View;

import com.altarix.android.ui.home.actions.ReloadServiceAction;

public final class ReloadServiceListItem extends ServiceListItem {

    public ReloadServiceListItem(final int labelResId, final int sortOrder, final int drawableId) {
        super(labelResId, sortOrder, drawableId);
    }

    @Override
    protected View.OnClickListener createClickListener() {
        return new ReloadServiceAction();
    }
}
