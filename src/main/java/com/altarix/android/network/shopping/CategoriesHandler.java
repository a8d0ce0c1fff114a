/*
 * Fetches the shopping experience categories, caches the event and the design of each known type
 * found in it, and answers callbacks from that cache. loadCategories returns the standard greeting
 * card design directly when it is cached. Otherwise deliverCategories either answers with the
 * cached ExperiencesEvent or starts a fetch and parks the callback in pendingCallback. The fetch
 * adds the categories url to keys and registers on the bus. networkResponse then fills the cache,
 * answers and clears the parked callback, and unregisters once keys is empty.
 */
package com.altarix.android.network.shopping;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.squareup.otto.Subscribe;
import com.altarix.android.network.account.CategoryApi;
import com.altarix.android.network.bus.EventSink;
import com.altarix.android.network.responses.ApiError;
import com.altarix.android.network.responses.NetworkResponse;
import com.altarix.android.network.callbacks.ResponseCallback;
import com.altarix.android.network.subscribers.BusSubscriber;
import com.altarix.android.network.shopping.model.ExperiencesEvent;
import com.altarix.android.network.shopping.model.ShoppingExperience;
import com.altarix.android.network.model.design.CreateACardDesign;
import com.altarix.android.network.model.design.PaperCarrierDesign;
import com.altarix.android.network.model.design.PreDesign;
import com.altarix.android.network.model.design.StandardGreetingCardDesign;
import com.altarix.android.network.model.virtual.VirtualDesign;

public class CategoriesHandler extends BusSubscriber {
    private final CategoryApi categoryApi;

    /**
     * Holds one caller only; a second deliverCategories call made before the response arrives
     * replaces the first, which is then never answered.
     */
    private ResponseCallback pendingCallback;

    /**
     * Stays null until the first ExperiencesEvent arrives. Once it is set, deliverCategories
     * answers from it without a network call, and only refresh fetches again.
     */
    private ExperiencesEvent experiencesEvent;

    private CreateACardDesign createACardDesign;

    private PaperCarrierDesign paperCarrierDesign;

    private StandardGreetingCardDesign standardGreetingCardDesign;

    private PreDesign preDesign;

    private VirtualDesign virtualDesign;

    public CategoriesHandler(@NonNull EventSink eventSink, @NonNull CategoryApi categoryApi) {
        super(eventSink);
        this.categoryApi = categoryApi;
    }

    /**
     * These callback interfaces add no methods; networkResponse tests which of them the parked
     * callback implements to decide which cached value it receives.
     */
    interface ExperienceLoadCallback extends ResponseCallback {

    }

    interface CategoryPreviewCallback extends ResponseCallback {
        
    }

    interface StandardCardsCallback extends ResponseCallback {

    }

    interface ExperiencePreviewCallback extends ResponseCallback {

    }

    interface ExperiencesLinkCallback extends ResponseCallback {
        
    }
    
    interface ExperiencesPreviewCallback extends ResponseCallback {

    }

    /**
     * Fetches even when a cache exists. The answer replaces the cached event and overwrites each
     * design type present in it, while design types absent from the new list keep their earlier
     * values.
     */
    public void refresh() {
        fetchCategories();
    }

    /**
     * A cached design answers immediately on the calling thread without the bus. Otherwise, a
     * cached event answers with the ExperiencesEvent itself, while a fresh fetch answers with
     * standardGreetingCardDesign, which is null if the list held none.
     */
    public void loadCategories(@NonNull ExperienceLoadCallback experienceLoadCallback) {
        if (standardGreetingCardDesign != null) {
            experienceLoadCallback.onResponse(standardGreetingCardDesign);
        } else {
            // if the design isn't stored yet, go through the categories.
            deliverCategories(experienceLoadCallback);
        }
    }

    private void deliverCategories(@NonNull ResponseCallback responseCallback) {
        if (experiencesEvent == null) {
            // events aren't here, fetch them
            fetchCategories();

            pendingCallback = responseCallback;
        } else {
            // events are in place, send them.
            responseCallback.onResponse(experiencesEvent);
        }
    }

    /**
     * The url joins keys before the request so the response branch has an entry to remove, and
     * register puts the handler on the bus to receive that response.
     */
    private void fetchCategories() {
        keys.add("https://www.vendor.example/api/shopping-experiences/categories/");
        categoryApi.getCategories();

        register();
    }

    @Subscribe
    public void networkResponse(NetworkResponse d) {
        // Caching happens before the key is removed and before any callback runs, so a callback
        // that calls loadCategories again already finds the stored design.
        if (d instanceof ExperiencesEvent) {
            experiencesEvent = (ExperiencesEvent) d;
            storeCategoryLinks();

            keys.remove("https://www.vendor.example/api/shopping-experiences/categories/");

            if (pendingCallback != null) {
                // The checks are independent, so a callback implementing several of these
                // interfaces is called once per interface. CategoryPreviewCallback receives the
                // whole event; the others receive one design each, possibly null.
                if (pendingCallback instanceof CategoryPreviewCallback) {
                    pendingCallback.onResponse(d);
                }

                if (pendingCallback instanceof StandardCardsCallback) {
                    pendingCallback.onResponse(createACardDesign);
                }

                if (pendingCallback instanceof ExperiencePreviewCallback) {
                    pendingCallback.onResponse(paperCarrierDesign);
                }

                if (pendingCallback instanceof ExperienceLoadCallback) {
                    pendingCallback.onResponse(standardGreetingCardDesign);
                }

                if (pendingCallback instanceof ExperiencesLinkCallback) {
                    pendingCallback.onResponse(preDesign);
                }

                if (pendingCallback instanceof ExperiencesPreviewCallback) {
                    pendingCallback.onResponse(virtualDesign);
                }
            }

            // Cleared whether or not a callback waited.
            pendingCallback = null;
        }

        if (d instanceof ApiError) {
            ApiError apiError = (ApiError) d;
            if (!TextUtils.isEmpty(apiError.getMessage())) {
                // Matched by exact url; the key and the parked callback are both dropped, and the
                // cached event stays as it was.
                if (apiError.getMessage().equals("https://www.vendor.example/api/shopping-experiences/categories/")) {
                    keys.remove("https://www.vendor.example/api/shopping-experiences/categories/");

                    if (pendingCallback != null) {
                        pendingCallback.onError(((ApiError) d));
                    }
                    // Errors for other urls leave the waiting callback in place.
                    pendingCallback = null;
                }
            }
        }

        if (keys.size() == 0) {
            unregister();
        }
    }

    /**
     * Walks the list in order, so when two experiences share a type the later one wins.
     */
    private void storeCategoryLinks() {
        for (ShoppingExperience exp : experiencesEvent.getExperiences()) {
            if (exp instanceof CreateACardDesign) {
                createACardDesign = (CreateACardDesign) exp;
            }
            if (exp instanceof PaperCarrierDesign) {
                paperCarrierDesign = (PaperCarrierDesign) exp;
            }
            if (exp instanceof StandardGreetingCardDesign) {
                standardGreetingCardDesign = (StandardGreetingCardDesign) exp;
            }
            if (exp instanceof PreDesign) {
                preDesign = (PreDesign) exp;
            }
            if (exp instanceof VirtualDesign) {
                virtualDesign = (VirtualDesign) exp;
            }
        }
    }
}
