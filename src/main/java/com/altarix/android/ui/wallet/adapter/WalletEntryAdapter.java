/*
 * List adapter that shows plastic cards as rows with a brand icon, the last four digits of the
 * card number and an expiry line. It uses the same holder pattern as VirtualEntryAdapter. A row is
 * inflated once and its child views are kept in a tag holder. Each bind rewrites every text so
 * recycled rows carry nothing over. The brand icon comes from WalletUtils.getCardIcon.
 */
package com.altarix.android.ui.wallet.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.altarix.android.config.pro.R;
import com.altarix.android.network.bus.request.CardInfo;
import com.altarix.android.network.bus.request.PlasticCard;
import com.altarix.android.ui.wallet.WalletUtils;

import java.util.ArrayList;

public class WalletEntryAdapter extends BaseAdapter
{
    private ArrayList<PlasticCard> entries;
    
    public WalletEntryAdapter(final ArrayList<PlasticCard> entries) {
        this.entries = entries;
    }
    
    @Override
    public int getCount() {
        return this.entries.size();
    }
    
    @Override
    public Object getItem(final int position) {
        return this.entries.get(position);
    }
    
    @Override
    public long getItemId(final int position) {
        return position;
    }
    
    @Override
    public View getView(final int position, View v, final ViewGroup parent) {
        final Context c = parent.getContext();
        PlasticEntryHolder holder;
        if (v == null) {
            v = LayoutInflater.from(c).inflate(R.layout.wallet_entry_plastic, parent, false);
            holder = new PlasticEntryHolder();
            holder.brandImage = (ImageView)v.findViewById(R.id.img_entry_brand);
            holder.numberText = (TextView)v.findViewById(R.id.txt_wallet_entry_cc);
            holder.expirationText = (TextView)v.findViewById(R.id.txt_wallet_entry_expiration);
            v.setTag(holder);
        }
        else {
            holder = (PlasticEntryHolder)v.getTag();
        }
        final CardInfo card = this.entries.get(position);
        final String number = card.getCardNumber();
        if (!TextUtils.isEmpty(number)) {
            // Keeps only the last four characters, so for 4111111111111111 the row shows 1111.
            final String clipped = number.substring(number.length() - 4, number.length());
            holder.numberText.setText(String.format(c.getString(R.string.wallet_entry_cc), clipped));
        }
        else {
            // An empty or null number shows the error format with the fixed text Not Found.
            holder.numberText.setText(String.format(c.getString(R.string.wallet_entry_cc_err), "Not Found"));
        }
        final String expirationDate = card.getExpirationDate();
        if (!TextUtils.isEmpty(expirationDate)) {
            holder.expirationText.setText(String.format(c.getString(R.string.wallet_entry_exipration), expirationDate));
        }
        else {
            // The text is cleared rather than left alone so a recycled row doesn't show another
            // card's date.
            holder.expirationText.setText("");
        }
        // getCardIcon returns a drawable id, which is boxed so Glide loads it as a resource;
        // unknown or empty card types get image_error.
        Glide.with(c).load(Integer.valueOf(WalletUtils.getCardIcon(card.getCardType()))).into(holder.brandImage);
        return v;
    }
    
    static class PlasticEntryHolder
    {
        TextView numberText;
        TextView expirationText;
        ImageView brandImage;
    }
}
