package com.altarix.android.utils.views.pagination;

/**
 * Page counters and navigation links of a paged payload. Each value has one field; nextHref is
 * null on the last page.
 */
public class Pagination {
    public int page;
    public int pageSize;
    public int pageCount;
    public int totalCount;
    public String selfHref;
    public String firstHref;
    public String lastHref;
    public String nextHref;

    public Pagination() {
    }

    public Pagination(int page, int limit, int pages, int total, String self, String first, String last) {
        this(page, limit, pages, total, self, first, last, null);
    }

    public Pagination(int page, int limit, int pages, int total, String self, String first, String last, String next) {
        this.page = page;
        this.pageSize = limit;
        this.pageCount = pages;
        this.totalCount = total;
        this.selfHref = self;
        this.firstHref = first;
        this.lastHref = last;
        this.nextHref = next;
    }
}
