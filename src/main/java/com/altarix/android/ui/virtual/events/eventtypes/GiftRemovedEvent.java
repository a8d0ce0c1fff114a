/*
 * Carries no data; only its type sets it apart from other VirtualGiftEvents.
 */
package com.altarix.android.ui.virtual.events.eventtypes;

import com.altarix.android.ui.virtual.events.VirtualGiftEvent;

public class GiftRemovedEvent extends VirtualGiftEvent {
    public GiftRemovedEvent() {

    }
}
