package com.altarix.android.ui.order_history;

import android.support.annotation.NonNull;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Holds the order selected from the list of Orders so it can be
 * shared between the Orders/Invoices screens.
 */
@Singleton
public class OrderHistoryHelper {

    /**
     * Null until setSelectedInvoice runs and again after clearSelectedInvoice, so
     * getSelectedInvoice can return null.
     */
    private OrderHistoryAdapter selectedInvoice;

    @Inject
    OrderHistoryHelper() { }

    /**
     * Returns the selected order, from the list of Orders, to see its details
     * @return return the selected order
     */
    public OrderHistoryAdapter getSelectedInvoice() {
        return selectedInvoice;
    }

    /**
     * Sets the selected order from the list of Orders.
     * @param selectedInvoice  The order selected by the user from the list of Orders, which has
     *                         the Invoices.
     */
    public void setSelectedInvoice(@NonNull OrderHistoryAdapter selectedInvoice) {
        this.selectedInvoice = selectedInvoice;
    }

    public void clearSelectedInvoice() {
        this.selectedInvoice = null;
    }
}
