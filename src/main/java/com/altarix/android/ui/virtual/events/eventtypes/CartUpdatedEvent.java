/*
 * A data-free VirtualGiftEvent; its type alone tells subscribers what happened.
 */
package com.altarix.android.ui.virtual.events.eventtypes;

import com.altarix.android.ui.virtual.events.VirtualGiftEvent;

public class CartUpdatedEvent extends VirtualGiftEvent {
    public CartUpdatedEvent() {
    }
}
