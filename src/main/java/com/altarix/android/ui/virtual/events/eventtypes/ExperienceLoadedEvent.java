/*
 * Posted by VirtualGiftsPresenter.startPurchase once submission settings load; it carries nothing.
 */
package com.altarix.android.ui.virtual.events.eventtypes;

import com.altarix.android.ui.virtual.events.VirtualGiftEvent;

public class ExperienceLoadedEvent extends VirtualGiftEvent {
    public ExperienceLoadedEvent() {}
}
