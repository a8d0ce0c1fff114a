/*
 * Backs the order history list with the invoice summaries of every page loaded so far. It is built
 * from the first page's event, and later pages are appended through addItems. setPagination keeps
 * the latest Pagination so the activity can reattach paging when it reuses this adapter.
 */
package com.altarix.android.ui.order_history;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.altarix.android.config.pro.R;
import com.altarix.android.ui.order_history.models.InvoiceSummary;
import com.altarix.android.ui.order_history.models.OrderHistoryEvent;
import com.altarix.android.utils.views.pagination.Pagination;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

class OrderHistoryAdapter extends BaseAdapter {
    private final SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    private final SimpleDateFormat displayDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
    /**
     * This is the event's own list, not a copy, so addItems grows the list the first event holds.
     * OrderHistoryActivity builds the adapter only after checking that this list is non-null.
     */
    private ArrayList<InvoiceSummary> items;
    private Pagination pagination;

    public OrderHistoryAdapter(@NonNull OrderHistoryEvent event, @NonNull Pagination pagination) {
        items = event.invoices;
        this.pagination = pagination;
    }

    public void addItems(List<InvoiceSummary> items){
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public Pagination getPagination() {
        return pagination;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    public InvoiceSummary getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids come from each summary's hashCode.
        return items.get(position).hashCode();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // The parent's context must be an OrderHistoryActivity, because the click handler below
        // casts to it.
        final Context context = parent.getContext();
        final InvoiceSummary invoice = getItemAt(position);
        ViewHolder vh;
        // Rows are recycled. A new view stores its four text views in a ViewHolder tag, and a
        // reused view reads them back instead of searching again.
        if (null == view) {
            view = LayoutInflater.from(context).inflate(R.layout.history_item, parent, false);
            vh = new ViewHolder();
            vh.dateView = (TextView) view.findViewById(R.id.history_date);
            vh.invoiceView = (TextView) view.findViewById(R.id.history_invoice);
            vh.totalView = (TextView) view.findViewById(R.id.history_total);
            vh.statusView = (TextView) view.findViewById(R.id.history_status);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }

        // Dates arrive as year-month-day and are shown as month/day/year; a date that fails to
        // parse is shown as received.
        try {
            Date date = inputDateFormat.parse(invoice.date);
            vh.dateView.setText(displayDateFormat.format(date));
        } catch (ParseException e) {
            vh.dateView.setText(getItemAt(position).date);
        }

        vh.invoiceView.setText(String.format(context.getString(R.string.history_invoice_id), invoice.id));
        vh.totalView.setText(String.format(context.getString(R.string.value_total_total), invoice.total));
        vh.statusView.setText(invoice.status);

        // The listener is set on every call because a recycled row may now show a different
        // invoice.
        view.setOnClickListener(v -> InvoiceDetailsActivity.open((OrderHistoryActivity) context, invoice.id));

        return view;
    }

    private static class ViewHolder {
        TextView dateView;
        TextView invoiceView;
        TextView totalView;
        TextView statusView;
    }
}
