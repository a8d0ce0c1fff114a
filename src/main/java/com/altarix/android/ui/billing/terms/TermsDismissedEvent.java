/*
 * Empty marker result with no fields; only its type tells bus subscribers anything.
 */
package com.altarix.android.ui.billing.terms;

import com.altarix.android.network.responses.BaseResult;

public class TermsDismissedEvent extends BaseResult {
}
