package com.altarix.android.network.entities;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.altarix.android.config.pro.R;
import com.altarix.android.network.responses.NetworkResponse;

/**
 * One eGift brand: its display name, experience link and category link among them.
 */
public class MerchantItem extends NetworkResponse {
    public String id, name, displayName, imageUrl, experienceUrl, categoryUrl;

    public String getName() {
        return name;
    }

    /**
     * The brand list row for this brand, reusing convertView when given: its logo and display
     * name.
     */
    public View inflateView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.egift_merchant_item, parent, false);
        ((TextView) view.findViewById(R.id.txt_merchant_name)).setText(displayName);
        Glide.with(parent.getContext()).load(imageUrl).into((ImageView) view.findViewById(R.id.img_merchant_logo));
        return view;
    }
}
