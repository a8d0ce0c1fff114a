package com.altarix.android.ui.crop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.altarix.android.config.pro.R;
import com.altarix.android.memory.PreferenceStore;
import com.altarix.android.ui.activities.BaseActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;

/**
 * Shows the image at the intent's data cut to the middle at the aspect ratio ImageCropper gave
 * and scaled to its output size. "Use photo" writes that cut as a JPEG to the output URI and
 * finishes with RESULT_OK and the output URI as data; back finishes with RESULT_CANCELED.
 */
public class CropImageActivity extends BaseActivity {

    @Inject
    PreferenceStore memoryOperator;

    private Bitmap cropped;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getInjectionComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);

        Intent intent = getIntent();
        cropped = crop(intent.getData(),
                intent.getIntExtra(ImageCropper.EXTRA_ASPECT_X, 1), intent.getIntExtra(ImageCropper.EXTRA_ASPECT_Y, 1),
                intent.getIntExtra(ImageCropper.EXTRA_OUTPUT_X, 0), intent.getIntExtra(ImageCropper.EXTRA_OUTPUT_Y, 0));
        if (cropped == null) {
            // nothing readable to crop
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        ((ImageView) findViewById(R.id.img_crop_preview)).setImageBitmap(cropped);
        findViewById(R.id.btn_crop_use).setOnClickListener(v -> saveAndFinish(intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)));
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }

    private void saveAndFinish(Uri output) {
        try (OutputStream out = getContentResolver().openOutputStream(output)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException | RuntimeException e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        setResult(RESULT_OK, new Intent().setData(output));
        finish();
    }

    /**
     * Cuts the largest aspectX:aspectY rectangle out of the middle of the image and scales it to
     * outputX x outputY (the cut's own size when either is 0). Null when the image can't be read.
     */
    private Bitmap crop(Uri source, int aspectX, int aspectY, int outputX, int outputY) {
        if (source == null) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        decode(source, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }

        // Decode at the smallest power-of-two reduction that still covers the output size.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (outputX > 0 && outputY > 0
                && bounds.outWidth / (options.inSampleSize * 2) >= outputX
                && bounds.outHeight / (options.inSampleSize * 2) >= outputY) {
            options.inSampleSize *= 2;
        }
        Bitmap image = decode(source, options);
        if (image == null) {
            return null;
        }

        int width = image.getWidth();
        int height = image.getHeight();
        int cutWidth = width;
        int cutHeight = (int) ((long) width * aspectY / aspectX);
        if (cutHeight > height) {
            cutHeight = height;
            cutWidth = (int) ((long) height * aspectX / aspectY);
        }
        Bitmap cut = Bitmap.createBitmap(image, (width - cutWidth) / 2, (height - cutHeight) / 2, cutWidth, cutHeight);
        return outputX > 0 && outputY > 0 ? Bitmap.createScaledBitmap(cut, outputX, outputY, true) : cut;
    }

    private Bitmap decode(Uri source, BitmapFactory.Options options) {
        try (InputStream in = getContentResolver().openInputStream(source)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
