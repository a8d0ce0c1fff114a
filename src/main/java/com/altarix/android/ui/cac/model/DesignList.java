/*
 * One page of design items with pagination and the networks they apply to; CacModel keeps it as
 * designList. The no-argument constructor leaves every field null.
 */
package com.altarix.android.ui.cac.model;

import com.altarix.android.network.responses.NetworkResponse;
import com.altarix.android.utils.views.pagination.Pagination;

import java.util.List;

public class DesignList extends NetworkResponse {
    public String[] networks;
    public Pagination pagination;
    public List<DesignItem> designs;

    public DesignList() {
    }

    public DesignList(String[] networks, Pagination pagination, List<DesignItem> designs) {
        this.networks = networks;
        this.pagination = pagination;
        this.designs = designs;
    }

}
