/*
 * Builds a new ordered list of tab entries on each createTabs call, and holds the tab icon
 * drawable ids in a shared static array.
 */
package com.altarix.android.ui.virtual.tabs;

import com.altarix.android.config.pro.R;

import java.util.ArrayList;

public final class TabRegistry {

    public static ArrayList<TabItem> createTabs() {

        ArrayList<TabItem> list = new ArrayList<>();

        // List order is page order, because the adapter looks tabs up by position.
        list.add(new MediaTabFactory());
        list.add(new RecipientTab());
        list.add(new MessageTab());

        return list;
    }

    public static final int[] tabIcons = new int[]{
            R.drawable.ic_store,
            R.drawable.ic_movies,
            R.drawable.ic_contact_mail,
            R.drawable.ic_edit_pencil
    };
}
