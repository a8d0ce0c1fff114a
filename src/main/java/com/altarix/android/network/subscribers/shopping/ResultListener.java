/*
 * Receives a loaded merchant page of previews or designs, or the API error instead.
 */
package com.altarix.android.network.subscribers.shopping;

import com.altarix.android.network.entities.MerchantPage;
import com.altarix.android.network.responses.ApiError;

public interface ResultListener {
    void onResult(ApiError e);
    void onPreviews(MerchantPage previews);
}
