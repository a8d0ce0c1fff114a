/*
 * Declares how the app's network graph is built, as Dagger @Provides methods each marked
 * @Singleton so a component holding this module keeps one instance per binding. Requests flow from
 * the HttpStack into a Volley RequestQueue, which RequestDispatcher wraps together with the fraud
 * interactor. DefaultDispatcher adds EventSink and Gson on top, and ApiRequester adds KeySetStore.
 * Every *Api service shares that ApiRequester except ApplicationApi, which sits directly on
 * DefaultDispatcher, and the handlers and loaders combine EventSink with those APIs.
 */
package com.altarix.android.injection.modules;

import android.content.Context;

import com.android.beacon.BeaconMain;
import com.android.beacon.BeaconApi;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.altarix.android.memory.PreferenceStore;
import com.altarix.android.network.KeySetStore;
import com.altarix.android.network.RequestDispatcher;
import com.altarix.android.network.account.AccountApi;
import com.altarix.android.network.account.ApiRequester;
import com.altarix.android.network.account.ApplicationApi;
import com.altarix.android.network.account.CardWalletApi;
import com.altarix.android.network.account.CategoryApi;
import com.altarix.android.network.account.DefaultDispatcher;
import com.altarix.android.network.account.DesignApi;
import com.altarix.android.network.account.ImageApi;
import com.altarix.android.network.account.PostalCodeApi;
import com.altarix.android.network.account.ShoppingApi;
import com.altarix.android.network.account.SubmissionApi;
import com.altarix.android.network.analytics.AnalyticsTracker;
import com.altarix.android.network.bus.EventSink;
import com.altarix.android.network.shopping.CartTermsHandler;
import com.altarix.android.network.shopping.CategoriesHandler;
import com.altarix.android.network.shopping.ExperienceCardsLoader;
import com.altarix.android.network.subscribers.shopping.ShoppingExperienceLoader;
import com.altarix.android.network.fraud.RiskifiedInteractor;
import com.altarix.android.network.fraud.RiskifiedInteractorImpl;
import com.altarix.android.network.fraud.UuidProvider;
import com.altarix.android.network.http.HttpStack;
import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * The class holds no state, so each method depends only on its arguments. Dagger resolves every
 * parameter from other bindings, and a parameter type with no binding fails the graph at compile
 * time.
 */
@Module
public class NetworkModule {
    /**
     * Provides the base network service.
     */
    @Provides
    @Singleton
    DefaultDispatcher provideBaseNetworkService(
            RequestDispatcher requestDispatcher, EventSink eventSink, Gson gson) {
        // Depends on RequestDispatcher, so building it forces the queue, HttpStack and fraud chain
        // to be built first.
        return new DefaultDispatcher(requestDispatcher, eventSink, gson);
    }

    /**
     * Provides the GiftCards network service.
     */
    @Provides
    @Singleton
    ApiRequester provideGiftCardsNetworkService(
            DefaultDispatcher dispatcher, KeySetStore keySetStoreInteractor,
            Gson gson, EventSink eventSink) {
        // Under @Singleton, every *Api provider below except ApplicationApi receives this same
        // instance.
        return new ApiRequester(dispatcher, keySetStoreInteractor, gson, eventSink);
    }

    /**
     * Provide image upload service
     */
    @Provides
    @Singleton
    ImageApi provideImageUploadService(ApiRequester apiRequester) {
        return new ImageApi(apiRequester);
    }

    @Provides
    @Singleton
    CategoryApi provideShoppingExperienceService(ApiRequester apiRequester) {
        // CategoryApi is consumed by both CategoriesHandler and CartTermsHandler below.
        return new CategoryApi(apiRequester);
    }

    @Provides
    @Singleton
    AccountApi provideUserAccountService(ApiRequester requester) {
        return new AccountApi(requester);
    }

    /**
     * Provides the eGift network service.
     */
    @Provides
    @Singleton
    DesignApi provideEGiftNetworkService(ApiRequester requester) {
        return new DesignApi(requester);
    }

    /**
     * Provide card manager service
     */
    @Provides
    @Singleton
    CardWalletApi provideCardManagerService(ApiRequester requester) {
        return new CardWalletApi(requester);
    }

    /**
     * Provides the Create A Card network service.
     */
    @Provides
    @Singleton
    ShoppingApi provideCreateACardNetworkService(ApiRequester requester) {
        return new ShoppingApi(requester);
    }

    @Provides
    @Singleton
    PostalCodeApi provideShippingNetworkService(ApiRequester requester) {
        return new PostalCodeApi(requester);
    }

