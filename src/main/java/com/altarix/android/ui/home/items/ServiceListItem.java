/*
 * Base for small home tiles made of a text label with a tinted icon at its start; subclasses
 * supply only the tap behavior through createClickListener. getView reuses or inflates the tile,
 * then sets the label text, the icon and the listener again on every bind.
 */
package com.altarix.android.ui.home.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altarix.android.config.pro.R;
import com.altarix.android.ui.home.HomeItems;
import com.altarix.android.ui.home.HomeItems.ViewHolder;
import com.altarix.android.utils.TintUtils;
import com.altarix.android.utils.adapter.ListItem;
import com.altarix.android.utils.adapter.TransactionAdapter.ListItemView;

public abstract class ServiceListItem implements ListItem, ListItemView {

    protected int labelResId;

    protected int sortOrder;

    protected int drawableResId;

    public ServiceListItem(final int labelResId, final int sortOrder, final int drawableResId) {
        this.labelResId = labelResId;
        this.sortOrder = sortOrder;
        this.drawableResId = drawableResId;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {

        final ViewHolder viewHolder;
        final View layout;
        // Only a newly inflated layout has its height set, from HomeItems.getSmallWidth. A
        // recycled view keeps the height it was given when it was first inflated.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item_service, parent, false);
            layout.getLayoutParams().height = (int) HomeItems.getSmallWidth(parent.getContext());
            viewHolder.label = (TextView) layout.findViewById(R.id.txt_home_label_service);
            layout.setTag(viewHolder);


        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            layout = convertView;
        }
        // The drawable is loaded and tinted with the secondary text color on every bind. It goes
        // in the left slot of the label, with no top, right or bottom drawable.
        viewHolder.label.setText(parent.getContext().getString(labelResId));
        viewHolder.label.setCompoundDrawablesWithIntrinsicBounds(TintUtils.tintDrawable(parent.getContext().getResources()
                .getDrawable(drawableResId), parent.getContext().getResources().getColor(R.color.secondary_text)), null, null, null);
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
