/*
 * Builds a new list on each call holding three tabs, in the order all gifts, eGifts, plastics,
 * each with a fixed title.
 */
package com.altarix.android.ui.wallet.tabs;

import java.util.ArrayList;

public class WalletTabs {
  public static ArrayList<WalletTab> createTabs() {
    ArrayList<WalletTab> tabs = new ArrayList<>();
    tabs.add(new AllGiftsTab(("ALL")));
    tabs.add(new EGiftsTab("eGifts"));
    tabs.add(new PlasticsTab("Plastics"));
    return tabs;
  }
}
