/*
 * Adapts a list of mixed rows for a ListView: each row reports its own view type and builds its
 * own view, while the adapter only supplies the fixed type count given at construction.
 */
package com.altarix.android.utils.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * A list adapter over mixed rows. Each row builds its own view ({@link ListItemView}) and names its
 * view type (0 to viewTypeCount - 1) through {@link ListItem#getViewType()}.
 */
public class TransactionAdapter extends ArrayAdapter<ListItem> {

    public interface ListItemView {
        View getView(int position, View convertView, ViewGroup parent);
    }

    /**
     * Fixed for the adapter's life; every row's getViewType must stay below it, because the list
     * sizes its recycled-view bins from this count.
     */
    private final int viewTypeCount;

    public TransactionAdapter(@NonNull Context context, @LayoutRes int resource,
            @NonNull List<ListItem> items, int viewTypeCount) {
        super(context, resource, items);
        this.viewTypeCount = viewTypeCount;
    }

    @Override
    public int getViewTypeCount() {
        return viewTypeCount;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getViewType();
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // Every row must also implement ListItemView, or this cast throws ClassCastException.
        return ((ListItemView) getItem(position)).getView(position, convertView, parent);
    }
}
