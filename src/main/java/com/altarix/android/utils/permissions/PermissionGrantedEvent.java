package com.altarix.android.utils.permissions;

import com.altarix.android.network.responses.BaseResult;

/**
 * Posted on the bus after a permission request; granted tells whether all were granted.
 */
public class PermissionGrantedEvent extends BaseResult {
    public final boolean granted;

    public PermissionGrantedEvent(boolean granted) {
        this.granted = granted;
    }
}
