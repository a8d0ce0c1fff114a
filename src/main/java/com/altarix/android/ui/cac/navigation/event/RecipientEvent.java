/*
 * Bus event carrying recipient text, shown by CreateACardActivity when non-null.
 */
package com.altarix.android.ui.cac.navigation.event;

public class RecipientEvent extends NavigationEvent {

    public String recipient;

}
