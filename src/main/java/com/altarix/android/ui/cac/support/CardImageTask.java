/*
 * Renders a View into a bitmap, stretches it to 1330 by 860, saves it as a JPEG and reports the
 * file Uri to an ImageSaveListener. execute must be given the view as its first argument.
 * doInBackground runs createImage, which posts the capture to the main looper and blocks until it
 * returns, then scales, saves and recycles the bitmap. onPostExecute passes the Uri to
 * deliverResult, which calls onSuccess or, for Uri.EMPTY, onFailure.
 */
package com.altarix.android.ui.cac.support;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public class CardImageTask extends AsyncTask {
    private final ImageSaveListener listener;

    @Override
    protected Object doInBackground(Object[] objects) {
        return createImage((View) objects[0]);
    }

    @Override
    protected void onPostExecute(Object o) {
        deliverResult((Uri) o);
    }

    public CardImageTask(ImageSaveListener listener) {
        this.listener = listener;
    }

    protected Uri createImage(View... params) {
        View v = params[0];
        // The view is drawn on the UI thread, which owns it; this thread waits for the copy.
        FutureTask<Bitmap> capture = new FutureTask<>(() -> captureView(v));
        new Handler(Looper.getMainLooper()).post(capture);
        Bitmap bitmap;
        try {
            // Blocks until the main thread has run the capture. An interruption or a capture
            // exception is rethrown unchecked, so no listener method is called.
            bitmap = capture.get();
        } catch (InterruptedException | ExecutionException e) {
            throw new RuntimeException(e);
        }
        // Scales to the fixed size whatever the view's aspect ratio.
        bitmap = scaleBitmap(bitmap, 1330, 860);

        File file = saveToFile(bitmap, "gc_msg_img.jpg");
        // The scaled bitmap is recycled after writing; only the file outlives the task.
        bitmap.recycle();

        // Uri.EMPTY marks failure, and deliverResult checks for it by identity.
        return file != null ? Uri.fromFile(file) : Uri.EMPTY;
    }

    protected void deliverResult(Uri result) {
        super.onPostExecute(result);
        if (result == Uri.EMPTY) {
            listener.onFailure();
        } else {
            listener.onSuccess(result);
        }
    }

    @NonNull
    private Bitmap captureView(View v) {
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache(true);
        // The drawing cache is copied so the bitmap stays usable after the cache is disabled
        // below.
        Bitmap b = Bitmap.createBitmap(v.getDrawingCache());
        Canvas canvas = new Canvas(b);
        canvas.drawBitmap(b, 0, 0, null);
        v.setDrawingCacheEnabled(false);

        return b;
    }

    @Nullable
    private File saveToFile(Bitmap bitmap, String fileName) {
        // Writes to the external storage root under a fixed name, so each run overwrites the same
        // file.
        File outDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
        if (!outDir.exists()) {
            outDir.mkdirs();
        }

        File file = null;
        try {
            file = new File(outDir, fileName);
            FileOutputStream out = new FileOutputStream(file);
            // JPEG at quality 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            // Any IOException yields null, which createImage turns into Uri.EMPTY.
            file = null;
        }

        return file;
    }

    private Bitmap scaleBitmap(Bitmap bitmap, int w, int h) {
        Rect rectSrc = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        Rect rectDest = new Rect(0, 0, w, h);

        Bitmap scaledBmp = Bitmap.createBitmap(rectDest.width(), rectDest.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(scaledBmp);
        // Filtering and dithering smooth the stretch between the two rectangles.
        canvas.drawBitmap(bitmap, rectSrc, rectDest, new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG |
                Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG | Paint.SUBPIXEL_TEXT_FLAG |
                Paint.DEV_KERN_TEXT_FLAG));

        return scaledBmp;
    }

}
