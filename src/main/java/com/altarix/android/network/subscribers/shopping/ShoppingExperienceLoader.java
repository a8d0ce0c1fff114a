/*
 * Loads design options, experience previews, submission details and language checks through
 * DesignApi, and collects the replies from the event bus. Each request adds its URL to a pending
 * list and registers the loader with the bus. busEvent routes each response by its type, or an
 * ApiError by its message matched against request URLs, to the one stored listener for that kind
 * of request, then clears that listener. The loader unregisters itself once nothing is pending,
 * and it caches previews and the last submission for later calls.
 */
package com.altarix.android.network.subscribers.shopping;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.squareup.otto.Subscribe;
import com.altarix.android.network.account.DesignApi;
import com.altarix.android.network.bus.EventSink;
import com.altarix.android.network.entities.MerchantPage;
import com.altarix.android.network.entities.RequestParams;
import com.altarix.android.network.responses.ApiError;
import com.altarix.android.network.responses.NetworkResponse;
import com.altarix.android.ui.cac.model.Recipient;
import com.altarix.android.utils.CurrencyUtils;
import com.google.gson.Gson;

import java.util.ArrayList;

public class ShoppingExperienceLoader {

    private final EventSink bus;
    private final DesignApi api;
    private final Gson gson;
    /**
     * URLs of requests still awaiting a reply. remove drops one occurrence only, so a URL
     * requested twice stays pending until two replies arrive.
     */
    private ArrayList<String> pendingRequests;
    private boolean subscribed;
    /**
     * Only one listener is kept per request kind. A second load before the reply replaces the
     * first listener, which is then never called.
     */
    private ResultListener resultListener;
    private ResultListener previewsListener;
    private String pendingUrl;
    /**
     * Filled only when a MerchantPage arrives while a previews listener is waiting. Once it is
     * set, loadPreviews answers from it without a request.
     */
    private MerchantPage cachedPreviews;
    private SubmissionCallback submissionCallback;
    /**
     * URL of the submission in flight or last loaded. It is cleared on an error, so the next call
     * for that URL fetches again.
     */
    private String submissionUrl;
    /**
     * The last parameters from any RequestParams reply, served again while submissionUrl matches
     * the requested URL.
     */
    private RequestParams submissionResult;
    private LanguageCheckListener languageListener;

    public ShoppingExperienceLoader(@NonNull EventSink bus, @NonNull DesignApi api,
                                    @NonNull Gson gson) {
        this.bus = bus;
        this.gson = gson;
        pendingRequests = new ArrayList<>();
        this.api = api;
    }

    public void loadDesigns(@NonNull ResultListener listener, @NonNull String url) {
        resultListener = listener;
        // busEvent compares error messages against pendingUrl and clears it on a designs reply.
        fetchUrl(url);
        pendingUrl = url;
    }

    public void loadPreviews(@NonNull ResultListener listener) {
        if (cachedPreviews == null) {
            fetchUrl("https://www.storefront.example/api/shopping-experiences/categories/virtual/experience-previews");
            this.previewsListener = listener;
        } else {
            listener.onPreviews(cachedPreviews);
        }
    }

    public void loadSubmission(@NonNull SubmissionCallback callback, @NonNull String url) {
        // The cache is used only when this URL was the last one requested and its result has
        // arrived. For example, a second call with the same URL after a success is answered at
        // once, without touching the bus.
        if (!CurrencyUtils.isNullOrEmpty(submissionUrl) && url.equals(submissionUrl)
                && submissionResult != null) {
            callback.onSuccess(submissionResult);

        } else {
            submissionCallback = callback;
            fetchSubmission(url);
        }
    }

    public void checkLanguage(@NonNull LanguageCheckListener listener, @NonNull String name) {
        languageListener = listener;
        postLanguageCheck(name);
    }

