/*
 * Service-style home tile whose only addition to ServiceListItem is the tap behavior: every bind
 * attaches a new GiftCardServiceAction.
 */
package com.altarix.android.ui.home.items;

import android.view.View;

import com.altarix.android.ui.home.actions.GiftCardServiceAction;

public final class GiftCardServiceListItem extends ServiceListItem {

    public GiftCardServiceListItem(final int labelResId, final int sortOrder, final int drawableId) {
        super(labelResId, sortOrder, drawableId);
    }

    @Override
    protected View.OnClickListener createClickListener() {
        return new GiftCardServiceAction();
    }
}
