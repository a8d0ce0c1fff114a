/*
 * Result that CardHolderTermsFragment posts with true when its agree button is pressed after
 * scrolling; the flag is fixed at construction.
 */
package com.altarix.android.ui.billing.terms;

import com.altarix.android.network.responses.BaseResult;

public class TermsAgreedEvent extends BaseResult {

    private boolean agreed;

    public TermsAgreedEvent(boolean agreed) {
        this.agreed = agreed;
    }

    public boolean getAgreed() {
        return agreed;
    }

}
