/*
 * Loads greeting card lists, experiences and design categories from the shopping api and hands
 * each answer to the callback that asked for it. Card loads and searches first make sure the
 * standard greeting card design is known, asking CategoriesHandler when it is not cached. Only
 * then do they register, record the target url in pendingUrl and keys, and send the request.
 * busEvent matches ValueList, DesignList and ApiError events back to the waiting callbacks and
 * clears each after one answer. The loader unregisters only when keys is empty and neither the
 * experiences nor the design categories callback waits, since those two requests put no url in
 * keys.
 */
package com.altarix.android.network.shopping;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.squareup.otto.Subscribe;
import com.altarix.android.network.account.ShoppingApi;
import com.altarix.android.network.bus.EventSink;
import com.altarix.android.network.responses.ApiError;
import com.altarix.android.network.responses.NetworkResponse;
import com.altarix.android.network.callbacks.ResponseCallback;
import com.altarix.android.network.subscribers.BusSubscriber;
import com.altarix.android.network.shopping.model.ExperiencesEvent;
import com.altarix.android.network.model.design.StandardGreetingCardDesign;
import com.altarix.android.ui.cac.model.CardDesign;
import com.altarix.android.ui.cac.model.DesignList;
import com.altarix.android.ui.cac.model.ValueList;
import com.altarix.android.utils.CurrencyUtils;

public class ExperienceCardsLoader extends BusSubscriber {
    private final ShoppingApi shoppingApi;

    private final CategoriesHandler categoriesHandler;

    private ExperiencesCallback experiencesCallback;

    private CardsCallback cardsCallback;

    private DesignCategoriesCallback designCategoriesCallback;

    /**
     * Url of the current card or experiences request; it names the key to drop and is compared
     * with error messages to route failures.
     */
    private String pendingUrl;

    /**
     * Cached after the first successful category load, so later calls skip CategoriesHandler.
     */
    private StandardGreetingCardDesign standardGreetingCardDesign;

    private ExperiencesEvent experiencesEvent;

    public interface ExperiencesCallback extends ResponseCallback {

    }

    public interface DesignCategoriesCallback extends ResponseCallback {

    }

    public interface CardsCallback extends ResponseCallback {

    }

    public ExperienceCardsLoader(@NonNull EventSink eventSink, @NonNull ShoppingApi shoppingApi, @NonNull CategoriesHandler categoriesHandler) {
        super(eventSink);
        this.shoppingApi = shoppingApi;
        this.categoriesHandler = categoriesHandler;
    }

    // loads the available cards for the given network; a given card design
    // selects the predesign experience instead of create-a-card
    public void loadCards(@NonNull final CardsCallback callback, @NonNull final String networkId, @Nullable final CardDesign cardDesign) {
        // Nothing below reads d; the request waits for this step, and the url comes from
        // cardDesign and networkId alone.
        loadStandardGreetingCardDesign(new CategoriesHandler.ExperienceLoadCallback() {
            @Override
            public void onError(ApiError d) {
                callback.onError(d);
            }

            @Override
            public void onResponse(NetworkResponse d) {
                // register for this exchange
                register();

                // One cards request at a time. A new call overwrites cardsCallback and pendingUrl,
                // and the earlier url leaves keys.
                cardsCallback = callback;

                if (pendingUrl != null) {
                    keys.remove(pendingUrl);
                }

                // Example: with no cardDesign and networkId "n1" the path is
                // categories/create-a-card/experiences/standard/networks/n1/available-standard-greeting-cards?limit=12;
                // a cardDesign with id "d7" gives
                // categories/predesign/experiences/d7/networks/n1/... instead.
                pendingUrl = String.format("https://www.shop.example/api/shopping-experiences/categories/%1$s/experiences/%2$s/networks/%3$s/available-standard-greeting-cards?limit=12", cardDesign == null ? "create-a-card" : "predesign", cardDesign == null ? "standard" : cardDesign.id, networkId);

                // Added before the request so busEvent finds the url to remove, and a non-empty
                // keys keeps the loader registered until the answer or its error arrives.
                keys.add(pendingUrl);

                // after initial setup, fetch the data
                shoppingApi.getMessageDetail(pendingUrl);
            }
        });
    }

    // searches the cards with the given query
    public void searchCards(@NonNull final CardsCallback callback, @NonNull final String searchQuery, @NonNull final String networkId, @Nullable final CardDesign cardDesign) {
        // Same ordering as loadCards, but the query goes out through postText to the searches url,
        // and the answer is again a ValueList for cardsCallback.
        loadStandardGreetingCardDesign(new CategoriesHandler.ExperienceLoadCallback() {
            @Override
            public void onError(ApiError d) {
                callback.onError(d);
            }

            @Override
            public void onResponse(NetworkResponse d) {
                // register for this exchange
                register();

                cardsCallback = callback;

                if (pendingUrl != null) {
                    keys.remove(pendingUrl);
                }

                pendingUrl = String.format("https://www.shop.example/api/shopping-experiences/categories/%1$s/experiences/%2$s/networks/%3$s/standard-greeting-cards/searches", cardDesign == null ? "create-a-card" : "predesign", cardDesign == null ? "standard" : cardDesign.id, networkId);

                keys.add(pendingUrl);

                // after initial setup, send the query
                shoppingApi.postText(pendingUrl, searchQuery);
            }
        });
    }

