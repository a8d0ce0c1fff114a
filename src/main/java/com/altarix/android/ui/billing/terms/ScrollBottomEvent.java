/*
 * Empty, package-private marker result that BottomAwareWebView posts at the scroll bottom;
 * subscribers recognise it by type alone.
 */
package com.altarix.android.ui.billing.terms;

import com.altarix.android.network.responses.BaseResult;

class ScrollBottomEvent extends BaseResult {
    public ScrollBottomEvent() {
    }
}
