/*
 * Home tile that shows a block of terms text inside a list. getView inflates or reuses the tile
 * and hands the list view to the ScrollableTextView. It also gives the text a scrolling movement
 * method so the text scrolls within its own bounds. No click listener is set.
 */
package com.altarix.android.ui.home.items;

import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.altarix.android.config.pro.R;
import com.altarix.android.ui.home.HomeItems;
import com.altarix.android.ui.home.HomeItems.ViewHolder;
import com.altarix.android.utils.adapter.ListItem;
import com.altarix.android.utils.adapter.TransactionAdapter.ListItemView;
import com.altarix.android.utils.views.ScrollableTextView;

public abstract class TermsListItem implements ListItem, ListItemView {

    private final ListView listView;

    private final int labelResId;

    public TermsListItem(final ListView listView, final int labelResId) {
        this.listView = listView;
        this.labelResId = labelResId;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {

        final ViewHolder viewHolder;
        final View layout;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item_terms, parent, false);
            layout.getLayoutParams().height = (int) HomeItems.getMediumWidth(parent.getContext());
            // The label in this layout must be a ScrollableTextView; this cast and the one before
            // setListView depend on it.
            viewHolder.label = (ScrollableTextView) layout.findViewById(R.id.txt_home_terms);
            layout.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            layout = convertView;
        }

        ((ScrollableTextView) viewHolder.label).setListView(listView);
        viewHolder.label.setText(parent.getContext().getString(labelResId));
        viewHolder.label.setMovementMethod(ScrollingMovementMethod.getInstance());

        return layout;
    }

    @Override
    public int getViewType() {
        // Every terms item reports the same fixed view type, unlike the product and service tiles,
        // which use their sort order.
        return 2;
    }

}
