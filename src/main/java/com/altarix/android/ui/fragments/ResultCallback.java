package com.altarix.android.ui.fragments;

public interface ResultCallback {

    /**
     * Receives the dialog button that was tapped: 1 for OK, 0 for cancel.
     */
    public void onResult(int result);
}
