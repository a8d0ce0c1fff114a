/*
 * Fills the dependency fields of a StandardGreetingsActivity from fourteen javax.inject providers,
 * as a Dagger MembersInjector. create builds the injector, whose constructor stores each provider
 * unchanged. injectMembers delegates to injectActivity, which hands the first twelve providers to
 * the static ActivityInjector helpers and then assigns three fields directly from get() calls.
 * This is the only injector in this group that supplies an ExperienceCardsLoader.
 */
package com.altarix.android.ui.cac.views;

import android.os.Handler;

import com.altarix.android.member.MemberStore;
import com.altarix.android.member.SessionState;
import com.altarix.android.network.KeySetStore;
import com.altarix.android.network.shopping.ExperienceCardsLoader;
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

public final class StandardGreetingsActivityMembersInjector implements MembersInjector<StandardGreetingsActivity> {
    /**
     * The first twelve providers feed the ActivityInjector helpers. localModelProvider is also
     * read directly in injectActivity.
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
     * retryViewProvider and standardGreetingExperienceProvider are used only by the direct field
     * writes.
     */
    private final Provider<RetryView> retryViewProvider;

    private final Provider<ExperienceCardsLoader> standardGreetingExperienceProvider;

    /**
     * Arguments are matched by position, in the order create passes them. The asserts check for
     * null only when assertions are enabled.
     */
    public StandardGreetingsActivityMembersInjector(Provider<Gson> gsonProvider, Provider<Handler> handlerProvider,
                                                    Provider<KeySetStore> cookieJarProvider, Provider<ShoppingCart> shoppingCartProvider, Provider<VirtualGiftsPresenter> virtualCardServiceProvider, Provider<CacModel> localModelProvider, Provider<WalletPinState> walletManagerProvider, Provider<OrderHistoryHelper> orderHistoryControllerProvider, Provider<CardInfoController> cardInfoControllerProvider, Provider<SessionState> consumerInfoControllerProvider, Provider<CreateACardNavigator> createACardNavigatorProvider, Provider<MemberStore> memberSessionManagerProvider, Provider<RetryView> retryViewProvider, Provider<ExperienceCardsLoader> standardGreetingExperienceProvider) {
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
        assert standardGreetingExperienceProvider != null;
        this.standardGreetingExperienceProvider = standardGreetingExperienceProvider;
    }

    /**
     * Forwards the fourteen providers to the constructor in the same order. Changing the
     * dependency list means editing this signature, this call and the constructor together.
     */
    public static MembersInjector<StandardGreetingsActivity> create(Provider<Gson> gsonProvider, Provider<Handler> handlerProvider,
                                                                    Provider<KeySetStore> cookieJarProvider, Provider<ShoppingCart> shoppingCartProvider, Provider<VirtualGiftsPresenter> virtualCardServiceProvider, Provider<CacModel> localModelProvider, Provider<WalletPinState> walletManagerProvider, Provider<OrderHistoryHelper> orderHistoryControllerProvider, Provider<CardInfoController> cardInfoControllerProvider, Provider<SessionState> consumerInfoControllerProvider, Provider<CreateACardNavigator> createACardNavigatorProvider, Provider<MemberStore> memberSessionManagerProvider, Provider<RetryView> retryViewProvider, Provider<ExperienceCardsLoader> standardGreetingExperienceProvider) {
        return new StandardGreetingsActivityMembersInjector(gsonProvider, handlerProvider, cookieJarProvider, shoppingCartProvider, virtualCardServiceProvider, localModelProvider, walletManagerProvider, orderHistoryControllerProvider, cardInfoControllerProvider, consumerInfoControllerProvider, createACardNavigatorProvider, memberSessionManagerProvider, retryViewProvider, standardGreetingExperienceProvider);
    }

    /**
     * The MembersInjector entry point; all work is in injectActivity.
     */
    @Override
    public void injectMembers(StandardGreetingsActivity instance) {
        injectActivity(instance);
    }

    /**
     * The null check happens before any provider is asked, so a null instance causes no provider
     * requests.
     */
    public void injectActivity(StandardGreetingsActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The common helpers run first, in the same order as in the other activity injectors in
        // this group.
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
    // The direct writes come after the helpers and win if a helper wrote the same field.
    // localModel is requested again even though its provider already went to injectCacModel.
    instance.retryView = retryViewProvider.get();
    instance.localModel = localModelProvider.get();
    // The activity field named standardGreetingExperienceProvider receives the
    // ExperienceCardsLoader object returned by get(), not the provider itself.
    instance.standardGreetingExperienceProvider = standardGreetingExperienceProvider.get();
    }
}
