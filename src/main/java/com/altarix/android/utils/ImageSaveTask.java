/*
 * Decodes an image from a content Uri on a background thread, rotates it, and writes it as a JPEG
 * file to external storage. Back on the main thread, it passes the file Uri to
 * ImagePicker.startCrop. The activity is held through a WeakReference, and both steps do nothing
 * with it once it is gone. Only the first UriWithCode given to execute is read.
 */
package com.altarix.android.utils;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;

public class ImageSaveTask extends AsyncTask<UriWithCode, Void, Uri> {

	private WeakReference<Activity> activityRef;

	public ImageSaveTask(Activity activity) {
		activityRef = new WeakReference<Activity>(activity);
	}

	@Override
	protected Uri doInBackground(UriWithCode... params) {
		return decodeAndSaveImage(params);
	}

	@Override
	protected void onPostExecute(Uri result) {
		handleResult(result);
	}

	/**
	 * A null result skips cropping; any other Uri, Uri.EMPTY included, goes to startCrop while the
	 * activity is alive.
	 */
	protected void handleResult(Uri uri) {
		Activity activity = activityRef.get();
		if (activity != null && uri != null) {
			ImagePicker.startCrop(activity, uri);
		}
	}

	// Decodes the image, rotates it and saves it as a JPEG in external storage
	protected Uri decodeAndSaveImage(UriWithCode... uris) {
		
		Activity activity = activityRef.get();
		Uri resultUri = Uri.EMPTY;
		AssetFileDescriptor fd = null;

		if (activity != null) {
			// RGB_565 uses 2 bytes per pixel and inSampleSize asks the decoder for a subsampled
			// image, lowering memory use; inScaled false skips density scaling.
			final BitmapFactory.Options options = new BitmapFactory.Options();
			options.inPreferredConfig = Bitmap.Config.RGB_565;
			options.inScaled = false;
			options.inSampleSize = 3;

			try {
				fd = activity.getContentResolver().openAssetFileDescriptor(
						uris[0].uri, "r");
			} catch (FileNotFoundException e) {
				try {
					BitmapFactory.decodeFileDescriptor(
							fd.getFileDescriptor(), null, options);
					fd.close();
				} catch (NullPointerException | IOException e2) {
					return null;
				}
				return null;
			}

			Bitmap bmp;
			Matrix matrix = new Matrix();

			try {
				bmp = BitmapFactory.decodeFileDescriptor(
						fd.getFileDescriptor(), null, options);
				fd.close();
			} catch (NullPointerException | IOException e) {
				return null;
			}

			if (bmp == null) {
				return null;
			}

			// requestCode is used as the rotation angle in degrees; for example, 90 swaps the
			// width and height of the output bitmap.
			matrix.postRotate(uris[0].requestCode);
			Bitmap rotatedBitmap = Bitmap.createBitmap(bmp, 0, 0,
					bmp.getWidth(), bmp.getHeight(), matrix, false);

			if (rotatedBitmap != null) {
				// The file goes in the external storage root under a name from
				// DateUtils.createImageFileName, and mkdirs runs only when that directory is
				// missing.
				String outputDir = Environment.getExternalStorageDirectory()
						.getAbsolutePath();
				File directory = new File(outputDir);
				if (!directory.exists()) {
					directory.mkdirs();
				}
				String fileName = DateUtils.createImageFileName();
				File file = new File(directory, fileName);
				FileOutputStream out = null;
				try {
					out = new FileOutputStream(file);
					rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
					out.flush();
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
					return null;
				} finally {
					// The stream is closed again in finally so it is released when compress or
					// flush throws; closing an already closed FileOutputStream has no effect.
					if (out != null) {
						try {
							out.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
				// Returns null if the file can't be opened, decoded or written, and Uri.EMPTY if
				// the activity is gone. Otherwise it returns the file Uri.
				resultUri = Uri.fromFile(file);
			} 
		}

		return resultUri;
	}
}
