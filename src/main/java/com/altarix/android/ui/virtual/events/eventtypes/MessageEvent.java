/*
 * Carries one CharSequence in a public, writable field; the constructor stores it without checks,
 * even null.
 */
package com.altarix.android.ui.virtual.events.eventtypes;

import com.altarix.android.ui.virtual.events.VirtualGiftEvent;

public class MessageEvent extends VirtualGiftEvent {
    public CharSequence message;

    public MessageEvent(final CharSequence s) {
        this.message = s;
    }
}
