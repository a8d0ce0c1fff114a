/*
 * Result object with a single accepted flag, set at construction and publicly writable afterwards.
 */
package com.altarix.android.ui.billing;

import com.altarix.android.network.responses.BaseResult;

public class BillingStateEvent extends BaseResult {
    public boolean accepted;

    public BillingStateEvent(boolean accepted) {
        this.accepted = accepted;
    }
}
