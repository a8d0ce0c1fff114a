/*
 * Tab entry that builds a fresh RecipientFragment each time it is asked.
 */
package com.altarix.android.ui.virtual.tabs;

import com.altarix.android.ui.fragments.BaseV4Fragment;

public final class RecipientTab extends TabItem {
    @Override
    public BaseV4Fragment createFragment() {
        return RecipientFragment.newInstance();
    }
}
