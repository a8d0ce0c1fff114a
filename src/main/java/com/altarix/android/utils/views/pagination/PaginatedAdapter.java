package com.altarix.android.utils.views.pagination;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * An adapter whose items grow page by page. The list given to the constructor is the one the
 * subclass shows: {@link #addMoreItems(List)} appends to that same list.
 */
public abstract class PaginatedAdapter<T> extends BaseAdapter {

    private final List<T> items;

    public PaginatedAdapter() {
        this(new ArrayList<T>());
    }

    public PaginatedAdapter(List<T> items) {
        this.items = items;
    }

    public void addMoreItems(List<T> newItems) {
        items.addAll(newItems);
        notifyDataSetChanged();
    }
}
