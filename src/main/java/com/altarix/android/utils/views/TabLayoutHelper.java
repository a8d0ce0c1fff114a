package com.altarix.android.utils.views;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;

import com.altarix.android.ui.cac.support.CreateACardTabsProvider;

/**
 * Looks of the create-a-card step tabs. The current step is shown at full strength and the other
 * steps dimmed; on the last step every tab is shown at full strength.
 */
public class TabLayoutHelper {

    private static final float DIMMED_ALPHA = 0.5f;

    /** Shows the tab at index at full strength and dims all other tabs. */
    public static void highlightTab(TabLayout tabLayout, int index) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View tabView = getTabView(tabLayout, i);
            if (tabView != null) {
                tabView.setAlpha(i == index ? 1f : DIMMED_ALPHA);
            }
        }
    }

    public static void highlightAllTabs(TabLayout tabLayout) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View tabView = getTabView(tabLayout, i);
            if (tabView != null) {
                tabView.setAlpha(1f);
            }
        }
    }

    /** Gives each tab the icon of its step, in the order of CreateACardTabsProvider.tabIcons. */
    public static void styleTabs(TabLayout tabLayout) {
        int count = Math.min(tabLayout.getTabCount(), CreateACardTabsProvider.tabIcons.length);
        for (int i = 0; i < count; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setIcon(CreateACardTabsProvider.tabIcons[i]);
            }
        }
    }

    /** Scrolls the tab strip so that the tab at index is in view. */
    public static void scrollToTab(TabLayout tabLayout, int index) {
        if (index >= 0 && index < tabLayout.getTabCount()) {
            tabLayout.post(() -> tabLayout.setScrollPosition(index, 0f, false));
        }
    }

    private static View getTabView(TabLayout tabLayout, int index) {
        // The tab layout's only child is the strip that holds one view per tab.
        if (tabLayout.getChildCount() > 0 && tabLayout.getChildAt(0) instanceof ViewGroup) {
            ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
            if (index < strip.getChildCount()) {
                return strip.getChildAt(index);
            }
        }
        return null;
    }
}
