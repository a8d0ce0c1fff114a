package com.altarix.android.ui.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.altarix.android.utils.DateUtils;
import com.altarix.android.utils.ImageSaveTask;
import com.altarix.android.utils.UriWithCode;

import java.io.File;
import java.io.IOException;

/**
 * Base for screens that take a photo with the camera. launchCamera has the camera app write the
 * photo to a file; the photo is then turned upright and saved by ImageSaveTask, which starts the
 * crop (request code 65, see ImagePicker).
 */
public abstract class CameraIntentActivity extends BaseActivity {
    private static final int REQUEST_CAMERA = 64;
    private static final String KEY_CAMERA_FILE = "camera_file";

    /**
     * Where the camera app writes the photo; kept across a recreation while the camera runs.
     */
    private File cameraFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.getString(KEY_CAMERA_FILE) != null) {
            cameraFile = new File(savedInstanceState.getString(KEY_CAMERA_FILE));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraFile != null) {
            outState.putString(KEY_CAMERA_FILE, cameraFile.getAbsolutePath());
        }
    }

    public void launchCamera() {
        File directory = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (directory == null) {
            directory = new File(getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        directory.mkdirs();
        cameraFile = new File(directory, DateUtils.createImageFileName() + ".jpg");

        // The camera app is another package, so it gets a content URI it may write to.
        Uri output = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", cameraFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "no camera app", e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && cameraFile != null) {
            new ImageSaveTask(this).execute(new UriWithCode(Uri.fromFile(cameraFile), photoRotation(cameraFile)));
        }
    }

    /**
     * Degrees the photo must be turned to stand upright, read from its EXIF orientation.
     */
    private static int photoRotation(File photo) {
        try {
            switch (new ExifInterface(photo.getAbsolutePath()).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
