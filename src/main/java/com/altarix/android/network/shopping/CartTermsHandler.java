/*
 * Routes bus responses about cart terms and experience previews to whichever callback is waiting,
 * and leaves the bus once nothing is outstanding. Each outstanding request is a url in the
 * inherited keys collection. A response, or an ApiError whose message equals that url, removes the
 * url and answers the matching callback, after which the callback field is cleared. In the shown
 * code, the keys size check at the end of busEvent is the only place the handler unregisters, so
 * each branch removes its url before that check runs.
 */
package com.altarix.android.network.shopping;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.squareup.otto.Subscribe;
import com.altarix.android.network.account.CategoryApi;
import com.altarix.android.network.account.ShoppingApi;
import com.altarix.android.network.bus.EventSink;
import com.altarix.android.network.responses.ApiError;
import com.altarix.android.network.responses.NetworkResponse;
import com.altarix.android.network.callbacks.ResponseCallback;
import com.altarix.android.network.subscribers.BusSubscriber;
import com.altarix.android.network.shopping.model.ExperiencePreviewsEvent;
import com.altarix.android.network.shopping.model.ShoppingExperiencePreview;
import com.altarix.android.network.model.design.CreateACardDesign;
import com.altarix.android.network.model.design.StandardDesign;
import com.altarix.android.ui.cac.model.ItemList;

/**
 * Subscribes to three event types: the experience previews, the cart terms item list and
 * the api errors.
 */
public class CartTermsHandler extends BusSubscriber {
    private final ShoppingApi shoppingApi;

    private final CategoryApi categoryApi;

    private final CategoriesHandler categoriesHandler;

    /**
     * Cleared once an ExperiencePreviewsEvent has been walked or a matching error has been
     * delivered, so a later event finds no caller.
     */
    private PreviewCallback previewCallback;

    private TermsCallback termsCallback;

    /**
     * Preview requests and their errors are matched on the experience previews url of this design;
     * while it is null, preview errors are not routed and clearPendingUrl does nothing.
     */
    private CreateACardDesign createACardDesign;

    private StandardDesign standardDesign;

    public interface TermsCallback extends ResponseCallback {

    }

    public interface PreviewCallback extends ResponseCallback {

    }

    public CartTermsHandler(@NonNull EventSink eventSink, @NonNull ShoppingApi shoppingApi, @NonNull CategoryApi categoryApi, @NonNull CategoriesHandler categoriesHandler) {
        super(eventSink);
        this.shoppingApi = shoppingApi;
        this.categoryApi = categoryApi;
        this.categoriesHandler = categoriesHandler;
    }

    /**
     * Each event is tested against all three branches in turn, then the keys check decides whether
     * to stay registered.
     */
    @Subscribe
    public void busEvent(NetworkResponse d) {
        if (d instanceof ExperiencePreviewsEvent) {
            // The callback is called once per non-null preview with the most recent StandardDesign
            // seen so far. With previews [StandardDesign A, other B] it receives A twice; before
            // any StandardDesign has been seen it receives null.
            for (ShoppingExperiencePreview preview : ((ExperiencePreviewsEvent) d).getPreviews()) {
                if (preview != null) {
                    if (preview instanceof StandardDesign) {
                        standardDesign = (StandardDesign) preview;
                    }

                    if (previewCallback != null && previewCallback instanceof PreviewCallback) {
                        previewCallback.onResponse(standardDesign);
                    }
                }

                // Runs for every element, null ones included, and removes the preview url from
                // keys each time.
                clearPendingUrl();
            }

            previewCallback = null;
        }

        if (d instanceof ItemList) {
            if (termsCallback != null) {
                // we got itemlist, and we got requested. deliver it.
                termsCallback.onResponse(d);
                termsCallback = null;
            }

            // The terms url leaves keys even when no callback waited, so an ItemList nobody asked
            // for still lets the handler unregister.
            keys.remove("https://www.shop.example/api/carts/terms");
        }

        if (d instanceof ApiError) {
            // The message is compared with request urls, so it is read as the url of the failed
            // request.
            String url = ((ApiError) d).getMessage();
            if (!TextUtils.isEmpty(url)) {
                if (url.equals("https://www.shop.example/api/carts/terms")) {
                    // When no terms callback waits, the terms url stays in keys.
                    if (termsCallback != null) {
                        termsCallback.onError(((ApiError) d));
                        termsCallback = null;
                        keys.remove("https://www.shop.example/api/carts/terms");
                    }
                }

                // if we've been passed api error and create-a-card design link
                // is not null, and equals the given url in the error
                if (createACardDesign != null) {
                    if (url.equals(createACardDesign.getExperiencePreviewsUrl())) {
                        clearPendingUrl();

                        if (previewCallback != null) {
                            previewCallback.onError(((ApiError) d));
                            previewCallback = null;
                        }
                    }
                }
            }
        }

        if (keys.size() == 0) {
            unregister();
        }
    }

    /**
     * Removes only the create-a-card previews url; a null createACardDesign makes this a no-op.
     */
    private void clearPendingUrl() {
        if (createACardDesign != null) {
            keys.remove(createACardDesign.getExperiencePreviewsUrl());
        }
    }
}
