/*
 * Shows the media tab of the e-gift flow, where an add-media text and an info icon both lead to
 * the host activity's managed dialog 999. The info icon first shows a one-button image-guidelines
 * dialog, and that dialog's listener then opens dialog 999. Injection runs on attach and views are
 * bound when the view is created. Click listeners are set on every start, so the views must be
 * bound before onStart.
 */
package com.altarix.android.ui.virtual.tabs;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altarix.android.config.pro.R;
import com.altarix.android.ui.activities.BaseActivity;
import com.altarix.android.ui.fragments.BaseV4Fragment;
import com.altarix.android.ui.fragments.GCDialog;

public class MediaFragment extends BaseV4Fragment {

    public static final String fragmentTag = MediaFragment.class.getSimpleName();
    private boolean needsInjection = true;

    @BindView(R.id.txt_egift_media)
    View txtAddMedia;
    @BindView(R.id.img_info_media)
    View infoMedia;

    public static MediaFragment newInstance(){
        return new MediaFragment();
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The flag limits injection to one run per instance, even if the fragment is attached
        // again. The host must be a BaseActivity or the cast fails.
        if (needsInjection) {
            needsInjection = false;
            ((BaseActivity) getActivity()).getInjectionComponent().inject(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_egift_media, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Listeners are set again on each start, and each call replaces the previous listener.
        txtAddMedia.setOnClickListener(view -> getActivity().showDialog(999));
        infoMedia.setOnClickListener(view -> {
            GCDialog dialog = GCDialog.newOneButtonInstance(getString(R.string.title_image_guidelines), getString(R.string.image_guidelines));
            dialog.setListener(dialog1 -> getActivity().showDialog(999));
            dialog.show(getActivity().getFragmentManager(), fragmentTag);
        });
    }
}
