/*
 * Response wrapping a list of TextFlag entries; getItems returns the held list itself, so changes
 * through it affect this object.
 */
package com.altarix.android.ui.cac.model;

import com.altarix.android.network.responses.NetworkResponse;

import java.util.ArrayList;

public class ItemList extends NetworkResponse {
    private ArrayList<TextFlag> items;

    public ItemList(ArrayList<TextFlag> items) {
        this.items = items;
    }

    public ArrayList<TextFlag> getItems() {
        return items;
    }


}
