/*
 * Posted by validateCart when the earlier checks pass but the card has no name.
 */
package com.altarix.android.ui.virtual.events.eventtypes;

import com.altarix.android.ui.virtual.events.VirtualGiftEvent;

public class NeedsSenderEvent extends VirtualGiftEvent {

    public NeedsSenderEvent() {

    }
}
