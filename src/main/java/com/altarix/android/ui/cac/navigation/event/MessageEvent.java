/*
 * Bus event carrying card message text, shown by CreateACardActivity when non-null.
 */
package com.altarix.android.ui.cac.navigation.event;

public class MessageEvent extends NavigationEvent{

    public String message;

}
