/*
 * Posted by validateCart when the card fails isValid; it carries no data.
 */
package com.altarix.android.ui.virtual.events.eventtypes;

import com.altarix.android.ui.virtual.events.VirtualGiftEvent;

public class NeedsRecipientEvent extends VirtualGiftEvent {

    public NeedsRecipientEvent() {

    }
}
