/*
 * Shows a fixed array of PaymentMethod entries as a list: each row holds the card number text, a
 * brand icon loaded through Glide from the card type, and a check mark visible only for the
 * primary method. Rows are recycled through a ViewHolder kept as the view's tag, and tapping a row
 * opens AddPaymentActivity to edit the entry at that position.
 */
package com.altarix.android.ui.profile;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.altarix.android.config.pro.R;
import com.altarix.android.network.bus.request.PaymentMethod;
import com.altarix.android.utils.CardTypes;

public class PaymentMethodsAdapter extends BaseAdapter {
    /**
     * Positions index straight into this array, so a position outside 0 to length-1 throws
     * ArrayIndexOutOfBoundsException in getItem and getView.
     */
    private final PaymentMethod[] paymentMethods;

    public PaymentMethodsAdapter(@NonNull PaymentMethod[] paymentMethods) {
        this.paymentMethods = paymentMethods;
    }

    @Override public int getCount() {
        return paymentMethods.length;
    }

    @Override public Object getItem(int position) {
        return paymentMethods[position];
    }

    @Override public long getItemId(int position) {
        // The id is just the position.
        return position;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Child views are looked up only when a row is inflated; a recycled row reuses the holder
        // stored in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.payment_method_item, parent, false);
            holder = new ViewHolder();

            holder.brandImage = (ImageView) convertView.findViewById(R.id.img_payment_brand);
            holder.ccNumberText = (TextView) convertView.findViewById(R.id.txt_payment_cc_number);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        PaymentMethod paymentMethod = paymentMethods[position];
        holder.ccNumberText.setText(paymentMethod.getCardNumber());
        Glide.with(parent.getContext())
                .load(CardTypes.getCardIcon(paymentMethod.getCardType()))
                .into(holder.brandImage);
        if (paymentMethod.isPrimary()) {
            // Both branches set the check's visibility because a recycled row may still show the
            // previous entry's state; the check view is looked up on each bind, not kept in the
            // holder.
            convertView.findViewById(R.id.check_primary_payment).setVisibility(View.VISIBLE);
        } else {
            convertView.findViewById(R.id.check_primary_payment).setVisibility(View.GONE);
        }
        // The listener captures this row's position and is replaced on every bind, so a recycled
        // row edits its current entry. The cast requires the row's context to be an Activity.
        convertView.setOnClickListener(v -> AddPaymentActivity.startForEdit((Activity) v.getContext(), position));
        return convertView;
    }

    static class ViewHolder {
        ImageView brandImage;
        TextView ccNumberText;
    }

}
