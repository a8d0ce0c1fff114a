package com.altarix.android.utils.views.pagination;

import android.widget.AbsListView;

/**
 * Asks once for the page after the given one when the list's last row comes into view, as long
 * as that page is not the last. A new listener is set for each page that arrives.
 */
public class PaginationScrollListener implements AbsListView.OnScrollListener {

    private final Pagination pagination;
    private final PaginableListener listener;
    private boolean requested;

    public PaginationScrollListener(Pagination pagination, PaginableListener listener) {
        this.pagination = pagination;
        this.listener = listener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (!requested && pagination.page < pagination.pageCount && totalItemCount > 0
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            requested = true;
            listener.onLoadMore();
        }
    }
}
