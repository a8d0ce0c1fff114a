/*
 * Concrete terms tile that adds nothing to TermsListItem and only forwards its constructor
 * arguments.
 */
package com.altarix.android.ui.home.items;

import android.widget.ListView;

public class ListViewTermsItem extends TermsListItem {

    public ListViewTermsItem(final ListView listView, final int labelResId) {
        super(listView, labelResId);
    }
}
