/*
 * Tab entry whose createFragment returns a new MediaFragment on every call.
 */
package com.altarix.android.ui.virtual.tabs;

import com.altarix.android.ui.fragments.BaseV4Fragment;

public final class MediaTabFactory extends TabItem {

    @Override
    public BaseV4Fragment createFragment() {
        return MediaFragment.newInstance();
    }
}
