/*
 * Posted by VirtualGiftsPresenter.validateCart when a locked card has neither media nor item
 * details.
 */
package com.altarix.android.ui.virtual.events.eventtypes;

import com.altarix.android.ui.virtual.events.VirtualGiftEvent;

public class NeedsAddressEvent extends VirtualGiftEvent {

    public NeedsAddressEvent() {

    }
}
