/*
 * Base for large home tiles that show a text label with an image; subclasses decide only what a
 * tap does. getView inflates or recycles the tile layout, fills it from the stored resource ids
 * and attaches the listener from createClickListener. getViewType reports the item's sort order as
 * its view type.
 */
package com.altarix.android.ui.home.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.altarix.android.config.pro.R;
import com.altarix.android.ui.home.HomeItems;
import com.altarix.android.ui.home.HomeItems.ViewHolder;
import com.altarix.android.utils.adapter.ListItem;
import com.altarix.android.utils.adapter.TransactionAdapter.ListItemView;

public abstract class ProductListItem implements ListItem, ListItemView {

    protected int labelResId;

    protected int imageResId;

    protected int sortOrder;

    public ProductListItem(final int labelResId, final int imageResId, final int sortOrder) {
        super();
        this.labelResId = labelResId;
        this.imageResId = imageResId;
        this.sortOrder = sortOrder;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {

        final Context ctx = parent.getContext();
        final ViewHolder viewHolder;
        final View layout;
        // A layout is inflated only when no recycled view is offered. Its height is then set from
        // HomeItems.getLargeWidth, and its label and icon views are cached in a ViewHolder tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            layout = LayoutInflater.from(ctx).inflate(R.layout.home_item_product, parent, false);
            layout.getLayoutParams().height = (int) HomeItems.getLargeWidth(ctx);
            viewHolder.label = (TextView) layout.findViewById(R.id.txt_home_label);
            viewHolder.icon = (ImageView) layout.findViewById(R.id.img_home_list);
            layout.setTag(viewHolder);
        } else {
            // This branch assumes convertView was built by this same method, because it needs a
            // ViewHolder tag with both label and icon set.
            viewHolder = (ViewHolder) convertView.getTag();
            layout = convertView;
        }
        viewHolder.label.setText(ctx.getString(labelResId));
        Glide.with(ctx).load(imageResId).into(viewHolder.icon);
        // This replaces any listener left on a recycled view, so a tap always acts for the item
        // that is bound now.
        layout.setOnClickListener(createClickListener());
        return layout;
    }

    @Override
    public int getViewType() {
        return sortOrder;
    }

    /**
     * Create the click listener that determines what happens when the list item is pressed.
     * @return the new click listener.
     */
    protected abstract View.OnClickListener createClickListener();
}
