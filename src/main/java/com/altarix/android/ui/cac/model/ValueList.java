/*
 * One page of CardDesign2 values with pagination; CacModel keeps it as packages.
 */
package com.altarix.android.ui.cac.model;

import com.altarix.android.network.responses.NetworkResponse;
import com.altarix.android.utils.views.pagination.Pagination;

import java.util.ArrayList;
import java.util.Arrays;

public class ValueList extends NetworkResponse {
    public Pagination pagination;
    public ArrayList<CardDesign2> values;

    public ValueList() {
    }

    /**
     * A null array becomes an empty list; otherwise the values are copied into a new ArrayList,
     * which can grow or shrink unlike the Arrays.asList view.
     */
    public ValueList(Pagination pagination, CardDesign2[] values) {
        this.pagination = pagination;
        this.values = values == null ? new ArrayList<CardDesign2>() :
                new ArrayList<CardDesign2>(Arrays.asList(values));
    }
}
