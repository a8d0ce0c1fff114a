/*
 * Builds the six tabs of the create-a-card flow in a fixed order: network, photo, recipient,
 * value, package and message. Each tab pairs a title string with its layout, and tabIcons holds
 * their icons at the same positions. These positions are the tab indices CacModel.selectStep
 * switches on.
 */
package com.altarix.android.ui.cac.support;

import android.content.Context;

import com.altarix.android.config.pro.R;
import com.altarix.android.ui.cac.views.CacTab;

import java.util.ArrayList;
import java.util.List;

public class CreateACardTabsProvider {

    /**
     * The photo tab, where the flow starts (CreateACardNavigator's first page).
     */
    public static final int DEFAULT_TAB = 1;

    /**
     * Icons in the same order as the tabs built by createTabs, index for index.
     */
    public static final int[] tabIcons = new int[]{
            R.drawable.network_selector, R.drawable.image_selector, R.drawable.emboss_selector,
            R.drawable.value_selector, R.drawable.package_selector, R.drawable.message_selector};

    public static List<CacTab> createTabs(Context context) {
        // tabIcons.length is only the initial capacity; the six add calls below set the real
        // contents.
        List<CacTab> tabs = new ArrayList<>(tabIcons.length);

        tabs.add(new CacTab(context.getString(R.string.cac_step_network),
                R.layout.fragment_cac_network));

        tabs.add(new CacTab(context.getString(R.string.cac_step_zero),
                R.layout.fragment_cac_photo));

        tabs.add(new CacTab(context.getString(R.string.cac_step_one),
                R.layout.fragment_cac_recipient));

        tabs.add(new CacTab(context.getString(R.string.cac_step_three),
                R.layout.fragment_cac_value));

        tabs.add(new CacTab(context.getString(R.string.cac_step_four),
                R.layout.fragment_cac_package));

        tabs.add(new CacTab(context.getString(R.string.cac_step_five),
                R.layout.fragment_message));

        return tabs;

    }

}
