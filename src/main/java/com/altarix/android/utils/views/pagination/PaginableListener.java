package com.altarix.android.utils.views.pagination;

/**
 * Asked for the next page when a paging list or grid nears its end.
 */
public interface PaginableListener {
    void onLoadMore();
}
