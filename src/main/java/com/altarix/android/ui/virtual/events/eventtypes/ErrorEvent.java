/*
 * A VirtualGiftEvent with no fields, so no error detail travels with it.
 */
package com.altarix.android.ui.virtual.events.eventtypes;

import com.altarix.android.ui.virtual.events.VirtualGiftEvent;

public class ErrorEvent extends VirtualGiftEvent {

    public ErrorEvent() {}
}
