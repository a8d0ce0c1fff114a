/*
 * Enabled flag with an optional integer range; CacModel copies one as predesignId into cart items.
 */
package com.altarix.android.ui.cac.model;

import com.altarix.android.network.responses.NetworkResponse;

public class RangeFlag extends NetworkResponse {
    public boolean enabled;
    public int minValue;
    public int maxValue;

    /**
     * Without a range, both bounds are set to -1.
     */
    public RangeFlag(boolean enabled) {
        this.enabled = enabled;
        this.minValue = -1;
        this.maxValue = -1;
    }

    public RangeFlag(boolean enabled, int minValue, int maxValue) {
        this.enabled = enabled;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

}
