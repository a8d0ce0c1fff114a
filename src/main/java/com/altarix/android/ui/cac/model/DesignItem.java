/*
 * A named design option with a selected flag, sortable by name.
 */
package com.altarix.android.ui.cac.model;

import android.support.annotation.NonNull;

import com.altarix.android.network.responses.NetworkResponse;

public class DesignItem extends NetworkResponse implements Comparable {
    public String name;
    public String description;
    public boolean selected;
    public int id;

    public DesignItem() {
    }

    public DesignItem(int id, String name, String description, boolean selected) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.selected = selected;
    }


    /**
     * Orders by name only; comparing with anything but a DesignItem throws ClassCastException, and
     * a null name throws NullPointerException.
     */
    @Override
    public int compareTo(@NonNull Object other) {
        return this.name.compareTo(((DesignItem) other).name);
    }
}
