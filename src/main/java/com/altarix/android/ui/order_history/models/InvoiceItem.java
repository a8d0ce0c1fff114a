/*
 * Abstract base for invoice line items that holds id, name, description and price strings and
 * defines value equality over them.
 */
package com.altarix.android.ui.order_history.models;

import com.altarix.android.network.responses.NetworkResponse;

public abstract class InvoiceItem  extends NetworkResponse {
    public final String id;
    public final String name;
    public final String description;
    public final String price;

    public InvoiceItem() {
        this.id = "";
        this.name = "";
        this.description = "";
        this.price = "";
    }

    public InvoiceItem(String id, String name, String description, String price) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.price = price;
    }

    /**
     * Two items are equal only when they have the same runtime class and equal id, name,
     * description and price, with two nulls counting as equal; subclass fields such as an e-gift
     * code are not compared.
     */
    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        InvoiceItem itemES = (InvoiceItem) o;

        if (name != null ? !name.equals(itemES.name) : itemES.name != null) return false;
        if (id != null ? !id.equals(itemES.id) : itemES.id != null) return false;
        if (description != null ? !description.equals(itemES.description) : itemES.description != null)
            return false;
        return price != null ? price.equals(itemES.price) : itemES.price == null;

    }

    /**
     * The hash uses only id, which agrees with equals because equal items have equal ids; id must
     * be non-null here.
     */
    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
