/*
 * Hosts the virtual gift flow. It loads a content fragment chosen by a launch index from the
 * intent, and it offers a media bottom sheet whose choices open the animation picker, the camera
 * or the image gallery. Runtime permissions are checked before camera or gallery use, and a grant
 * resumes the choice that was waiting. Picker results reach the presenter as links. Bus events
 * turn a TextValue into a ProfileInfo JSON upload and report the returned nickname to the
 * presenter's view. Bus registration lasts from onStart to onStop.
 */
package com.altarix.android.ui.virtual;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import butterknife.ButterKnife;

import com.cocosw.bottomsheet.BottomSheet;
import com.squareup.otto.Subscribe;
import com.altarix.android.config.pro.R;
import com.altarix.android.network.account.ImageApi;
import com.altarix.android.network.bus.EventSink;
import com.altarix.android.network.bus.request.ProfileInfo;
import com.altarix.android.network.responses.NetworkResponse;
import com.altarix.android.ui.activities.CameraIntentActivity;
import com.altarix.android.ui.cac.model.TextValue;
import com.altarix.android.ui.home.HomeActivity;
import com.altarix.android.ui.shipping.ContactPicker;
import com.altarix.android.ui.virtual.launch.LaunchIndex;
import com.altarix.android.utils.ImagePicker;
import com.altarix.android.utils.permissions.PermissionGrantedEvent;
import com.altarix.android.utils.permissions.PermissionUtils;
import com.google.gson.Gson;

import javax.inject.Inject;

public class VirtualGiftsActivity extends CameraIntentActivity implements
        DialogInterface.OnClickListener {
    private static final String TAG = VirtualGiftsActivity.class.getName();

    @Inject EventSink bus;
    @Inject Gson gson;
    @Inject ContactPicker contactsAssistant;
    @Inject ImageApi imageUploadService;
    @Inject VirtualGiftsPresenter virtualGiftsPresenter;

    /**
     * Holds the menu item id while storage permission is requested with code 678, and is replayed
     * when that request is granted.
     */
    private int pendingActionId;

    /**
     * The index travels in the "li" extra, which getLaunchIndex reads back through
     * LaunchIndex.resolve.
     */
    public static void launch(Context context, int launchIndex) {
        Intent intent = new Intent(context, VirtualGiftsActivity.class)
                .putExtra("li", launchIndex);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getInjectionComponent().inject(this);
        super.onCreate(savedInstanceState);

        initViews(this);
        inflateWithTitleRes(R.layout.activity_instant_gifts, R.string.egift_step_one);
        ButterKnife.bind(this);

        loadContentFragment(getIntent());
    }

    @Override
    protected void onStart() {
        super.onStart();
        bus.register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        bus.unregister(this);
    }

    @Subscribe
    public void onBusEvent(NetworkResponse response) {
        if (response instanceof TextValue) {
            TextValue value = (TextValue) response;
            imageUploadService.uploadImage(gson.toJson(new ProfileInfo(value.text)));
        }
        if (response instanceof ProfileInfo) {
            ProfileInfo info = (ProfileInfo) response;
            // The nickname is reported only when one came back and the presenter currently has a
            // view attached.
            if (null != info.getNickname() && null != virtualGiftsPresenter.getView()) {
                virtualGiftsPresenter.getView().onImageUploaded(info.getNickname());
            }
        }
    }

    @Nullable
    @Override
    protected Dialog onCreateDialog(int id) {
        // Dialog 999 is the media bottom sheet. The permission results dismiss it. The one-argument
        // form is the one every showDialog reaches, Robolectric's included.
        if (id == 999) {
            return new BottomSheet.Builder(this)
                    .sheet(R.menu.egift_media_bottomsheet)
                    .listener(this).build();
        }
        return null;
    }

    @Override
    public void onBackPressed() {
        HomeActivity.startNewTask(this);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The animation choice needs no permission, so it is handled before any check;
        // AnimationsActivity answers with result 629 on a selection or 98 on back.
        if (which == R.id.txt_add_animation) {
            Intent intent = new Intent(this, AnimationsActivity.class);
            startActivityForResult(intent, 629);
            return;
        }

        // When needsRuntimePermissions is false, every choice goes straight to handleSelection.
        if (PermissionUtils.needsRuntimePermissions()) {
            if (which == R.id.txt_add_photo) {
                // The camera needs both camera and storage permission; a request with code 901
                // replays the camera choice once it is granted.
                if (PermissionUtils.hasCameraPermissions(this))
                    handleSelection(R.id.txt_add_photo, this);
                else
                    requestPermissions(new String[] {
                            Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE
                    }, 901);
            } else if (PermissionUtils.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                handleSelection(which, this);
            else {
                // Remember the choice until storage permission is granted
                pendingActionId = which;
                requestPermissions(new String[] {
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, 678);
            }
        } else handleSelection(which, this);

    }

    @Override
    public void onRequestPermissionsResult(int rc, @NonNull String[] per, @NonNull int[] gr) {
        super.onRequestPermissionsResult(rc, per, gr);
        // An empty permissions array, which Android delivers when a request is interrupted, is
        // ignored.
        if (per.length > 0) {
            // Results for 666 are only forwarded on the bus, as a PermissionGrantedEvent carrying
            // the outcome of hasPermissions.
            if (rc == 666)
                bus.post(new PermissionGrantedEvent(PermissionUtils.hasPermissions(this, per)));
            if (rc == 678) {
                // The sheet is dismissed whether or not permission was granted; only on a grant
                // does the remembered choice run.
                dismissDialog(999);
                if (PermissionUtils.hasPermissions(this, per))
                    handleSelection(pendingActionId, this);
            }
            if (rc == 901) {
                dismissDialog(999);
                if (PermissionUtils.hasPermissions(this, per))
                    handleSelection(R.id.txt_add_photo, this);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The contact picker sees every result first, before the super call and this method's own
        // handling.
        contactsAssistant.onContactPicked(this, requestCode, resultCode, data);

        super.onActivityResult(requestCode, resultCode, data);

        // Any result code of 98, as AnimationsActivity sets on back, clears the link whatever the
        // request code was.
        if (resultCode == 98) virtualGiftsPresenter.clearLink();
        else
            switch (requestCode) {
                case 55:
                    if (data != null)
                        ImagePicker.handleImageResult(this, resultCode, data.getData());
                    break;
                case 65:
                    // The presenter link is set to the camera image uri only on RESULT_OK and only
                    // when the stored uri is not Uri.EMPTY.
                    if (resultCode == Activity.RESULT_OK && ImagePicker.getCameraImageUri() != Uri.EMPTY)
                        virtualGiftsPresenter.setLink(ImagePicker.getCameraImageUri());
                    break;
                default:
                    break;
            }
    }

    private void loadContentFragment(Intent intent) {
        // Any exception from the transaction is logged and not rethrown, so the activity carries
        // on without the content fragment.
        try {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.egift_content_frame, VirtualGiftsContentFragment.newInstance(getLaunchIndex(intent)), TAG)
                    .commit();
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    private int getLaunchIndex(Intent intent) {
        // A null intent gives 0 without calling LaunchIndex.resolve, while a missing extra passes
        // 0 to it.
        return null != intent ? LaunchIndex.resolve(intent.getIntExtra("li", 0)) : 0;
    }

    private void handleSelection(int id, VirtualGiftsActivity callback) {
        // Ids other than camera roll and add photo do nothing.
        switch (id) {
            case R.id.txt_camera_roll:
                ImagePicker.pickImage(callback);
                break;
            case R.id.txt_add_photo:
                launchCamera();
                break;
            default:
                break;
        }
    }
}
