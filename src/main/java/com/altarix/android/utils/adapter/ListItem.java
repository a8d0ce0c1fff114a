package com.altarix.android.utils.adapter;

/**
 * A row of a {@link TransactionAdapter}. Rows of one view type must build the same kind of view,
 * because recycled views are handed back by type.
 */
public interface ListItem {
    int getViewType();
}
