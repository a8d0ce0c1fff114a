/*
 * Service-style home tile whose only addition to ServiceListItem is the tap behavior: every bind
 * attaches a new BalanceServiceAction.
 */
package com.altarix.android.ui.home.items;

import android.view.View;

import com.altarix.android.ui.home.actions.BalanceServiceAction;

public final class BalanceServiceListItem extends ServiceListItem {

    public BalanceServiceListItem(final int labelResId, final int sortOrder, final int drawableId) {
        super(labelResId, sortOrder, drawableId);
    }

    @Override
    protected View.OnClickListener createClickListener() {
        return new BalanceServiceAction();
    }


}
