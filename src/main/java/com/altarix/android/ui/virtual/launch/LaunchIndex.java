package com.altarix.android.ui.virtual.launch;

/**
 * Turns the "li" extra of VirtualGiftsActivity into the page its content starts on: 0 is the brand
 * list, 1 the gift builder. The home row and the drawer pass 0; a merchant link, which has already
 * started the purchase, passes 1; editing from the review passes the builder tab to open (1 to 3),
 * or 0 to choose the brand again. Anything else starts at the brand list.
 */
public final class LaunchIndex {

    public static int resolve(int launchIndex) {
        return launchIndex >= 1 && launchIndex <= 3 ? 1 : 0;
    }
}
