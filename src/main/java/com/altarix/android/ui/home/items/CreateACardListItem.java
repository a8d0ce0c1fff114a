/*
 * Product-style home tile that passes its label, image and order to ProductListItem and attaches a
 * new CreateACardProductAction on every bind.
 */
package com.altarix.android.ui.home.items;

import android.view.View;

import com.altarix.android.ui.home.actions.CreateACardProductAction;

public class CreateACardListItem extends ProductListItem {

    public CreateACardListItem(int labelResId, int imageResId, int sortOrder) {
        super(labelResId, imageResId, sortOrder);
    }

    @Override
    protected View.OnClickListener createClickListener() {
        return new CreateACardProductAction();
    }
}
