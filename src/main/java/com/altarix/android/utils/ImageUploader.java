/*
 * Encodes an image from a content Uri as a JPEG data URI off the main thread, then posts it on the
 * event bus as a TextValue. uploadImage starts an AsyncTask. Its background step decodes the
 * bitmap through MediaStore, recompresses it as JPEG at quality 100 and Base64-encodes it.
 * onPostExecute posts the string on the main thread.
 */
package com.altarix.android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.util.Base64;

import com.altarix.android.network.bus.EventSink;
import com.altarix.android.ui.cac.model.TextValue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class ImageUploader {

  private final EventSink eventBus;

  private final Context context;

  public ImageUploader(Context context, EventSink eventBus) {
    this.eventBus = eventBus;
    // The application context is kept so that a running task holds no Activity.
    this.context = context.getApplicationContext();
  }

  public void uploadImage(@NonNull Uri imageSrc) {
    // Each call needs a new task, because an AsyncTask can execute only once.
    new EncodeImageTask().execute(imageSrc);
  }

  private class EncodeImageTask extends AsyncTask<Uri, Void, String> {

    @Override protected String doInBackground(Uri... params) {
      return encodeToBase64(params);
    }

    @Override protected void onPostExecute(String base64) {
      postResult(base64);
    }

    protected String encodeToBase64(Uri... params) {
      String result = null;
      try {
        // Only the first Uri is read; any extra arguments are ignored.
        Bitmap bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), params[0]);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();

        // NO_WRAP keeps the Base64 text on one line, so the data URI contains no line breaks.
        String encoded = Base64.encodeToString(byteArray, Base64.NO_WRAP);
        result = "data:image/jpeg;base64," + encoded;
      } catch (IOException e) {
        // an unreadable image posts a null result
      }

      return result;
    }

    protected void postResult(String base64) {
      // A failed encode still posts, as a TextValue wrapping null.
      eventBus.post(new TextValue(base64));
    }
  }
}
