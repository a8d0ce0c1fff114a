/*
 * Tab entry whose fragment is a new MessageFragment on each createFragment call.
 */
package com.altarix.android.ui.virtual.tabs;

import com.altarix.android.ui.fragments.BaseV4Fragment;

public final class MessageTab extends TabItem {
    @Override
    public BaseV4Fragment createFragment() {
        return MessageFragment.newInstance();
    }
}
