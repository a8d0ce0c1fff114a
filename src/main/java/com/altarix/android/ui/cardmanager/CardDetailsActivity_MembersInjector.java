/*
 * Dagger MembersInjector that fills a CardDetailsActivity from fifteen providers. Injection first
 * passes the first twelve providers to the shared ActivityInjector helpers. It then sets six of
 * the activity's own fields, gson, bus, analyticsModule, cardInfoController, cardManagerService
 * and walletSessionManager, by calling get() directly. The gson, cardInfoController and
 * walletSessionManager providers are used by both steps. Only the final provider references are
 * kept, so the injector can be reused for many activities.
 */
package com.altarix.android.ui.cardmanager;

import android.os.Handler;

import com.altarix.android.member.MemberStore;
import com.altarix.android.member.SessionState;
import com.altarix.android.network.KeySetStore;
import com.altarix.android.network.account.CardWalletApi;
import com.altarix.android.network.analytics.AnalyticsTracker;
import com.altarix.android.network.bus.EventSink;
import com.altarix.android.ui.activities.ActivityInjector;
import com.altarix.android.ui.cac.model.CacModel;
import com.altarix.android.ui.cac.navigation.CreateACardNavigator;
import com.altarix.android.ui.cart.ShoppingCart;
import com.altarix.android.ui.order_history.OrderHistoryHelper;
import com.altarix.android.ui.virtual.VirtualGiftsPresenter;
import com.altarix.android.ui.wallet.WalletPinState;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardDetailsActivity_MembersInjector implements MembersInjector<CardDetailsActivity> {
  /**
   * The field order mirrors the constructor and create parameters. Each provider has a distinct
   * generic type, so a misordered call fails to compile.
   */
  private final Provider<Gson> gsonProvider;
  private final Provider<Handler> handlerProvider;
  private final Provider<KeySetStore> cookieJarProvider;
  private final Provider<ShoppingCart> shoppingCartProvider;
  private final Provider<VirtualGiftsPresenter> virtualGiftsPresenterProvider;
  private final Provider<CacModel> cacLocalModelProvider;
  private final Provider<WalletPinState> walletSessionManagerProvider;
  private final Provider<OrderHistoryHelper> orderHistoryProvider;
  private final Provider<CardInfoController> cardInfoControllerProvider;
  private final Provider<SessionState> consumerInfoControllerProvider;
  private final Provider<CreateACardNavigator> createACardNavigatorProvider;
  private final Provider<MemberStore> memberSessionManagerProvider;
  private final Provider<EventSink> busProvider;
  private final Provider<AnalyticsTracker> analyticsModuleProvider;
  private final Provider<CardWalletApi> cardManagerServiceProvider;

  public CardDetailsActivity_MembersInjector(
      Provider<Gson> gsonProvider,
      Provider<Handler> handlerProvider,
      Provider<KeySetStore> cookieJarProvider,
      Provider<ShoppingCart> shoppingCartProvider,
      Provider<VirtualGiftsPresenter> virtualGiftsPresenterProvider,
      Provider<CacModel> cacLocalModelProvider,
      Provider<WalletPinState> walletSessionManagerProvider,
      Provider<OrderHistoryHelper> orderHistoryProvider,
      Provider<CardInfoController> cardInfoControllerProvider,
      Provider<SessionState> consumerInfoControllerProvider,
      Provider<CreateACardNavigator> createACardNavigatorProvider,
      Provider<MemberStore> memberSessionManagerProvider,
      Provider<EventSink> busProvider,
      Provider<AnalyticsTracker> analyticsModuleProvider,
      Provider<CardWalletApi> cardManagerServiceProvider) {
    // The asserts only take effect when assertions are enabled. Without them, a null provider is
    // stored and throws a NullPointerException when injection first uses it.
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert handlerProvider != null;
    this.handlerProvider = handlerProvider;
    assert cookieJarProvider != null;
    this.cookieJarProvider = cookieJarProvider;
    assert shoppingCartProvider != null;
    this.shoppingCartProvider = shoppingCartProvider;
    assert virtualGiftsPresenterProvider != null;
    this.virtualGiftsPresenterProvider = virtualGiftsPresenterProvider;
    assert cacLocalModelProvider != null;
    this.cacLocalModelProvider = cacLocalModelProvider;
    assert walletSessionManagerProvider != null;
    this.walletSessionManagerProvider = walletSessionManagerProvider;
    assert orderHistoryProvider != null;
    this.orderHistoryProvider = orderHistoryProvider;
    assert cardInfoControllerProvider != null;
    this.cardInfoControllerProvider = cardInfoControllerProvider;
    assert consumerInfoControllerProvider != null;
    this.consumerInfoControllerProvider = consumerInfoControllerProvider;
    assert createACardNavigatorProvider != null;
    this.createACardNavigatorProvider = createACardNavigatorProvider;
    assert memberSessionManagerProvider != null;
    this.memberSessionManagerProvider = memberSessionManagerProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert analyticsModuleProvider != null;
    this.analyticsModuleProvider = analyticsModuleProvider;
    assert cardManagerServiceProvider != null;
    this.cardManagerServiceProvider = cardManagerServiceProvider;
  }

  /**
   * Static factory with the same effect as the constructor, typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<CardDetailsActivity> create(
      Provider<Gson> gsonProvider,
      Provider<Handler> handlerProvider,
      Provider<KeySetStore> cookieJarProvider,
      Provider<ShoppingCart> shoppingCartProvider,
      Provider<VirtualGiftsPresenter> virtualGiftsPresenterProvider,
      Provider<CacModel> cacLocalModelProvider,
      Provider<WalletPinState> walletSessionManagerProvider,
      Provider<OrderHistoryHelper> orderHistoryProvider,
      Provider<CardInfoController> cardInfoControllerProvider,
      Provider<SessionState> consumerInfoControllerProvider,
      Provider<CreateACardNavigator> createACardNavigatorProvider,
      Provider<MemberStore> memberSessionManagerProvider,
      Provider<EventSink> busProvider,
      Provider<AnalyticsTracker> analyticsModuleProvider,
      Provider<CardWalletApi> cardManagerServiceProvider) {
    return new CardDetailsActivity_MembersInjector(gsonProvider, handlerProvider, cookieJarProvider, shoppingCartProvider, virtualGiftsPresenterProvider, cacLocalModelProvider, walletSessionManagerProvider, orderHistoryProvider, cardInfoControllerProvider, consumerInfoControllerProvider, createACardNavigatorProvider, memberSessionManagerProvider, busProvider, analyticsModuleProvider, cardManagerServiceProvider);
  }

  @Override
  public void injectMembers(CardDetailsActivity instance) {
    // Delegates unchanged, so injectMembers and injectActivity are interchangeable.
    injectActivity(instance);
  }

  public void injectActivity(CardDetailsActivity instance) {
    // Rejecting a null activity up front means no provider is asked for an instance and nothing is
    // half-injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The helpers receive the providers themselves rather than instances.
    ActivityInjector.injectGson(instance, gsonProvider);
    ActivityInjector.injectHandler(instance, handlerProvider);
    ActivityInjector.injectCookieJar(instance, cookieJarProvider);
    ActivityInjector.injectShoppingCart(instance, shoppingCartProvider);
    ActivityInjector.injectVirtualGiftsPresenter(instance, virtualGiftsPresenterProvider);
    ActivityInjector.injectCacModel(instance, cacLocalModelProvider);
    ActivityInjector.injectWalletPinState(instance, walletSessionManagerProvider);
    ActivityInjector.injectOrderHistoryHelper(instance, orderHistoryProvider);
    ActivityInjector.injectCardInfoController(instance, cardInfoControllerProvider);
    ActivityInjector.injectSessionState(instance, consumerInfoControllerProvider);
    ActivityInjector.injectCreateACardNavigator(instance, createACardNavigatorProvider);
    ActivityInjector.injectMemberStore(instance, memberSessionManagerProvider);
    // Each of these get() calls requests the provider again. For gson, cardInfoController and
    // walletSessionManager, the same provider was already given to ActivityInjector. Whether the
    // activity's own field and anything the helper obtained refer to the same object depends on
    // how those providers are scoped.
    instance.gson = gsonProvider.get();
    instance.bus = busProvider.get();
    instance.analyticsModule = analyticsModuleProvider.get();
    instance.cardInfoController = cardInfoControllerProvider.get();
    instance.cardManagerService = cardManagerServiceProvider.get();
    instance.walletSessionManager = walletSessionManagerProvider.get();
  }
}
