/*
 * Fills the dependency fields of a PredesignSelectionActivity from sixteen javax.inject providers,
 * as a Dagger MembersInjector. create builds the injector and the constructor stores each
 * provider. injectMembers delegates to injectActivity, which passes the first twelve providers to
 * the static ActivityInjector helpers and then assigns five fields directly from get() calls. The
 * stored providers are the only state, and they are asked afresh on every injection.
 */
package com.altarix.android.ui.cac.views;

import android.os.Handler;

import com.altarix.android.member.MemberStore;
import com.altarix.android.member.SessionState;
import com.altarix.android.network.analytics.AnalyticsTracker;
import com.altarix.android.network.account.ShoppingApi;
import com.altarix.android.network.KeySetStore;
import com.altarix.android.network.bus.EventSink;
import com.altarix.android.ui.activities.ActivityInjector;
import com.altarix.android.ui.cac.model.CacModel;
import com.altarix.android.ui.cac.navigation.CreateACardNavigator;
import com.altarix.android.ui.cardmanager.CardInfoController;
import com.altarix.android.ui.cart.ShoppingCart;
import com.altarix.android.ui.order_history.OrderHistoryHelper;
import com.altarix.android.ui.virtual.VirtualGiftsPresenter;
import com.altarix.android.ui.wallet.WalletPinState;
import com.altarix.android.utils.views.RetryView;
import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PredesignSelectionActivityMembersInjector implements MembersInjector<PredesignSelectionActivity> {
    /**
     * These twelve providers, down to memberSessionManagerProvider, go to the ActivityInjector
     * helpers. Among them, only localModelProvider is read again directly in injectActivity.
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
     * retryViewProvider, busProvider, analyticsModuleProvider and
     * createACardNetworkServiceProvider serve only the direct field writes.
     */
    private final Provider<RetryView> retryViewProvider;

    private final Provider<EventSink> busProvider;

    private final Provider<AnalyticsTracker> analyticsModuleProvider;

    private final Provider<ShoppingApi> createACardNetworkServiceProvider;

    /**
     * Parameters are positional and must stay in step with create. The asserts run only under
     * enabled assertions, so a null provider otherwise goes unnoticed until its get() is called.
     */
    public PredesignSelectionActivityMembersInjector(Provider<Gson> gsonProvider, Provider<Handler> handlerProvider,
                                                     Provider<KeySetStore> cookieJarProvider, Provider<ShoppingCart> shoppingCartProvider, Provider<VirtualGiftsPresenter> virtualCardServiceProvider, Provider<CacModel> localModelProvider, Provider<WalletPinState> walletManagerProvider, Provider<OrderHistoryHelper> orderHistoryControllerProvider, Provider<CardInfoController> cardInfoControllerProvider, Provider<SessionState> consumerInfoControllerProvider, Provider<CreateACardNavigator> createACardNavigatorProvider, Provider<MemberStore> memberSessionManagerProvider, Provider<RetryView> retryViewProvider, Provider<EventSink> busProvider, Provider<AnalyticsTracker> analyticsModuleProvider,
                                                     Provider<ShoppingApi> createACardNetworkServiceProvider) {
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
        assert retryViewProvider != null;
        this.retryViewProvider = retryViewProvider;
        assert busProvider != null;
        this.busProvider = busProvider;
        assert analyticsModuleProvider != null;
        this.analyticsModuleProvider = analyticsModuleProvider;
        assert createACardNetworkServiceProvider != null;
        this.createACardNetworkServiceProvider = createACardNetworkServiceProvider;
    }

    /**
     * Passes the sixteen providers through to the constructor unchanged and in the same order.
     */
    public static MembersInjector<PredesignSelectionActivity> create(Provider<Gson> gsonProvider, Provider<Handler> handlerProvider,
                                                                     Provider<KeySetStore> cookieJarProvider, Provider<ShoppingCart> shoppingCartProvider, Provider<VirtualGiftsPresenter> virtualCardServiceProvider, Provider<CacModel> localModelProvider, Provider<WalletPinState> walletManagerProvider, Provider<OrderHistoryHelper> orderHistoryControllerProvider, Provider<CardInfoController> cardInfoControllerProvider, Provider<SessionState> consumerInfoControllerProvider, Provider<CreateACardNavigator> createACardNavigatorProvider, Provider<MemberStore> memberSessionManagerProvider, Provider<RetryView> retryViewProvider, Provider<EventSink> busProvider, Provider<AnalyticsTracker> analyticsModuleProvider,
                                                                     Provider<ShoppingApi> createACardNetworkServiceProvider) {
        return new PredesignSelectionActivityMembersInjector(gsonProvider, handlerProvider, cookieJarProvider, shoppingCartProvider, virtualCardServiceProvider, localModelProvider, walletManagerProvider, orderHistoryControllerProvider, cardInfoControllerProvider, consumerInfoControllerProvider, createACardNavigatorProvider, memberSessionManagerProvider, retryViewProvider, busProvider, analyticsModuleProvider, createACardNetworkServiceProvider);
    }

    /**
     * The MembersInjector entry point, delegating to injectActivity.
     */
    @Override
    public void injectMembers(PredesignSelectionActivity instance) {
        injectActivity(instance);
    }

    /**
     * A null activity throws NullPointerException before any provider is touched.
     */
    public void injectActivity(PredesignSelectionActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The shared helpers run first, in the same fixed order as in the other activity injectors
        // here, and each receives its provider.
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
    // The direct writes follow the helpers, so they override any value a helper may have put in
    // the same field.
    instance.retryView = retryViewProvider.get();
    instance.bus = busProvider.get();
    instance.analyticsModule = analyticsModuleProvider.get();
    // localModel is requested here and was also handed to injectCacModel above. Whether both end
    // up with one object depends on the CacModel provider's binding.
    instance.localModel = localModelProvider.get();
    instance.createACardNetworkService = createACardNetworkServiceProvider.get();
    }
}
