/*
 * Carries an array of tags in a public field. The no-argument constructor leaves it null.
 */
package com.altarix.android.network.bus.request;

import com.altarix.android.network.responses.NetworkResponse;

public class TagList extends NetworkResponse {
    public String[] tags;

    public TagList () {
    }

    public TagList (String[] tags) {
        this.tags = tags;
    }
}
