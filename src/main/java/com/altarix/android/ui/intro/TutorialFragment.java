/*
 * Shows one tutorial slide. newInstance saves the slide position in the arguments, and
 * onCreateView reads it back, loads that slide's background drawable into the image with Glide,
 * and reports the position to the hosting TutorialActivity. The host must be a TutorialActivity or
 * the cast fails.
 */
package com.altarix.android.ui.intro;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.altarix.android.config.pro.R;
import com.altarix.android.ui.fragments.BaseFragment;

public class TutorialFragment extends BaseFragment {

    public static TutorialFragment newInstance(int position) {
        TutorialFragment f = new TutorialFragment();
        Bundle args = new Bundle();
        // Kept in the arguments Bundle rather than in a field so Android can restore it when it
        // recreates the fragment.
        args.putInt("position", position);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_tutorial, container, false);
        ImageView bg = (ImageView) v.findViewById(R.id.img_tutorial_bg);

        int position = getArguments().getInt("position");

        Glide.with(getActivity())
                .load(getSlideBackgroundResId(position))
                .fitCenter()
                .centerCrop()
                .into(bg);

        ((TutorialActivity) getActivity()).showSlide(position);

        return v;
    }

    // Background drawable of the given slide, falling back to the splash background.
    @SuppressWarnings("ResourceType")
    private int getSlideBackgroundResId(int position) {
        TypedArray tutorialArray = getActivity().getResources().obtainTypedArray(R.array.tutorial_slides);
        int bgResId = tutorialArray.getResourceId(position, R.drawable.splash_bg);
        // The typed array is recycled right after the one read, so the id is copied into a local
        // before recycle().
        tutorialArray.recycle();
        return bgResId;
    }

}
