/*
 * Fills the dependency fields of a CreateACardActivity from eighteen javax.inject providers, as a
 * Dagger MembersInjector. create builds the injector, and the constructor keeps each provider
 * rather than a value, so every injection asks the providers again. injectMembers forwards to
 * injectActivity. injectActivity first hands twelve providers to the static ActivityInjector
 * helpers, then assigns ten activity fields directly from provider get() calls. The stored
 * providers are the only state, and nothing changes them after construction.
 */
package com.altarix.android.ui.cac.views;

import android.os.Handler;

import com.altarix.android.member.MemberStore;
import com.altarix.android.member.SessionState;
import com.altarix.android.network.analytics.AnalyticsTracker;
import com.altarix.android.network.account.ImageApi;
import com.altarix.android.network.account.SubmissionApi;
import com.altarix.android.network.KeySetStore;
import com.altarix.android.network.account.ShoppingApi;
import com.altarix.android.network.bus.EventSink;
import com.altarix.android.ui.activities.ActivityInjector;
import com.altarix.android.ui.cac.model.CacModel;
import com.altarix.android.ui.cac.navigation.CreateACardNavigator;
import com.altarix.android.ui.cardmanager.CardInfoController;
import com.altarix.android.ui.cart.ShoppingCart;
import com.altarix.android.ui.order_history.OrderHistoryHelper;
import com.altarix.android.ui.virtual.VirtualGiftsPresenter;
import com.altarix.android.ui.wallet.WalletPinState;
import com.altarix.android.utils.ImageUploader;
import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CreateACardActivityMembersInjector implements MembersInjector<CreateACardActivity> {
    /**
     * The first twelve providers, down to memberSessionManagerProvider, go to the ActivityInjector
     * helpers. Four of them (gson, shoppingCart, localModel and createACardNavigator) are also
     * read directly at the end of injectActivity.
     */
    private final Provider<Gson> gsonProvider;

    private final Provider<Handler> handlerProvider;

    private final Provider<KeySetStore> cookieJarProvider;

    private final Provider<ShoppingCart> shoppingCartProvider;

    private final Provider<VirtualGiftsPresenter> virtualCardServiceProvider;

    private final Provider<CacModel> localModelProvider;

    private final Provider<WalletPinState> walletManagerProvider;

    private final Provider<OrderHistoryHelper> orderHistoryControllerProvider;

    private final Provider<CardInfoController> cardInfoControllerProvider;

    private final Provider<SessionState> consumerInfoControllerProvider;

    private final Provider<CreateACardNavigator> createACardNavigatorProvider;

    private final Provider<MemberStore> memberSessionManagerProvider;

    /**
     * This provider and the four after it are read only by the direct field writes in
     * injectActivity, not by any ActivityInjector helper.
     */
    private final Provider<EventSink> eventBusProvider;

    private final Provider<AnalyticsTracker> analyticsModuleProvider;

    private final Provider<ImageApi> imageUploadServiceProvider;

    private final Provider<ShoppingApi> createACardNetworkServiceProvider;

    private final Provider<ImageUploader> bitmapCompressorProvider;

    private final Provider<SubmissionApi> submissionServiceProvider;

    /**
     * Arguments are matched by position, in the same order create passes them. Each assert runs
     * only when the JVM has assertions enabled. Without that, a null provider is stored as given
     * and only shows up later, when injectActivity calls it.
     */
    public CreateACardActivityMembersInjector(Provider<Gson> gsonProvider, Provider<Handler> handlerProvider,
                                              Provider<KeySetStore> cookieJarProvider, Provider<ShoppingCart> shoppingCartProvider, Provider<VirtualGiftsPresenter> virtualCardServiceProvider, Provider<CacModel> localModelProvider, Provider<WalletPinState> walletManagerProvider, Provider<OrderHistoryHelper> orderHistoryControllerProvider, Provider<CardInfoController> cardInfoControllerProvider, Provider<SessionState> consumerInfoControllerProvider, Provider<CreateACardNavigator> createACardNavigatorProvider, Provider<MemberStore> memberSessionManagerProvider, Provider<EventSink> eventBusProvider, Provider<AnalyticsTracker> analyticsModuleProvider, Provider<ImageApi> imageUploadServiceProvider, Provider<ShoppingApi> createACardNetworkServiceProvider, Provider<ImageUploader> bitmapCompressorProvider,
                                              Provider<SubmissionApi> submissionServiceProvider) {
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert handlerProvider != null;
        this.handlerProvider = handlerProvider;
        assert cookieJarProvider != null;
        this.cookieJarProvider = cookieJarProvider;
        assert shoppingCartProvider != null;
        this.shoppingCartProvider = shoppingCartProvider;
        assert virtualCardServiceProvider != null;
        this.virtualCardServiceProvider = virtualCardServiceProvider;
        assert localModelProvider != null;
        this.localModelProvider = localModelProvider;
        assert walletManagerProvider != null;
        this.walletManagerProvider = walletManagerProvider;
        assert orderHistoryControllerProvider != null;
        this.orderHistoryControllerProvider = orderHistoryControllerProvider;
        assert cardInfoControllerProvider != null;
        this.cardInfoControllerProvider = cardInfoControllerProvider;
        assert consumerInfoControllerProvider != null;
        this.consumerInfoControllerProvider = consumerInfoControllerProvider;
        assert createACardNavigatorProvider != null;
        this.createACardNavigatorProvider = createACardNavigatorProvider;
        assert memberSessionManagerProvider != null;
        this.memberSessionManagerProvider = memberSessionManagerProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert analyticsModuleProvider != null;
        this.analyticsModuleProvider = analyticsModuleProvider;
        assert imageUploadServiceProvider != null;
        this.imageUploadServiceProvider = imageUploadServiceProvider;
        assert createACardNetworkServiceProvider != null;
        this.createACardNetworkServiceProvider = createACardNetworkServiceProvider;
        assert bitmapCompressorProvider != null;
        this.bitmapCompressorProvider = bitmapCompressorProvider;
        assert submissionServiceProvider != null;
        this.submissionServiceProvider = submissionServiceProvider;
    }

    /**
     * Static factory that forwards its eighteen arguments unchanged and in the same order to the
     * constructor. Adding a dependency means extending both parameter lists and the call below in
     * step.
     */
    public static MembersInjector<CreateACardActivity> create(Provider<Gson> gsonProvider, Provider<Handler> handlerProvider,
                                                              Provider<KeySetStore> cookieJarProvider, Provider<ShoppingCart> shoppingCartProvider, Provider<VirtualGiftsPresenter> virtualCardServiceProvider, Provider<CacModel> localModelProvider, Provider<WalletPinState> walletManagerProvider, Provider<OrderHistoryHelper> orderHistoryControllerProvider, Provider<CardInfoController> cardInfoControllerProvider, Provider<SessionState> consumerInfoControllerProvider, Provider<CreateACardNavigator> createACardNavigatorProvider, Provider<MemberStore> memberSessionManagerProvider, Provider<EventSink> eventBusProvider, Provider<AnalyticsTracker> analyticsModuleProvider, Provider<ImageApi> imageUploadServiceProvider, Provider<ShoppingApi> createACardNetworkServiceProvider, Provider<ImageUploader> bitmapCompressorProvider,
                                                              Provider<SubmissionApi> submissionServiceProvider) {
        return new CreateACardActivityMembersInjector(gsonProvider, handlerProvider, cookieJarProvider, shoppingCartProvider, virtualCardServiceProvider, localModelProvider, walletManagerProvider, orderHistoryControllerProvider, cardInfoControllerProvider, consumerInfoControllerProvider, createACardNavigatorProvider, memberSessionManagerProvider, eventBusProvider, analyticsModuleProvider, imageUploadServiceProvider, createACardNetworkServiceProvider, bitmapCompressorProvider, submissionServiceProvider);
    }

    /**
     * The MembersInjector entry point; all the work happens in injectActivity.
     */
    @Override
    public void injectMembers(CreateACardActivity instance) {
        injectActivity(instance);
    }

    /**
     * The null check comes before any provider is touched, so a null instance throws at once and
     * no provider is asked for anything.
     */
    public void injectActivity(CreateACardActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // These twelve helper calls appear in the same order in every activity injector in this
        // group. Each gets the provider itself, so the helper decides when to call get().
        ActivityInjector.injectGson(instance, gsonProvider);
        ActivityInjector.injectHandler(instance, handlerProvider);
        ActivityInjector.injectCookieJar(instance, cookieJarProvider);
        ActivityInjector.injectShoppingCart(instance, shoppingCartProvider);
        ActivityInjector.injectVirtualGiftsPresenter(instance, virtualCardServiceProvider);
        ActivityInjector.injectCacModel(instance, localModelProvider);
        ActivityInjector.injectWalletPinState(instance, walletManagerProvider);
        ActivityInjector.injectOrderHistoryHelper(instance, orderHistoryControllerProvider);
        ActivityInjector.injectCardInfoController(instance, cardInfoControllerProvider);
        ActivityInjector.injectSessionState(instance, consumerInfoControllerProvider);
        ActivityInjector.injectCreateACardNavigator(instance, createACardNavigatorProvider);
        ActivityInjector.injectMemberStore(instance, memberSessionManagerProvider);
    // The direct writes run after the helpers. If a helper sets the same field, the value written
    // here is the one that stays. Each get() is a separate request: the gson, localModel,
    // createACardNavigator and shoppingCart providers are each asked once here, on top of being
    // handed to a helper above. Whether those requests yield one shared object or fresh ones
    // depends on how each provider is bound.
    instance.gson = gsonProvider.get();
    instance.bus = eventBusProvider.get();
    instance.analyticsModule = analyticsModuleProvider.get();
    instance.imageUploadService = imageUploadServiceProvider.get();
    // localModel, createACardNavigator and shoppingCart are read here even though injectCacModel,
    // injectCreateACardNavigator and injectShoppingCart already received the same providers.
    instance.localModel = localModelProvider.get();
    instance.createACardNavigator = createACardNavigatorProvider.get();
    instance.createACardNetworkService = createACardNetworkServiceProvider.get();
    instance.shoppingCart = shoppingCartProvider.get();
    // bitmapCompressor and imageUploadService are set only on this activity. The other injectors
    // in this group do not request ImageUploader or ImageApi.
    instance.bitmapCompressor = bitmapCompressorProvider.get();
    instance.submissionService = submissionServiceProvider.get();
    }
}