    @Provides
    @Singleton
    SubmissionApi provideSubmissionService(ApiRequester requester) {
        return new SubmissionApi(requester);
    }

    @Provides
    @Singleton
    ApplicationApi provideUtilityService(DefaultDispatcher dispatcher,
                                         PreferenceStore preferenceStore, Gson gson) {
        // Unlike the other *Api services it bypasses ApiRequester, so it does not receive the
        // KeySetStore that ApiRequester gets.
        return new ApplicationApi(dispatcher, preferenceStore, gson);
    }

    /**
     * Create the application request queue
     */
    @Provides
    @Singleton
    RequestQueue provideRequestQueue(Context context, HttpStack stack) {
        // Volley.newRequestQueue builds and starts the queue on top of this HttpStack. Because the
        // binding is @Singleton, one queue with its worker threads exists per component.
        return Volley.newRequestQueue(context, stack);
    }

    /**
     * Provide the HttpStack used by the request queue.
     */
    @Provides
    @Singleton
    HttpStack provideHttpStack(final AnalyticsTracker analyticsTracker) {
        // There is no separate build step: the value of withTracker is returned as the stack.
        return HttpStack.builder()
                .withDefaults()
                .withRetries()
                .withTracker(analyticsTracker);
    }

    @Provides
    @Singleton
    RequestDispatcher provideNetwork(RequestQueue requestQueue, RiskifiedInteractor riskifiedInteractor) {
        // The parameters resolve as RequestQueue first, then RiskifiedInteractor, which itself
        // needs BeaconApi and UuidProvider.
        return new RequestDispatcher(requestQueue, riskifiedInteractor);
    }

    /**
     * Provide access to the Riskified Beacon API.
     */
    @Provides
    @Singleton
    BeaconApi provideRiskifiedBeacon() {
        // Consumers depend only on the declared type BeaconApi; BeaconMain is chosen here alone.
        return new BeaconMain();
    }

    /**
     * Provide access to the fraud prevention interface.
     */
    @Provides
    @Singleton
    RiskifiedInteractor provideFraudPreventionInterface(BeaconApi beacon, UuidProvider uuid) {
        // Only the interface type is exposed, so RequestDispatcher never depends on
        // RiskifiedInteractorImpl directly.
        return new RiskifiedInteractorImpl(beacon, uuid);
    }

    @Provides
    @Singleton
    UuidProvider provideUUIDProvider(PreferenceStore preferenceStore) {
        // Receives the same PreferenceStore binding that ApplicationApi and KeySetStore receive.
        return new UuidProvider(preferenceStore);
    }

    /**
     * Expose the Instant Gifts content.
     */
    @Provides
    @Singleton
    ShoppingExperienceLoader provideInstantGiftsContent(
            EventSink eventSink, DesignApi designsApi, Gson gson) {
        // Takes DesignApi rather than ApiRequester, so it shares the DesignApi singleton with any
        // other consumer of that binding.
        return new ShoppingExperienceLoader(eventSink, designsApi, gson);
    }

    @Provides
    @Singleton
    CategoriesHandler provideShoppingExperienceController(EventSink eventSink, CategoryApi categoryApi) {
        // Under @Singleton, this one CategoriesHandler is shared by CartTermsHandler and
        // ExperienceCardsLoader.
        return new CategoriesHandler(eventSink, categoryApi);
    }

    /**
     * Expose the Create A Card experience.
     */
    @Provides
    @Singleton
    CartTermsHandler provideCreateACardExperienceProvider(EventSink eventSink,
            CategoryApi categoryApi, ShoppingApi shoppingApi, CategoriesHandler categoriesHandler) {
        // The constructor takes shoppingApi before categoryApi, which is the reverse of this
        // method's parameter order. Keep that in mind when changing either signature.
        return new CartTermsHandler(eventSink, shoppingApi, categoryApi, categoriesHandler);
    }

    @Provides
    @Singleton
    ExperienceCardsLoader provideStandardGreetingExperienceProvider(EventSink eventSink,
            ShoppingApi shoppingApi, CategoriesHandler categoriesHandler) {
        // Receives the same CategoriesHandler instance as CartTermsHandler.
        return new ExperienceCardsLoader(eventSink, shoppingApi, categoriesHandler);
    }

    @Provides
    @Singleton
    KeySetStore provideCookieJar(PreferenceStore preferenceStore, Gson gson) {
        // KeySetStore's constructor takes gson first, which is the reverse of this method's
        // parameter order.
        return new KeySetStore(gson, preferenceStore);
    }
}
