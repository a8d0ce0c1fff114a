/*
 * Fills the dependency fields of a CreateACardReviewActivity from fifteen javax.inject providers,
 * as a Dagger MembersInjector. create builds the injector, and the constructor keeps each provider
 * rather than a value, so each injection asks them again. injectMembers forwards to
 * injectActivity. injectActivity passes twelve providers to the static ActivityInjector helpers,
 * then assigns six activity fields directly from get() calls. Unlike the CreateACardActivity
 * injector, this one takes no event bus, image or bitmap dependencies.
 */
package com.altarix.android.ui.cac.views;

import android.os.Handler;

import com.altarix.android.member.MemberStore;
import com.altarix.android.member.SessionState;
import com.altarix.android.network.analytics.AnalyticsTracker;
import com.altarix.android.network.account.ShoppingApi;
import com.altarix.android.network.account.SubmissionApi;
import com.altarix.android.network.KeySetStore;
import com.altarix.android.ui.activities.ActivityInjector;
import com.altarix.android.ui.cac.model.CacModel;
import com.altarix.android.ui.cac.navigation.CreateACardNavigator;
import com.altarix.android.ui.cardmanager.CardInfoController;
import com.altarix.android.ui.cart.ShoppingCart;
import com.altarix.android.ui.order_history.OrderHistoryHelper;
import com.altarix.android.ui.virtual.VirtualGiftsPresenter;
import com.altarix.android.ui.wallet.WalletPinState;
import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CreateACardReviewActivityMembersInjector implements MembersInjector<CreateACardReviewActivity> {
    /**
     * The first twelve providers feed the ActivityInjector helpers. shoppingCart,
     * consumerInfoController and createACardNavigator are also read directly in injectActivity.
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
     * analyticsModuleProvider, createACardNetworkServiceProvider and submissionServiceProvider are
     * read only by the direct writes, never by a helper.
     */
    private final Provider<AnalyticsTracker> analyticsModuleProvider;

    private final Provider<ShoppingApi> createACardNetworkServiceProvider;

    private final Provider<SubmissionApi> submissionServiceProvider;

    /**
     * Arguments are matched by position, in the order create uses. The asserts run only when
     * assertions are enabled, so otherwise a null provider is stored and surfaces later at its
     * first get().
     */
    public CreateACardReviewActivityMembersInjector(Provider<Gson> gsonProvider, Provider<Handler> handlerProvider,
                                                    Provider<KeySetStore> cookieJarProvider, Provider<ShoppingCart> shoppingCartProvider, Provider<VirtualGiftsPresenter> virtualCardServiceProvider, Provider<CacModel> localModelProvider, Provider<WalletPinState> walletManagerProvider, Provider<OrderHistoryHelper> orderHistoryControllerProvider, Provider<CardInfoController> cardInfoControllerProvider, Provider<SessionState> consumerInfoControllerProvider, Provider<CreateACardNavigator> createACardNavigatorProvider, Provider<MemberStore> memberSessionManagerProvider, Provider<AnalyticsTracker> analyticsModuleProvider, Provider<ShoppingApi> createACardNetworkServiceProvider,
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
        assert analyticsModuleProvider != null;
        this.analyticsModuleProvider = analyticsModuleProvider;
        assert createACardNetworkServiceProvider != null;
        this.createACardNetworkServiceProvider = createACardNetworkServiceProvider;
        assert submissionServiceProvider != null;
        this.submissionServiceProvider = submissionServiceProvider;
    }

    /**
     * Forwards all fifteen providers to the constructor in the same order. Any change to the
     * parameter list has to be mirrored in the constructor and in this call.
     */
    public static MembersInjector<CreateACardReviewActivity> create(Provider<Gson> gsonProvider, Provider<Handler> handlerProvider,
                                                                    Provider<KeySetStore> cookieJarProvider, Provider<ShoppingCart> shoppingCartProvider, Provider<VirtualGiftsPresenter> virtualCardServiceProvider, Provider<CacModel> localModelProvider, Provider<WalletPinState> walletManagerProvider, Provider<OrderHistoryHelper> orderHistoryControllerProvider, Provider<CardInfoController> cardInfoControllerProvider, Provider<SessionState> consumerInfoControllerProvider, Provider<CreateACardNavigator> createACardNavigatorProvider, Provider<MemberStore> memberSessionManagerProvider, Provider<AnalyticsTracker> analyticsModuleProvider, Provider<ShoppingApi> createACardNetworkServiceProvider,
                                                                    Provider<SubmissionApi> submissionServiceProvider) {
        return new CreateACardReviewActivityMembersInjector(gsonProvider, handlerProvider, cookieJarProvider, shoppingCartProvider, virtualCardServiceProvider, localModelProvider, walletManagerProvider, orderHistoryControllerProvider, cardInfoControllerProvider, consumerInfoControllerProvider, createACardNavigatorProvider, memberSessionManagerProvider, analyticsModuleProvider, createACardNetworkServiceProvider, submissionServiceProvider);
    }

    /**
     * The MembersInjector entry point; it simply delegates to injectActivity.
     */
    @Override
    public void injectMembers(CreateACardReviewActivity instance) {
        injectActivity(instance);
    }

    /**
     * The null check throws before any provider is used, so no provider is asked for anything on a
     * null instance.
     */
    public void injectActivity(CreateACardReviewActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The same twelve helper calls, in the same order, as the other activity injectors in this
        // group. The helpers receive the providers themselves.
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
    // The direct writes come after the helpers, so if a helper sets the same field, the value
    // written here stays.
    instance.analyticsModule = analyticsModuleProvider.get();
    instance.createACardNavigator = createACardNavigatorProvider.get();
    instance.createACardNetworkService = createACardNetworkServiceProvider.get();
    // This is the only injector here that also assigns consumerInfoController directly. That means
    // the SessionState provider is asked here as well as being passed to injectSessionState above,
    // and whether both requests yield one object depends on the provider's binding.
    instance.consumerInfoController = consumerInfoControllerProvider.get();
    instance.shoppingCart = shoppingCartProvider.get();
    // SubmissionApi is needed by this activity and by CreateACardActivity, but not by the
    // selection or greetings screens.
    instance.submissionService = submissionServiceProvider.get();
    }
}
