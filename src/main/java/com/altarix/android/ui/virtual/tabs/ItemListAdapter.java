/*
 * Adapts a page of merchant items for a list view and can narrow them with a name search. The
 * constructor takes the page's items and pagination. getCount, getItemAt and getView all read the
 * items field, which the filter replaces, so every view shows the latest filter result. The first
 * filter pass stores the full list in filteredItems, and each later pass searches that stored list
 * rather than the list already narrowed. hasMorePages combines the pagination counters with the
 * size of the list currently shown.
 */
package com.altarix.android.ui.virtual.tabs;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import com.altarix.android.network.entities.MerchantItem;
import com.altarix.android.network.entities.MerchantPage;
import com.altarix.android.utils.views.pagination.PaginatedAdapter;
import com.altarix.android.utils.views.pagination.Pagination;

import java.util.ArrayList;
import java.util.Locale;

public class ItemListAdapter extends PaginatedAdapter implements Filterable {

    private ArrayList<MerchantItem> items;
    // Keeps the unfiltered list once filtering has started
    private ArrayList<MerchantItem> filteredItems;

    private Pagination pagination;

    @Override
    public Object getItem(int i) {
        return getItemAt(i);
    }

    public ItemListAdapter(@NonNull MerchantPage page) {
        super(page.items);

        this.items = page.items;
        this.pagination = page.paging;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    public MerchantItem getItemAt(int i) {
        return items == null ? null : items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Each item builds its own row view; the adapter only passes the position, recycled view
        // and parent through.
        return items == null ? null : items.get(i).inflateView(i, view, viewGroup);
    }

    @Override
    public Filter getFilter() {

        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                // Filter runs performFiltering on a worker thread and publishResults on the UI
                // thread, and both read or replace items and filteredItems.
                final FilterResults oReturn = new FilterResults();

                if (items == null) {
                    return oReturn;
                }

                final ArrayList<MerchantItem> results = new ArrayList<>();

                // Only the first pass saves the list, so an empty query on a later pass restores
                // the full list.
                if(filteredItems == null) {
                    filteredItems = items;
                }

                if (!TextUtils.isEmpty(constraint)) {
                    for (MerchantItem merchantItem : filteredItems) {
                        Locale locale = Locale.getDefault();
                        // Matching is a case-insensitive substring test in the default locale: the
                        // query "CAF" keeps a merchant named "Cafe Blue".
                        constraint = constraint.toString().toLowerCase(locale);
                        if (merchantItem.name.toLowerCase(locale).contains(constraint.toString())) {
                            results.add(merchantItem);
                        }
                    }

                    oReturn.values = results;
                    oReturn.count = results.size();
                } else {
                    oReturn.values = filteredItems;
                    oReturn.count = filteredItems.size();
                }
                return oReturn;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                items = (ArrayList<MerchantItem>) results.values;
                // An empty result invalidates the list instead of only refreshing it. A null list
                // from the early return above also lands here, with count 0.
                if (results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
    }

    public boolean hasMorePages() {
        // Example: page 2 of 5 with totalCount 100 and 40 items shown gives true. items is the
        // list currently shown, so after a filter its filtered size is what gets compared.
        return pagination.page < pagination.pageCount &&
               items != null && pagination.totalCount != items.size();
    }

    @Override
    public boolean isEnabled(int position) {
        // Positions past the current count are disabled before the superclass is asked.
        return position < getCount() && super.isEnabled(position);
    }
}
