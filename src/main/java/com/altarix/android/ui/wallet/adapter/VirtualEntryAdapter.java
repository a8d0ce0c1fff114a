/*
 * List adapter that shows virtual card entries as rows with a brand image, a formatted value, an
 * optional expiry line and a cancelled label. getView inflates a row once and caches its value,
 * date and image views in a holder stored as the view's tag. It then rebinds every field for the
 * entry at that position, so recycled rows show no leftover data. The cancelled label is not held
 * in the holder, so it is looked up again on every bind. The adapter keeps the list it was given.
 */
package com.altarix.android.ui.wallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.altarix.android.config.pro.R;
import com.altarix.android.network.bus.request.CardEntry;
import com.altarix.android.utils.CurrencyUtils;

import java.util.ArrayList;

public class VirtualEntryAdapter extends BaseAdapter
{
    private ArrayList<CardEntry> virtualCardEntries;
    public static final String TAG;
    
    public VirtualEntryAdapter(final ArrayList<CardEntry> entries) {
        this.virtualCardEntries = entries;
    }
    
    @Override
    public int getCount() {
        return this.virtualCardEntries.size();
    }
    
    @Override
    public Object getItem(final int position) {
        return this.virtualCardEntries.get(position);
    }
    
    @Override
    public long getItemId(final int position) {
        // Ids are positions, so they stay stable only while the list is unchanged.
        return position;
    }
    
    @Override
    public View getView(final int position, View v, final ViewGroup parent) {
        final CardEntry entry = this.virtualCardEntries.get(position);
        final Context c = parent.getContext();
        VirtualEntryHolder holder;
        if (v == null) {
            v = LayoutInflater.from(c).inflate(R.layout.wallet_entry_virtual, parent, false);
            holder = new VirtualEntryHolder();
            holder.brandImage = (ImageView)v.findViewById(R.id.img_virtual_entry);
            holder.valueText = (TextView)v.findViewById(R.id.txt_virtual_value);
            holder.dateText = (TextView)v.findViewById(R.id.txt_virtual_date);
            v.setTag(holder);
        }
        else {
            holder = (VirtualEntryHolder)v.getTag();
        }
        // The cancelled label is set on every bind, so a recycled row doesn't keep the last state.
        v.findViewById(R.id.txt_status_cancelled).setVisibility(entry.isCancelled() ? View.VISIBLE : View.GONE);
        holder.valueText.setText(String.format(c.getString(R.string.virtual_load_value), CurrencyUtils.formatAmount(entry.getValue())));
        if (entry.hasExpiration()) {
            // Both branches set visibility so a reused row doesn't keep the last state.
            holder.dateText.setVisibility(View.VISIBLE);
            holder.dateText.setText(String.format(c.getString(R.string.virtual_date_expires), entry.getExpirationDate()));
        }
        else {
            holder.dateText.setVisibility(View.GONE);
        }
        // Glide loads the entry's image URL into the brand view and shows image_error if the load
        // fails.
        Glide.with(c).load(entry.getImageUrl()).error(R.drawable.image_error).into(holder.brandImage);
        return v;
    }
    
    static {
        // The class's simple name, set once when the class loads.
        TAG = VirtualEntryAdapter.class.getSimpleName();
    }
    
    /**
     * Child views of one row, looked up once at inflation and reused while the row is recycled.
     */
    static class VirtualEntryHolder
    {
        TextView valueText;
        TextView dateText;
        ImageView brandImage;
    }
}
