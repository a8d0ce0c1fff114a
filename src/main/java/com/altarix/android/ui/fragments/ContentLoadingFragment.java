/*
 * Shows the progress_loader layout as the whole content of a support-library fragment, so a screen
 * can put a loading indicator into its own container.
 */
package com.altarix.android.ui.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.altarix.android.config.pro.R;

public class ContentLoadingFragment extends BaseV4Fragment {

    public static final String TAG = ContentLoadingFragment.class.getSimpleName();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.progress_loader,container,false);
    }
}
