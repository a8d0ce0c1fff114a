package com.altarix.android.ui.fragments;

import android.support.v4.app.Fragment;

/**
 * Support-library version of BaseFragment, with the same onResume rerun on becoming visible.
 */
public abstract class BaseV4Fragment  extends Fragment{
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Re-run onResume when the fragment becomes visible while already resumed
        if (isVisibleToUser && isResumed()) {
            onResume();
        }
    }
}
