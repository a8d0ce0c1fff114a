/*
 * Fragment for the photo tab of the card-creation flow. It inflates the photo layout and wires its
 * click handlers only when the host calls onShow: one asks the activity to show a managed dialog,
 * the other opens a titled guidelines message. Injection runs in onCreate, so the navigator is set
 * before onShow reads it. When the navigator is in checkout on page 1, the dialog opens at once
 * without a tap.
 */
package com.altarix.android.ui.cac.views.tabs;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.altarix.android.config.pro.R;
import com.altarix.android.ui.activities.BaseActivity;
import com.altarix.android.ui.cac.model.CacModel;
import com.altarix.android.ui.cac.navigation.CreateACardNavigator;
import com.altarix.android.ui.fragments.BaseV4Fragment;
import com.altarix.android.ui.fragments.SimpleDialog;

import javax.inject.Inject;

public class AddPhoto extends BaseV4Fragment implements TabListener {
    @Inject CreateACardNavigator createACardNavigator;
    @Inject CacModel localModel;

    public static AddPhoto newInstance() {
        return new AddPhoto();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((BaseActivity) getActivity()).getInjectionComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cac_photo, container, false);
    }

    @Override
    public void onShow() {
        setupListeners();
    }

    @Override
    public void onHide() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onClear() {

    }

    @Override
    public void onReset() {

    }

    /**
     * Looks views up through the activity rather than this fragment's own view, so it only works
     * once the layout is attached to the activity; a null activity skips all wiring. Calling it
     * again replaces the click listeners instead of adding more.
     */
    public void setupListeners() {
        final Activity activity = getActivity();
        if (activity != null) {
            activity.findViewById(R.id.txt_show_add_photo).setOnClickListener(v -> showPhotoDialog(activity));
            activity.findViewById(R.id.img_info_add_photo)
                .setOnClickListener(v -> SimpleDialog.showTitledMessage(getActivity().getFragmentManager(),
                    getString(R.string.title_image_guidelines), getString(R.string.image_guidelines)));
            if (createACardNavigator.isInCheckout() && createACardNavigator.getCurrentPage() == 1) {
                showPhotoDialog(activity);
            }
        }
    }

    public void showPhotoDialog(final Activity activity) {
        // Shows the activity-managed dialog with id 999; Embossment.onHide removes the same id
        // through removeDialog. The activity argument is not used here.
        getActivity().showDialog(999);
    }
}
