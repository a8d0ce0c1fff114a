/*
 * Backs a dropdown of payment cards taken from a CardSelection, with a placeholder row ahead of
 * them. The constructor copies the cards into a list and puts the placeholder first. getView
 * inflates a row, or reuses one through a ViewHolder kept in its tag. It then fills the row with
 * the card number text and an icon that CardTypes picks for the card type, loaded through Glide.
 */
package com.altarix.android.ui.billing;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.altarix.android.config.pro.R;
import com.altarix.android.network.bus.request.PaymentMethod;
import com.altarix.android.network.bus.request.CardSelection;
import com.altarix.android.utils.CardTypes;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Adapts a list of credit cards to be used as a dropdown
 */

public class CardSpinnerAdapter extends BaseAdapter {

    private final ArrayList<PaymentMethod> cards;

    public CardSpinnerAdapter(@NonNull CardSelection selection) {
        // The copy into a new ArrayList is needed because Arrays.asList returns a fixed-size list,
        // which would throw on the add below.
        cards = new ArrayList<>(Arrays.asList(selection.getCards()));
        // Index 0 is always this placeholder, so real cards sit at positions 1 to n and a
        // selection at 0 means no card. For example, two cards give a getCount of 3.
        PaymentMethod card = new PaymentMethod();
        card.setCardNumber("Select a Card:");
        card.setCardType("fake");
        cards.add(0, card);
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    public PaymentMethod getCard(int i) {
        return cards.get(i);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions. The list never changes after construction, so they stay stable.
        return position;
    }

    @Override
    @NonNull
    public View getView(int i, @Nullable View convertView, @NonNull ViewGroup viewGroup) {
        final Context context = viewGroup.getContext();
        ViewHolder holder;
        // Only a freshly inflated row runs findViewById. Recycled rows get their views back from
        // the ViewHolder stored in the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.spinner_payment_method, viewGroup, false);
            holder.image = (ImageView) convertView.findViewById(R.id.img_payment_cc);
            holder.numberText = (TextView) convertView.findViewById(R.id.txt_payment_cc_number);
            convertView.setTag(holder);
        } else {
            holder = ((ViewHolder) convertView.getTag());
        }
        PaymentMethod card = getCard(i);
        // A null entry from the selection's array skips the update, so a recycled row keeps the
        // text and icon it last showed.
        if (card != null) {
            holder.numberText.setText(card.getCardNumber());
            Glide.with(context)
                    .load(Integer.valueOf(CardTypes.getCardIcon(card.getCardType())))
                    .into(holder.image);
        }
        return convertView;
    }

    static class ViewHolder {
        ImageView image;
        TextView numberText;
    }

    @Override
    public Object getItem(int position) {
        return getCard(position);
    }

}
