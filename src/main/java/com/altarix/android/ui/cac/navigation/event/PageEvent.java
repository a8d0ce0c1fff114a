/*
 * Bus event naming the page the navigator just switched to.
 */
package com.altarix.android.ui.cac.navigation.event;

public class PageEvent extends NavigationEvent {

    public int page;

    public PageEvent(int index) {
        page = index;
    }
}
