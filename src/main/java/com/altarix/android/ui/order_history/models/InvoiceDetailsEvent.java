/*
 * Carries one page of invoice line items, as any InvoiceItem subtype, together with its pagination
 * data, as a network response.
 */
package com.altarix.android.ui.order_history.models;

import java.util.ArrayList;

import com.altarix.android.network.responses.NetworkResponse;
import com.altarix.android.utils.views.pagination.Pagination;

public class InvoiceDetailsEvent extends NetworkResponse {
    public final Pagination pagination;
    public final ArrayList<InvoiceItem> items;

    /**
     * Both fields stay null here, so readers must check them before use.
     */
    public InvoiceDetailsEvent() {
        this.pagination = null;
        this.items = null;
    }

    public InvoiceDetailsEvent(Pagination pagination, ArrayList<InvoiceItem> orderItems) {
        this.pagination = pagination;
        this.items = orderItems;
    }
}
