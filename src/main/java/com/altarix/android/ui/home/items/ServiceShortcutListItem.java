/*
 * Service-style home tile whose only addition to ServiceListItem is the tap behavior: every bind
 * attaches a new ServiceShortcutAction.
 */
package com.altarix.android.ui.home.items;

import android.view.View;

import com.altarix.android.ui.home.actions.ServiceShortcutAction;

public final class ServiceShortcutListItem extends ServiceListItem {

    public ServiceShortcutListItem(final int labelResId, final int sortOrder, final int drawableId) {
        super(labelResId, sortOrder, drawableId);
    }

    @Override
    protected View.OnClickListener createClickListener() {
        return new ServiceShortcutAction();
    }

}
