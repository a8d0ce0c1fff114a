/*
 * List of categories from a response, together with display names built from their titles; the
 * no-argument constructor leaves every field null.
 */
package com.altarix.android.ui.cac.model;

import com.altarix.android.network.responses.NetworkResponse;
import com.altarix.android.utils.views.pagination.Pagination;

import java.util.ArrayList;
import java.util.List;

public class CategoryList extends NetworkResponse {
    public Pagination pagination;
    public List<ErrorInfo> categoryItems;
    public List<String> categoryNames;

    public CategoryList() {
    }

    /**
     * categoryNames gets "Category" at index 0 and then each item's title, so name i+1 belongs to
     * item i; e.g. two items give three names. A null list throws on size().
     */
    public CategoryList(Pagination pagination, List<ErrorInfo> categoryItems) {
        this.pagination = pagination;
        this.categoryItems = categoryItems;
        this.categoryNames = new ArrayList<>(categoryItems.size());
        this.categoryNames.add(0, "Category");

        for (ErrorInfo item : categoryItems) {
            categoryNames.add(item.title);
        }

    }


}
