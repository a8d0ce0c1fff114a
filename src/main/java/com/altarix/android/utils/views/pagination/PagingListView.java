package com.altarix.android.utils.views.pagination;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.List;

/**
 * A list that asks its {@link PaginableListener} for the next page when the last row comes into
 * view, while paging is enabled and no page is loading.
 */
public class PagingListView extends ListView {

    @Nullable private PaginableListener pagingableListener;
    private boolean hasMoreItems;
    private boolean loading;

    public PagingListView(Context context) {
        super(context);
        init();
    }

    public PagingListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PagingListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (hasMoreItems && !loading && pagingableListener != null && totalItemCount > 0
                        && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    loading = true;
                    pagingableListener.onLoadMore();
                }
            }
        });
    }

    public void setHasMoreItems(boolean hasMoreItems) {
        this.hasMoreItems = hasMoreItems;
    }

    public boolean isPagingEnabled() {
        return hasMoreItems;
    }

    public void setPagingableListener(@Nullable PaginableListener listener) {
        this.pagingableListener = listener;
    }

    /**
     * Ends the load of a page: the items, when given, are appended through the PaginatedAdapter,
     * and hasMore tells whether another page may be asked for.
     */
    @SuppressWarnings("unchecked")
    public void onFinishLoading(boolean hasMore, @Nullable List items) {
        loading = false;
        setHasMoreItems(hasMore);
        ListAdapter adapter = getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        if (items != null && adapter instanceof PaginatedAdapter) {
            ((PaginatedAdapter) adapter).addMoreItems(items);
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        loading = false;
        super.setAdapter(adapter);
    }
}