    // loads the experiences at the given url
    public void loadExperiences(@NonNull final ExperiencesCallback experiencesCallback, @NonNull String url) {
        // Unlike card loads, this url is not added to keys; the experiencesCallback check at the
        // end of busEvent keeps the loader registered instead.
        register();
        // store the appropriate url
        pendingUrl = url;
        this.experiencesCallback = experiencesCallback;
        shoppingApi.getMessage(pendingUrl);
    }

    /**
     * No key is recorded; the loader stays on the bus while designCategoriesCallback is set, and a
     * second call replaces the waiting callback.
     */
    public void loadDesignCategories(@NonNull final DesignCategoriesCallback designCategoriesCallback) {
        register();

        this.designCategoriesCallback = designCategoriesCallback;
        shoppingApi.getStandardGreetingCards();
    }

    /**
     * Caches the design only from a successful answer; after an error nothing is stored, so the
     * next call asks CategoriesHandler again.
     */
    private void loadStandardGreetingCardDesign(@NonNull final CategoriesHandler.ExperienceLoadCallback callback) {
        // load categories
        if (standardGreetingCardDesign == null) {
            categoriesHandler.loadCategories(new CategoriesHandler.ExperienceLoadCallback() {
                @Override
                public void onError(ApiError d) {
                    callback.onError(d);
                }

                @Override
                public void onResponse(NetworkResponse d) {
                    standardGreetingCardDesign = (StandardGreetingCardDesign) d;
                    callback.onResponse(standardGreetingCardDesign);
                }
            });
        } else {
            callback.onResponse(standardGreetingCardDesign);
        }
    }

    @Subscribe
    public void busEvent(NetworkResponse d) {
        // A ValueList answers one waiting callback, the cards one first. If both wait, the next
        // list answers the experiences one.
        if (d instanceof ValueList) {
            if (cardsCallback != null) {
                cardsCallback.onResponse(d);
                cardsCallback = null;
            } else if (experiencesCallback != null) {
                experiencesCallback.onResponse(d);
                experiencesCallback = null;
            }

            // pendingUrl is cleared after any ValueList, so a later error naming the old url no
            // longer matches.
            keys.remove(pendingUrl);
            pendingUrl = null;
        }

        if (d instanceof DesignList) {
            if (designCategoriesCallback != null) {
                designCategoriesCallback.onResponse(d);
            }

            if (experiencesEvent != null) {
                keys.remove("https://www.shop.example/api/shopping-experiences/design-categories");
            }

            // Cleared even when no callback waited.
            designCategoriesCallback = null;
        }

        if (d instanceof ApiError) {
            // An error whose message equals pendingUrl goes to the cards callback in preference to
            // the experiences one. Any other error leaves both waiting.
            if (cardsCallback != null || experiencesCallback != null) {
                String err = ((ApiError) d).getMessage();
                // The message must be non-empty and equal to pendingUrl, so an error for a url
                // replaced by a newer request is ignored here.
                if (!CurrencyUtils.isNullOrEmpty(err) && pendingUrl != null && err.equals(pendingUrl)) {
                    keys.remove(pendingUrl);
                    pendingUrl = null;
                    if (cardsCallback != null) {
                        cardsCallback.onError(((ApiError) d));
                        cardsCallback = null;
                    } else {
                        // Reached only when cardsCallback is null, and the outer test then
                        // guarantees that experiencesCallback is set.
                        experiencesCallback.onError(((ApiError) d));
                        experiencesCallback = null;
                    }

                }
            }

            if (designCategoriesCallback != null) {
                if (experiencesEvent != null && !TextUtils.isEmpty("https://www.shop.example/api/shopping-experiences/design-categories")) {
                    keys.remove("https://www.shop.example/api/shopping-experiences/design-categories");
                }
                // Only the design categories request's own error answers its callback.
                if ("https://www.vendor.example/api/shopping-experiences/catalogs/default/categories/standard-greeting-card/categories".equals(((ApiError) d).getMessage())) {
                    designCategoriesCallback.onError(((ApiError) d));
                    designCategoriesCallback = null;
                }
            }
        }

        // Once no url is left in keys and no experiences or design categories request waits,
        // the loader leaves the bus.
        if (keys.size() == 0 && experiencesCallback == null && designCategoriesCallback == null) {
            unregister();
        }
    }
}