    @Subscribe
    public void busEvent(NetworkResponse response) {
        if (response instanceof ApiError) {
            // An error's message is matched against request URLs to find its listener. The fixed
            // previews and language-check URLs are handled here, and the variable design and
            // submission URLs are handled below.
            switch (((ApiError) response).getMessage()) {
                case "https://www.storefront.example/api/shopping-experiences/categories/virtual/experience-previews":
                    pendingRequests.remove("https://www.storefront.example/api/shopping-experiences/categories/virtual/experience-previews");
                    if (previewsListener != null) {
                        previewsListener.onResult((ApiError) response);
                        previewsListener = null;
                    }
                    break;
                case "https://www.vendor.example/api/language-checks":
                    pendingRequests.remove("https://www.vendor.example/api/language-checks");
                    if (languageListener != null) {
                        languageListener.onResult((ApiError) response);
                        languageListener = null;
                    }
                    break;
            }

            if (pendingUrl != null && ((ApiError) response).getMessage().equals(pendingUrl)) {
                pendingRequests.remove(pendingUrl);
                if (resultListener != null) {
                    resultListener.onResult((ApiError) response);
                    resultListener = null;
                }
            }
            // A failed submission also clears submissionUrl, so loadSubmission will not serve an
            // older cached result for it.
            if (submissionUrl != null && ((ApiError) response).getMessage().equals(submissionUrl)) {
                pendingRequests.remove(submissionUrl);
                if (submissionCallback != null) {
                    submissionCallback.onError();
                    submissionCallback = null;
                }
                submissionUrl = null;
            }
        }
        if (response instanceof RequestParams) {
            // Any RequestParams reply becomes the cached submission. submissionUrl stays set, so
            // the same URL hits the cache next time.
            submissionResult = (RequestParams) response;
            if (submissionCallback != null) {
                submissionCallback.onSuccess((RequestParams) response);
            }
            if (!TextUtils.isEmpty(submissionUrl)) {
                pendingRequests.remove(submissionUrl);
            }
            submissionCallback = null;
        }

        // A MerchantPage does not say which request it answers, so it goes to the previews
        // listener and the designs listener alike, to whichever of them are set. It is cached as
        // previews only when a previews listener was waiting.
        if (response instanceof MerchantPage) {
            if (previewsListener != null) {
                cachedPreviews = (MerchantPage) response;
                previewsListener.onPreviews(cachedPreviews);
                pendingRequests.remove("https://www.storefront.example/api/shopping-experiences/categories/virtual/experience-previews");
                previewsListener = null;
            }
            if (resultListener != null) {
                resultListener.onPreviews((MerchantPage) response);
                if (pendingUrl != null) {
                    pendingRequests.remove(pendingUrl);
                }
                resultListener = null;
                pendingUrl = null;
            }
        }

        // A Recipient reply is ignored unless a language check is waiting.
        if (response instanceof Recipient && languageListener != null) {
            languageListener.onLanguageCheck((Recipient) response);
            pendingRequests.remove("https://www.vendor.example/api/language-checks");
            languageListener = null;
        }

        // stop listening once nothing is pending
        if (pendingRequests.size() == 0) {
            // Even an unmatched response reaches this check, so any event that finds the list
            // empty unregisters the loader.
            unregister();
        }
    }

    private void postLanguageCheck(@NonNull String name) {
        pendingRequests.add("https://www.vendor.example/api/language-checks");
        // The name is sent as the JSON of a Recipient built with an empty string as its first
        // argument.
        api.checkLanguage(gson.toJson(new Recipient("", name)));
        register();
    }

    private void fetchUrl(@NonNull String url) {
        pendingRequests.add(url);
        api.getDesignOptions(url);
        register();
    }

    private void fetchSubmission(@NonNull String url) {
        submissionUrl = url;
        pendingRequests.add(url);
        api.getDesignDetails(url);
        register();
    }

    /**
     * The subscribed flag keeps the loader registered only once, however many requests are
     * started.
     */
    private void register() {
        if (!subscribed) {
            subscribed = true;
            bus.register(this);
        }
    }

    private void unregister() {
        if (subscribed) {
            subscribed = false;
            bus.unregister(this);
        }
    }
}
