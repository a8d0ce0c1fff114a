/*
 * Text paired with a flag, read-only through its getters; ItemList holds these.
 */
package com.altarix.android.ui.cac.model;

import com.altarix.android.network.responses.NetworkResponse;

public class TextFlag extends NetworkResponse {
    private String text;
    private boolean flagged;

    public TextFlag(String text, boolean flagged) {
        this.text = text;
        this.flagged = flagged;
    }

    public String getText() {
        return text;
    }

    public boolean isFlagged() {
        return flagged;
    }
}
