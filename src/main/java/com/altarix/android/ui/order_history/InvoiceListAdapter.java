/*
 * Adapts a list of InvoiceItem objects to list rows, drawing each row with one of two layouts: an
 * e-gift row for EGiftInvoice items and a plastic row for everything else, which is treated as
 * PhysicalOrderItem. getView chooses the binder by the item's runtime type. Each binder reuses a
 * recycled row only when the row's tag holds the matching holder type, and inflates a fresh layout
 * otherwise. It then fills the holder's TextViews from the item, using string resources as format
 * templates. Both binders share the two date formats, which turn the item's description timestamp
 * into a short display date.
 */
package com.altarix.android.ui.order_history;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altarix.android.config.pro.R;
import com.altarix.android.ui.order_history.models.EGiftInvoice;
import com.altarix.android.ui.order_history.models.InvoiceItem;
import com.altarix.android.ui.order_history.models.PhysicalOrderItem;
import com.altarix.android.utils.CurrencyUtils;
import com.altarix.android.utils.views.pagination.PaginatedAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class InvoiceListAdapter extends PaginatedAdapter<InvoiceItem> {
    /**
     * The constructor keeps the caller's list by reference, so items the caller adds or removes
     * are seen by the next getCount and getView calls.
     */
    public final ArrayList<InvoiceItem> invoices;
    /**
     * Parses a four-digit year, month and day, a single space, then a 24-hour time. Fixing
     * Locale.US keeps parsing independent of the device's locale settings.
     */
    private final SimpleDateFormat isoDateFormat;
    /**
     * Writes only month/day/year, so the time of day parsed from the description is dropped from
     * the row.
     */
    private final SimpleDateFormat displayDateFormat;

    /**
     * Returns the same element as getInvoice, typed as Object to satisfy the adapter contract.
     */
    @Override
    public Object getItem(int position) {
        return getInvoice(position);
    }

    /**
     * Caches a row's TextView lookups. It is stored as the row view's tag, so a recycled row can
     * skip findViewById.
     */
    static class PlasticViewHolder {
        TextView from; //invoiceRecipient
        TextView invoiceId; //id
        TextView date; //date
        TextView value; //value
        TextView shippedTo; //address
    }

    static class EGiftViewHolder {
        TextView invoiceId; //id
        TextView date;
        TextView value;
        TextView recipient;
        TextView email;
    }

    public InvoiceListAdapter(@NonNull ArrayList<InvoiceItem> orderHistory) {
        this.invoices = orderHistory;
        this.isoDateFormat = new SimpleDateFormat("yyyy-MM-dd' 'HH:mm:ss", Locale.US);
        this.displayDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
    }

    @Override
    public int getCount() {
        return invoices.size();
    }

    public InvoiceItem getInvoice(int position) {
        return invoices.get(position);
    }

    /**
     * The id is the item's hashCode, so two items whose hash codes are equal get the same id.
     */
    @Override
    public long getItemId(int position) {
        return invoices.get(position).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        InvoiceItem order = getInvoice(position);
        if (order != null) {
            if (order instanceof EGiftInvoice) {
                convertView = bindEGiftView((EGiftInvoice) order, convertView, parent);
            } else {
                convertView = bindPlasticView((PhysicalOrderItem) order, convertView, parent);
            }
        }

        return convertView;
    }

    private View bindEGiftView(EGiftInvoice order, View convertView, ViewGroup parent) {
        EGiftViewHolder holder;

        // The list mixes two layouts, so a recycled row may belong to the other type. Only a row
        // whose tag is an EGiftViewHolder is reused; anything else is replaced by a newly inflated
        // invoice_egift row.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.invoice_egift, parent, false);
            holder = new EGiftViewHolder();
            bindEGiftHolder(holder, convertView);
        } else {
            //convertView is a recycled view, check the class tag with instance of
            Object viewTag = convertView.getTag();
            if (viewTag != null && viewTag instanceof EGiftViewHolder) {
                holder = (EGiftViewHolder) viewTag;
            } else {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.invoice_egift, parent, false);
                holder = new EGiftViewHolder();
                bindEGiftHolder(holder, convertView);
            }
        }

        // Setting the tag on every pass also tags freshly inflated rows. That tag is what lets the
        // instanceof check recognise them when they are recycled.
        convertView.setTag(holder);

        // On a ParseException the stack trace is printed and the date view keeps whatever text it
        // already had. The remaining fields are still filled.
        try {
            Date date = isoDateFormat.parse(order.description);
            holder.date.setText(String.format(parent.getContext().getString(R.string.invoice_date), displayDateFormat.format(date)));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        holder.invoiceId.setText(String.format(parent.getContext().getString(R.string.product_id), order.id));
        holder.value.setText(String.format(parent.getContext().getString(R.string.invoice_value), CurrencyUtils.formatAmount(order.price)));
        holder.recipient.setText(String.format(parent.getContext().getString(R.string.invoice_recipient_name), order.pin));
        holder.email.setText(String.format(parent.getContext().getString(R.string.invoice_sent_to), order.message));
        return convertView;
    }

    private void bindEGiftHolder(EGiftViewHolder holder, View view) {
        // Each id looked up here must exist in invoice_egift. If one is missing, findViewById
        // returns null and the matching setText call in bindEGiftView throws.
        holder.invoiceId = (TextView) view.findViewById(R.id.txt_egift_invoice_id);
        holder.date = (TextView) view.findViewById(R.id.txt_invoice_egift_date);
        holder.value = (TextView) view.findViewById(R.id.txt_invoice_egift_value);
        holder.recipient = (TextView) view.findViewById(R.id.txt_invoice_egift_recipient);
        holder.email = (TextView) view.findViewById(R.id.txt_invoice_egift_email);
    }

    private View bindPlasticView(PhysicalOrderItem order, View convertView, ViewGroup parent) {
        PlasticViewHolder holder;

        // This follows the same recycling rule as bindEGiftView, keyed on PlasticViewHolder and
        // the invoice_plastic layout, so e-gift rows are never reused for plastic items.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.invoice_plastic, parent, false);
            holder = new PlasticViewHolder();
            bindPlasticHolder(holder, convertView);
        } else {
            //convertView is a recycled view, check the class tag with instance of
            Object viewTag = convertView.getTag();
            if (viewTag != null && viewTag instanceof PlasticViewHolder) {
                holder = (PlasticViewHolder) viewTag;
            } else {
                //ok looks like we found a view that is not really a Plastic view.
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.invoice_plastic, parent, false);
                holder = new PlasticViewHolder();
                bindPlasticHolder(holder, convertView);
            }
        }

        convertView.setTag(holder);

        holder.invoiceId.setText(String.format(parent.getContext().getString(R.string.product_id), order.id));
        // Date handling matches the e-gift row: a description that does not fit the timestamp
        // pattern leaves the date view unchanged.
        try {
            Date date = isoDateFormat.parse(order.description);
            holder.date.setText(String.format(parent.getContext().getString(R.string.invoice_date), displayDateFormat.format(date)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        holder.value.setText(String.format(parent.getContext().getString(R.string.invoice_value), CurrencyUtils.formatAmount(order.price)));
        holder.from.setText(String.format(parent.getContext().getString(R.string.invoice_recipient_name), order.carrier));
        holder.shippedTo.setText(String.format(parent.getContext().getString(R.string.invoice_shipped_to), order.giftMessage));

        return convertView;
    }

    private PlasticViewHolder bindPlasticHolder(PlasticViewHolder holder, View view) {
        // Each id looked up here must exist in invoice_plastic, or the holder field stays null and
        // bindPlasticView throws when it sets the text.
        holder.from = (TextView) view.findViewById(R.id.txt_invoice_plastic_from);
        holder.invoiceId = (TextView) view.findViewById(R.id.txt_plastic_invoice_id);
        holder.date = (TextView) view.findViewById(R.id.txt_invoice_plastic_date);
        holder.value = (TextView) view.findViewById(R.id.txt_invoice_plastic_value);
        holder.shippedTo = (TextView) view.findViewById(R.id.txt_invoice_plastic_shipped_to);

        return holder;
    }
}
