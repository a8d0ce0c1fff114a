/*
 * Immutable summary of one invoice for the order history list: id, date, status, total and
 * currency as strings, with value equality and a matching hash over all five.
 */
package com.altarix.android.ui.order_history.models;

import android.support.annotation.NonNull;

import com.altarix.android.network.responses.NetworkResponse;

@SuppressWarnings("WeakerAccess")
public class InvoiceSummary extends NetworkResponse {
    public final String id;
    public final String date;
    public final String status;
    public final String total;
    public final String currency;

    /**
     * Every field is set to the string "error" rather than left empty or null, so a summary built
     * this way carries that marker in each field.
     */
    public InvoiceSummary() {
        this.id = "error";
        this.date = "error";
        this.status = "error";
        this.total = "error";
        this.currency = "error";
    }

    /**
     * The arguments are only annotated as non-null and nothing checks them, so equals and hashCode
     * still allow for null fields.
     */
    public InvoiceSummary(@NonNull String id,
                          @NonNull String date,
                          @NonNull String status,
                          @NonNull String total,
                          @NonNull String currency) {
        this.id = id;
        this.date = date;
        this.status = status;
        this.total = total;
        this.currency = currency;
    }

    /**
     * Equal only when the runtime class matches and all five fields match in turn, with two nulls
     * counting as equal.
     */
    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        InvoiceSummary that = (InvoiceSummary) o;

        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (date != null ? !date.equals(that.date) : that.date != null)
            return false;
        if (status != null ? !status.equals(that.status) : that.status != null)
            return false;
        if (total != null ? !total.equals(that.total) : that.total != null)
            return false;
        return currency != null ? currency.equals(that.currency) : that.currency == null;

    }

    /**
     * Combines the five field hashes in declaration order with multiplier 31, counting null as 0;
     * for example, when only id is set and has hash h, the result is h*31^4.
     */
    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (date != null ? date.hashCode() : 0);
        result = 31 * result + (status != null ? status.hashCode() : 0);
        result = 31 * result + (total != null ? total.hashCode() : 0);
        result = 31 * result + (currency != null ? currency.hashCode() : 0);
        return result;
    }

}
