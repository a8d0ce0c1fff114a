/*
 * Exposes one page of animations as public fields: paging is fixed to a new Pagination, and items
 * starts null.
 */
package com.altarix.android.network.entities;

import com.altarix.android.network.responses.NetworkResponse;
import com.altarix.android.utils.views.pagination.Pagination;

/**
 * One page of eGift animations.
 */
public class MerchantArray extends NetworkResponse {
    public final Pagination paging = new Pagination();
    public ContactInfo[] items;
}
