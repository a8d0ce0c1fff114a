/*
 * Shows a DialogFragment and swallows the IllegalStateException that show can throw, so that show
 * is skipped.
 */
package com.altarix.android.utils;

import android.app.DialogFragment;
import android.app.FragmentManager;

public class DialogUtils {
    public static void showDialogSafely(FragmentManager fm, DialogFragment dialog, String tag) {
        try {
            dialog.show(fm, tag);
        } catch (IllegalStateException e) {
            // ignored
        }
    }
}
