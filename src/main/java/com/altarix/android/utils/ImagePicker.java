package com.altarix.android.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.altarix.android.ui.crop.ImageCropper;

import java.io.File;

/**
 * The crop file lives in static fields, so it is shared by every activity and lost when the
 * process ends.
 */
public class ImagePicker {

  private static Uri cameraImageUri;
  private static File cameraImageFile;

  public static Intent createPickImageIntent() {
    Intent chooseImageIntent = new Intent();

    chooseImageIntent.setType("image/*");
    chooseImageIntent.setAction(Intent.ACTION_GET_CONTENT);

    return Intent.createChooser(chooseImageIntent, "Select Picture");
  }

  /**
   * This method starts {@link #createPickImageIntent()}
   * in startActivityForResult mode with request code 55
   *
   * @param activity context
   */
  public static void pickImage(android.app.Activity activity) {
    // 55 is the request code. Results for it must reach handleImageResult.
    activity.startActivityForResult(createPickImageIntent(), 55);
  }

  /**
   * This method is called in onActivityResult to pass the picked image to an {@link ImageCropper}
   * and start its crop intent with request code 65
   *
   * @param activity   context
   * @param resultCode result code returned
   * @param data       {@link Uri} of selected image
   */
  public static void handleImageResult(Activity activity, int resultCode, Uri data) {

    // Results other than RESULT_OK start no crop and leave the remembered file unchanged.
    if (resultCode == Activity.RESULT_OK) {
      // Each call makes a new file name and replaces the remembered file. This class never deletes
      // the earlier file.
      cameraImageFile = createImageFile(activity);
      // Must follow createImageFile, since the URI is built from the new file.
      cameraImageUri = getCameraImageUri();

      ImageCropper imageCropper =
          new ImageCropper(1567, 1000,
              1050, 672,
              Uri.fromFile(cameraImageFile));

      imageCropper.setSourceUri(data);

      // 65 is the request code for the crop result.
      activity.startActivityForResult(imageCropper.getIntent(activity),
          65);
    }
  }

  /**
   * Same as handleImageResult without the result check. It does not update cameraImageUri.
   */
  public static void startCrop(Activity activity, Uri data) {

    cameraImageFile = createImageFile(activity);

    ImageCropper imageCropper =
        new ImageCropper(1567, 1000,
            1050, 672,
            Uri.fromFile(cameraImageFile));

    imageCropper.setSourceUri(data);

    activity.startActivityForResult(imageCropper.getIntent(activity),
        65);
  }

  /**
   * Returns a new file in the app's files directory for the cropped image
   *
   * @return File
   */
  private static File createImageFile(Activity activity) {
    File directory = activity.getFilesDir();
    String fileName =
        DateUtils.createImageFileName();

    return new File(directory, fileName);
  }

  /**
   * Returns the uri of the file where the cropped image is saved, or {@link Uri#EMPTY} if there is none.
   *
   * @return uri of image
   */
  public static Uri getCameraImageUri() {
    // Returns Uri.EMPTY until a crop has been started in this process.
    if(cameraImageFile == null) {
      return Uri.EMPTY;
    }
    return Uri.fromFile(cameraImageFile);
  }
}
