/*
 * A VirtualGiftEvent with no payload; subscribers act on its type alone.
 */
package com.altarix.android.ui.virtual.events.eventtypes;

import com.altarix.android.ui.virtual.events.VirtualGiftEvent;

public class GiftAddedEvent extends VirtualGiftEvent {
    public GiftAddedEvent() {}
}
