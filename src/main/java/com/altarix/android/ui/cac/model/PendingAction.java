/*
 * Stash for one CacModel step: type is the tab index, and emboss, design or value holds the
 * moved-aside field.
 */
package com.altarix.android.ui.cac.model;

public class PendingAction {
    public int type;
    public Recipient emboss;
    public CardDesign2 design;
    public String value;

    public PendingAction(int type) {
        this.type = type;
    }
}
