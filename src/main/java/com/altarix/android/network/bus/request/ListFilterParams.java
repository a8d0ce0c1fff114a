/*
 * Collects a search query with optional sort, period, region and list filters for a listing call.
 * Only the query is required at construction, and every other field stays null until its setter
 * runs.
 */
package com.altarix.android.network.bus.request;

import com.altarix.android.network.responses.NetworkResponse;

import java.util.ArrayList;

public class ListFilterParams extends NetworkResponse {
    /**
     * sortBy, sortOrder, period and region are free text, so no values are checked here.
     */
    private String query, sortBy, sortOrder, period, region;
    /**
     * The setters store the list references as given, so later changes to a caller's list show up
     * here.
     */
    private ArrayList<String> merchants, tags, brands, categories;

    public ListFilterParams(String query) {
        this.query = query;
    }

    public boolean hasNoTags() {
        // Tests for null only. An empty list counts as having tags.
        return tags == null;
    }

    public boolean hasNoMerchants() {
        // As with hasNoTags, only null counts, so an empty merchant list returns false.
        return merchants == null;
    }

    public String getQuery() {
        return query;
    }

    public String getSortBy() {
        return sortBy;
    }

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getPeriod () {
        return period;
    }

    public void setPeriod (String value) {
        this.period = value;
    }

    public ArrayList<String> getMerchants() {
        return merchants;
    }

    public void setMerchants(ArrayList<String> merchants) {
        this.merchants = merchants;
    }

    public ArrayList<String> getTags() {
        return tags;
    }

    public void setTags(ArrayList<String> tags) {
        this.tags = tags;
    }

    public ArrayList<String> getBrands() {
        return brands;
    }

    public void setBrands(ArrayList<String> brands) {
        this.brands = brands;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public ArrayList<String> getCategories() {
        return categories;
    }

    public void setCategories(ArrayList<String> categories) {
        this.categories = categories;
    }
}
