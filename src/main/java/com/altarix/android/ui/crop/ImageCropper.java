package com.altarix.android.ui.crop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Describes one crop: the aspect ratio of the cut (aspectX:aspectY), the size in pixels the cut is
 * scaled to, and the file the JPEG is written to. getIntent starts CropImageActivity with it.
 */
public class ImageCropper {
    static final String EXTRA_ASPECT_X = "aspect_x";
    static final String EXTRA_ASPECT_Y = "aspect_y";
    static final String EXTRA_OUTPUT_X = "output_x";
    static final String EXTRA_OUTPUT_Y = "output_y";

    private final int aspectX;
    private final int aspectY;
    private final int outputX;
    private final int outputY;
    private final Uri outputUri;
    private Uri sourceUri;

    public ImageCropper(int aspectX, int aspectY, int outputX, int outputY, Uri outputUri) {
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        this.outputX = outputX;
        this.outputY = outputY;
        this.outputUri = outputUri;
    }

    public void setSourceUri(Uri sourceUri) {
        this.sourceUri = sourceUri;
    }

    /**
     * The source travels as the intent's data, the output file as MediaStore's EXTRA_OUTPUT.
     */
    public Intent getIntent(Activity activity) {
        return new Intent(activity, CropImageActivity.class)
                .setData(sourceUri)
                .putExtra(android.provider.MediaStore.EXTRA_OUTPUT, outputUri)
                .putExtra(EXTRA_ASPECT_X, aspectX)
                .putExtra(EXTRA_ASPECT_Y, aspectY)
                .putExtra(EXTRA_OUTPUT_X, outputX)
                .putExtra(EXTRA_OUTPUT_Y, outputY);
    }
}
