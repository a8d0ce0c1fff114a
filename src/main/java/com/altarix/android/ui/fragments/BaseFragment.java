package com.altarix.android.ui.fragments;

import android.app.Fragment;

/**
 * Framework-fragment base: when the fragment becomes visible while already resumed, subclasses get
 * onResume again.
 */
public abstract class BaseFragment  extends Fragment{
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Re-run onResume when the fragment becomes visible while already resumed
        if (isVisibleToUser && isResumed()) {
            onResume();
        }
    }
}
