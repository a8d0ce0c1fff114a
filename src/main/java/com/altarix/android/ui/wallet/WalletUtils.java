/*
 * Static helpers that classify wallet balance entries and card types by their type strings and
 * turn a list of entries into list rows. Entry types are matched in two spellings, CamelCase and
 * all caps. The predicates match by substring, while the switch in buildItems matches exact
 * values. buildItems uses the predicates to fill in running balances and then picks a row adapter
 * for each type.
 */
package com.altarix.android.ui.wallet;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.altarix.android.config.pro.R;
import com.altarix.android.network.bus.request.BalanceEntry;
import com.altarix.android.ui.wallet.transactions.AttemptListAdapter;
import com.altarix.android.ui.wallet.transactions.PurchaseItemAdapter;
import com.altarix.android.ui.wallet.transactions.ValueLoadItemAdapter;
import com.altarix.android.utils.adapter.ListItem;

import java.util.ArrayList;

public class WalletUtils
{
    @NonNull
    public static String buildEntriesUrl(@NonNull final String actKey) {
        return String.format("https://www.shop.example/api/accounts/%s/wallet/entries", actKey);
    }
    
    /**
     * This is a substring match, so any type containing Visa or visa counts.
     */
    public static boolean isVisa(final String cardType) {
        return cardType.contains("Visa") || cardType.contains("visa");
    }
    
    public static boolean isVirtual(final String cardType) {
        return cardType.equals("virtual");
    }
    
    public static final boolean isAdjustmentOrFee(final BalanceEntry entry) {
        return entry.type.contains("Adjustment") || entry.type.contains("ADJUSTMENT") || entry.type.contains("Fees") || entry.type.contains("FEES");
    }
    
    public static final boolean isAdjustmentOrPurchase(final BalanceEntry entry) {
        return isAdjustmentOrFee(entry) || isPurchase(entry);
    }
    
    public static final boolean isPurchase(final BalanceEntry entry) {
        return entry.type.contains("Purchase") || entry.type.contains("PURCHASE");
    }
    
    public static final boolean isValueLoad(final BalanceEntry entry) {
        return entry.type.contains("ValueLoad") || entry.type.contains("VALUELOAD");
    }
    
    /**
     * Null, empty or unmatched brands get image_error. Visa and visa must match exactly. Any brand
     * starting with M, or equal to mastercard, gets mc_square_small. Any brand starting with D or
     * d gets discover_square_small. For example, MasterCard gets mc_square_small.
     */
    public static int getCardIcon(@Nullable final String brand) {
        int iconRes = R.drawable.image_error;
        if (!TextUtils.isEmpty(brand)) {
            if (brand.equals("Visa") || brand.equals("visa")) {
                iconRes = R.drawable.visa_square_small;
            }
            else if (brand.startsWith("M") || brand.equals("mastercard")) {
                iconRes = R.drawable.mc_square_small;
            }
            else if (brand.startsWith("D") || brand.startsWith("d")) {
                iconRes = R.drawable.discover_square_small;
            }
        }
        return iconRes;
    }
    
    /**
     * Tests for six type names in both spellings by substring, so a name such as PurchaseReturn
     * also counts; null returns false.
     */
    public static boolean isKnownType(@Nullable final String typeName) {
        return typeName != null && (typeName.contains("Decline") || typeName.contains("Fees") || typeName.contains("Reversal") || typeName.contains("Purchase") || typeName.contains("Adjustment") || typeName.contains("ValueLoad") || typeName.contains("DECLINE") || typeName.contains("FEES") || typeName.contains("REVERSAL") || typeName.contains("PURCHASE") || typeName.contains("ADJUSTMENT") || typeName.contains("VALUELOAD"));
    }
    
    /**
     * totalRunning is the starting balance carried into the backward walk. Only adjustment, fee
     * and purchase entries get a new balance; other entries, and the last entry, keep the balance
     * they came with. For example, with three entries and a start of 100, a Purchase at index 1
     * with amount -20 becomes 80, then Fees at index 0 with amount -5 becomes 75.
     */
    public static final ArrayList<ListItem> buildItems(final ArrayList<BalanceEntry> entries, float totalRunning) {
        final int size = entries.size();
        final ArrayList<ListItem> items = new ArrayList<ListItem>(size);
        // Walk back from the second-to-last entry, accumulating running balances.
        for (int i = size - 2; i >= 0; --i) {
            final BalanceEntry e = entries.get(i);
            if (isAdjustmentOrPurchase(e)) {
                totalRunning += entries.get(i).amount;
                e.balance = totalRunning;
            }
        }
        // Rows follow list order, and a type outside the twelve listed values adds no row, so
        // items can be shorter than entries.
        for (int j = 0; j < size; ++j) {
            final BalanceEntry le = entries.get(j);
            switch (le.type) {
                case "VALUELOAD":
                case "ValueLoad": {
                    items.add(new ValueLoadItemAdapter(le));
                    break;
                }
                case "FEES":
                case "Fees":
                case "ADJUSTMENT":
                case "Adjustment":
                case "PURCHASE":
                case "Purchase": {
                    items.add(new PurchaseItemAdapter(le));
                    break;
                }
                case "DECLINE":
                case "Decline":
                case "REVERSAL":
                case "Reversal": {
                    items.add(new AttemptListAdapter(le));
                    break;
                }
            }
        }
        return items;
    }
}
