package com.altarix.android.utils.permissions;

import com.altarix.android.network.responses.BaseResult;

/**
 * Posted on the bus after the camera request of the billing form; granted tells whether the
 * permissions are held now.
 */
public class PermissionDeniedEvent extends BaseResult {
    public final boolean granted;

    public PermissionDeniedEvent(boolean granted) {
        this.granted = granted;
    }
}
