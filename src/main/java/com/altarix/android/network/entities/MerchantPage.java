/*
 * Wraps a list of brands with the paging data of their page, both stored as given, without
 * copying.
 */
package com.altarix.android.network.entities;

import com.altarix.android.network.responses.NetworkResponse;
import com.altarix.android.utils.views.pagination.Pagination;

import java.util.ArrayList;

/**
 * One page of eGift brands.
 */
public class MerchantPage extends NetworkResponse {
    /**
     * Public and not final, so either field can be replaced after construction.
     */
    public ArrayList<MerchantItem> items;
    public Pagination paging;

    public MerchantPage(ArrayList<MerchantItem> items, Pagination pagination) {
        this.items = items;
        this.paging = pagination;
    }
}
