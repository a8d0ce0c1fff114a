/*
 * Empty marker result whose only content is its type; the no-argument constructor sets nothing.
 */
package com.altarix.android.ui.billing.terms;

import com.altarix.android.network.responses.BaseResult;

public class TermsUpdatedEvent extends BaseResult {

    public TermsUpdatedEvent(){}

}
