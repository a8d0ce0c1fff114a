/* Stand-in for Google Play Services (not served by any registry here): only the members the app calls. */
package com.google.android.gms.tagmanager;

import android.content.Context;

import com.google.android.gms.common.api.PendingResult;

public class TagManager {
    private static TagManager instance;
    private final DataLayer dataLayer = new DataLayer();

    public static synchronized TagManager getInstance(Context context) {
        if (instance == null) {
            instance = new TagManager();
        }
        return instance;
    }

    /** The bundled default container is the one loaded. */
    public PendingResult<ContainerHolder> loadContainerPreferNonDefault(String containerId, int defaultContainerResourceId) {
        return new PendingResult<>(new ContainerHolder());
    }

    public DataLayer getDataLayer() {
        return dataLayer;
    }

    public void setVerboseLoggingEnabled(boolean enable) {
    }

    /** Nothing is queued, so there is nothing to send. */
    public void dispatch() {
    }
}
