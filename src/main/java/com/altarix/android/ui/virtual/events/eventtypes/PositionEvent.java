/*
 * Carries one int, fixed at construction and read through getPosition; no range is checked, so
 * negative values pass through.
 */
package com.altarix.android.ui.virtual.events.eventtypes;

import com.altarix.android.ui.virtual.events.VirtualGiftEvent;

public class PositionEvent extends VirtualGiftEvent {
    private final int position;

    public PositionEvent(final int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
