/*
 * Carries one page of invoice summaries for the order history, with its pagination data, as a
 * network response.
 */
package com.altarix.android.ui.order_history.models;

import java.util.ArrayList;

import com.altarix.android.network.responses.NetworkResponse;
import com.altarix.android.utils.views.pagination.Pagination;

public class OrderHistoryEvent extends NetworkResponse {
    public final Pagination pagination;
    public final ArrayList<InvoiceSummary> invoices;

    /**
     * Pagination and invoices stay null here; the second constructor stores its list argument as
     * invoices.
     */
    public OrderHistoryEvent() {
        this.pagination = null;
        this.invoices = null;
    }

    public OrderHistoryEvent(Pagination pagination, ArrayList<InvoiceSummary> orderItems) {
        this.pagination = pagination;
        this.invoices = orderItems;
    }
}
