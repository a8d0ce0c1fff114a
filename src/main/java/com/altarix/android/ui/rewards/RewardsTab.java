/*
 * Describes one rewards tab by title and layout id. createFragment passes both to
 * RewardsContentFragment.newInstance on every call.
 */
package com.altarix.android.ui.rewards;

import android.support.v4.app.Fragment;

public class RewardsTab {
    private final String title;
    private final int layoutId;

    RewardsTab(String title, int layoutId) {
        this.title = title;
        this.layoutId = layoutId;
    }

    Fragment createFragment() {
        return RewardsContentFragment.newInstance(title, layoutId);
    }

    CharSequence getTitle() {
        return title;
    }
}
