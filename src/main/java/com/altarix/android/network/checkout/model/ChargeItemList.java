/*
 * Holds a list of ChargeItem objects and turns each into one display line.
 */
package com.altarix.android.network.checkout.model;

import android.support.annotation.NonNull;

import com.altarix.android.network.responses.NetworkResponse;
import com.altarix.android.utils.CurrencyUtils;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Encapsulates a list of {@link ChargeItem} objects.
 */

public class ChargeItemList extends NetworkResponse {

    @NonNull
    private final ArrayList<ChargeItem> items;

    /**
     * The list is kept by reference, so later changes the caller makes to it show up in getItems()
     * and formatLines().
     */
    public ChargeItemList(@NonNull final ArrayList<ChargeItem> items) {
        this.items = items;
    }

    @NonNull
    public String[] formatLines() {
        final String[] lines = new String[items.size()];
        for (int i = 0; i < items.size(); i++) {
            final String lineItem = String.format(Locale.US, "%1$s - $%2$s",
                                                  items.get(i).getLabel(),
                                                  CurrencyUtils.formatAmount(items.get(i).getAmount().toString()));
            lines[i] = lineItem;
        }

        return lines;
    }

    @NonNull
    public ArrayList<ChargeItem> getItems() {
        return items;
    }
}
