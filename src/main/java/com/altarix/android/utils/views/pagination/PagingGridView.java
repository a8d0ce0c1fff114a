package com.altarix.android.utils.views.pagination;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.List;

/**
 * A grid that asks its {@link PaginableListener} for the next page when the last row comes into
 * view, while more items are flagged and no page is loading.
 */
public class PagingGridView extends GridView {

    @Nullable private PaginableListener paginableListener;
    private boolean hasMoreItems;
    private boolean loading;

    public PagingGridView(Context context) {
        super(context);
        init();
    }

    public PagingGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PagingGridView(Context context, AttributeSet attrs, int defStyleAttr) {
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
                if (hasMoreItems && !loading && paginableListener != null && totalItemCount > 0
                        && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    loading = true;
                    paginableListener.onLoadMore();
                }
            }
        });
    }

    public void setHasMoreItems(boolean hasMoreItems) {
        this.hasMoreItems = hasMoreItems;
    }

    public boolean hasMoreItems() {
        return hasMoreItems;
    }

    public boolean needsPaginableListener() {
        return hasMoreItems;
    }

    public void setPaginableListener(@Nullable PaginableListener listener) {
        this.paginableListener = listener;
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
        if (items != null && adapter instanceof PaginatedAdapter) {
            ((PaginatedAdapter) adapter).addMoreItems(items);
        }
    }

    public void onPageLoaded(boolean hasMore, @Nullable List items) {
        onFinishLoading(hasMore, items);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        loading = false;
        super.setAdapter(adapter);
    }
}
