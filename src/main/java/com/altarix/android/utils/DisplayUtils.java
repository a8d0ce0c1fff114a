/*
 * Screen size, keyboard and build-name helpers built on Android system services. The size methods
 * read the default display's DisplayMetrics through WindowManager. pxToDp works from densityDpi,
 * while dpToPx uses the system resources' metrics and needs no Context. The keyboard helpers call
 * InputMethodManager with the window's decor-view token. The build checks test substrings of the
 * application package name.
 */
package com.altarix.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

public class DisplayUtils {

  public static final String TAG = DisplayUtils.class.getSimpleName();

  /**
   * Returns the size in pixels as a two-element array: index 0 is the width and index 1 is the
   * height.
   */
  public static int[] getScreenSize(Context context) {
    int[] size = new int[2];
    final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    final Display defaultDisplay = windowManager.getDefaultDisplay();
    final DisplayMetrics metrics = new DisplayMetrics();
    defaultDisplay.getMetrics(metrics);
    size[0] = metrics.widthPixels;
    size[1] = metrics.heightPixels;
    return size;
  }

  public static int getScreenWidth(Context context) {
    DisplayMetrics metrics = new DisplayMetrics();
    Display display = getDefaultDisplay(context);
    display.getMetrics(metrics);

    return metrics.widthPixels;
  }

  public static int getScreenHeight(Context context) {
    DisplayMetrics metrics = new DisplayMetrics();
    Display display = getDefaultDisplay(context);
    display.getMetrics(metrics);

    return metrics.heightPixels;
  }

  public static float getScreenWidthDp(Context context) {
    return pxToDp(context, getScreenWidth(context));
  }

  public static float pxToDp(Context context, float pxValue) {
    DisplayMetrics metrics = new DisplayMetrics();
    Display display = getDefaultDisplay(context);
    display.getMetrics(metrics);

    // densityDpi / 160 is the pixels per dp. For example, at 480 dpi the factor is 3, so 1080 px
    // becomes 360 dp.
    return pxValue / (metrics.densityDpi / 160f);
  }

  public static float dpToPx(float dpValue) {
    // Uses Resources.getSystem metrics, so it needs no Context and always uses the system density.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,  dpValue, Resources.getSystem().getDisplayMetrics());
  }

  public static Display getDefaultDisplay(Context ctx) {
    return ((WindowManager) ctx.getSystemService(Activity.WINDOW_SERVICE))
        .getDefaultDisplay();
  }

  public static void toggleKeyboard(Context context) {
    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    // SHOW_FORCED toggling hides the keyboard if it is showing and shows it otherwise.
    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
  }

  public static void hideKeyboard(Activity activity) {
    final InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    // Hides the keyboard now. The soft input mode ALWAYS_HIDDEN then keeps it from reopening when
    // this window regains focus.
    inputMethodManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
  }

  /**
   * Hides the soft keyboard when a screen stops, so it does not stay up over the next one. Unlike
   * hideKeyboard, the window's soft input mode is left as it is.
   */
  public static void onActivityStop(Activity activity) {
    final InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    // If the service is unavailable, this quietly does nothing.
    if (inputMethodManager != null) {
      inputMethodManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }
  }

  public static boolean isProBuild(Context context) {
    // Matches "pro" anywhere in the package name, not only as a suffix.
    return context.getApplicationContext().getPackageName().contains("pro");
  }

  public static boolean isDevBuild(Context context) {
    // Same substring test as isProBuild, but for "dev".
    return context.getApplicationContext().getPackageName().contains("dev");
  }
}
