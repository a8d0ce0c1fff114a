/*
 * Builds the fixed list of entries for the home screen list and computes size values from the
 * display. createItems returns the entries in display order, ViewHolder holds one row's label and
 * icon views, and the three width methods scale one shared available-size value by fixed
 * fractions.
 */
package com.altarix.android.ui.home;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.altarix.android.config.pro.R;
import com.altarix.android.ui.home.items.CreateACardListItem;
import com.altarix.android.ui.home.items.EGiftListItem;
import com.altarix.android.ui.home.items.BalanceServiceListItem;
import com.altarix.android.ui.home.items.ListViewTermsItem;
import com.altarix.android.ui.home.items.ServiceFeatureListItem;
import com.altarix.android.ui.home.items.ServiceShortcutListItem;
import com.altarix.android.ui.home.items.GiftCardServiceListItem;
import com.altarix.android.ui.home.items.ReloadServiceListItem;
import com.altarix.android.utils.DisplayUtils;
import com.altarix.android.utils.adapter.ListItem;

import java.util.ArrayList;
import java.util.Arrays;

public class HomeItems {

    public static ArrayList<ListItem> createItems(ListView listView) {

        // Arrays.asList is fixed-size, so it is copied into an ArrayList that callers may add to
        // or remove from. The eight entries appear in this order, and only the terms item receives
        // the ListView.
        return new ArrayList<>(Arrays.<ListItem>asList(

                new EGiftListItem(R.string.home_label_egift, R.drawable.egifts, 0),
                new CreateACardListItem(R.string.home_label_cac, R.drawable.personalize, 0),
                new ServiceShortcutListItem(R.string.home_label_wallet, 1, R.drawable.ic_wallet),
                new ServiceFeatureListItem(R.string.home_label_rewards, 1, R.drawable.ic_rewards),
                new ReloadServiceListItem(R.string.home_label_balance, 1, R.drawable.ic_balance),
                new GiftCardServiceListItem(R.string.home_label_activate, 1, R.drawable.ic_activate),
                new BalanceServiceListItem(R.string.home_label_history, 1, R.drawable.ic_history),
                new ListViewTermsItem(listView, R.string.home_meta_terms)
                )
        );
    }

    public static class ViewHolder {
        public TextView label;
        public ImageView icon;
    }

    /**
     * Example: if getAvailableWidth returns 739 px, this gives 133.02, getMediumWidth gives 103.46
     * and getSmallWidth 73.9.
     */
    public static float getLargeWidth(Context context) {
        float screenWidth = getAvailableWidth(context);

        return screenWidth * 0.18f;
    }

    public static float getSmallWidth(Context context) {
        float screenWidth = getAvailableWidth(context);

        return screenWidth * 0.1f;
    }

    public static float getMediumWidth(Context context) {
        float screenWidth = getAvailableWidth(context);

        return screenWidth * 0.14f;
    }

    private static float getAvailableWidth(Context context) {
        // Subtracts 87 dp, converted to pixels by DisplayUtils, from DisplayUtils.getScreenHeight;
        // e.g. 1000 px minus 261 px gives the 739 used in the width example.
        return DisplayUtils.getScreenHeight(context) - DisplayUtils.dpToPx(87.0f);
    }
}
