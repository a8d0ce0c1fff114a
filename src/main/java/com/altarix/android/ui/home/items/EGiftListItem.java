/*
 * Product-style home tile that passes its label, image and order to ProductListItem and attaches a
 * new EGiftProductAction on every bind.
 */
package com.altarix.android.ui.home.items;

import android.view.View;

import com.altarix.android.ui.home.actions.EGiftProductAction;

public class EGiftListItem extends ProductListItem {

    public EGiftListItem(final int labelResId, final int imageResId, final int sortOrder) {
        super(labelResId, imageResId, sortOrder);
    }

    @Override
    protected View.OnClickListener createClickListener() {
        return new EGiftProductAction();
    }
}
