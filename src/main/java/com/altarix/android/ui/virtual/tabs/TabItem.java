/*
 * Base type for a pager tab; subclasses supply the fragment it shows.
 */
package com.altarix.android.ui.virtual.tabs;

import com.altarix.android.ui.fragments.BaseV4Fragment;

public abstract class TabItem {

    public abstract BaseV4Fragment createFragment();
}
