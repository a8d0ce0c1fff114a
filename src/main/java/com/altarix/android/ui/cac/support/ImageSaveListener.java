/*
 * Callback from CardImageTask: onSuccess receives the saved file's Uri, and onFailure is called
 * when saving failed.
 */
package com.altarix.android.ui.cac.support;

import android.net.Uri;

public interface ImageSaveListener {
    public void onSuccess(Uri fileUri);

    public void onFailure();

}
