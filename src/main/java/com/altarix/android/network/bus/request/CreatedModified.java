package com.altarix.android.network.bus.request;

/**
 * A record's id with its creation and modification dates.
 */
public class CreatedModified {
    private final String id, created, modified;

    public CreatedModified(String id, String created, String modified) {
        this.id = id;
        this.created = created;
        this.modified = modified;
    }
}
