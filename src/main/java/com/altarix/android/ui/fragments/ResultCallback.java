package com.altarix.android.ui.fragments;

public interface ResultCallback {

    /**
     * Implemented by hosts that show a cart badge; receives the count to display.
     */
    public void updateCartBadge(int newCount);
}
