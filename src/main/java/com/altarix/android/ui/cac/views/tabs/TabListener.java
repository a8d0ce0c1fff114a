/*
 * Five callbacks for a tab: show, hide, refresh, clear and reset.
 */
package com.altarix.android.ui.cac.views.tabs;

public interface TabListener {

    void onShow();

    void onHide();

    void onRefresh();

    void onClear();

    void onReset();
}
