/*
 * Receives the outcome of a language check: either an API error or the returned recipient.
 */
package com.altarix.android.network.subscribers.shopping;

import com.altarix.android.network.responses.ApiError;
import com.altarix.android.ui.cac.model.Recipient;

public interface LanguageCheckListener {
    void onResult(ApiError e);
    void onLanguageCheck(Recipient recipient);
}
