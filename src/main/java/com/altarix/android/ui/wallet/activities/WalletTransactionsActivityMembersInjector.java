/*
 * Injects a WalletTransactionsActivity's dependencies as Dagger's MembersInjector, on the same
 * pattern as the wallet activity's injector but with thirteen providers. Twelve of them go, with
 * the activity, to ActivityInjector's static helpers. The analytics tracker and card info
 * controller are then resolved with get() and set directly on the activity, so the card info
 * controller provider serves both stages. Only final providers are stored, so one instance can
 * inject many activities.
 */
package com.altarix.android.ui.wallet.activities;

import android.os.Handler;

import com.altarix.android.member.MemberStore;
import com.altarix.android.member.SessionState;
import com.altarix.android.network.KeySetStore;
import com.altarix.android.network.analytics.AnalyticsTracker;
import com.altarix.android.ui.cac.model.CacModel;
import com.altarix.android.ui.cac.navigation.CreateACardNavigator;
import com.altarix.android.ui.cardmanager.CardInfoController;
import com.altarix.android.ui.cart.ShoppingCart;
import com.altarix.android.ui.order_history.OrderHistoryHelper;
import com.altarix.android.ui.virtual.VirtualGiftsPresenter;
import com.altarix.android.ui.wallet.WalletPinState;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletTransactionsActivityMembersInjector implements MembersInjector<WalletTransactionsActivity> {
  /**
   * Each field keeps the provider itself, so every injection resolves afresh. Field names follow a
   * different scheme from the constructor parameters: for example, analyticsTracker is stored in
   * analyticsModuleProvider and virtualCardManager in virtualGiftsManagerProvider.
   */
  private final Provider<Gson> gsonProvider;

  private final Provider<Handler> handlerProvider;

  private final Provider<KeySetStore> cookieJarProvider;

  private final Provider<ShoppingCart> shoppingCartProvider;

  private final Provider<VirtualGiftsPresenter> virtualGiftsManagerProvider;

  private final Provider<CacModel> cacModelProvider;

  private final Provider<WalletPinState> walletSessionManagerProvider;

  private final Provider<OrderHistoryHelper> orderHistoryStoreProvider;

  private final Provider<CardInfoController> cardInfoControllerProvider;

  private final Provider<SessionState> consumerInfoControllerProvider;

  private final Provider<CreateACardNavigator> createACardNavigatorProvider;

  private final Provider<MemberStore> memberSessionManagerProvider;

  private final Provider<AnalyticsTracker> analyticsModuleProvider;

  /**
   * Parameter order matches create. All thirteen Provider types differ, so the compiler catches a
   * swapped argument.
   */
  public WalletTransactionsActivityMembersInjector(Provider<Gson> gson,
      Provider<Handler> handler,
      Provider<KeySetStore> cookieJar,
      Provider<ShoppingCart> shoppingCart,
      Provider<VirtualGiftsPresenter> virtualCardManager,
      Provider<CacModel> cacModel,
      Provider<WalletPinState> walletSessionManager,
      Provider<OrderHistoryHelper> orderHistoryStore,
      Provider<CardInfoController> cardInfoController,
      Provider<SessionState> consumerInfoControllerProvider,
      Provider<CreateACardNavigator> createACardNavigator,
      Provider<MemberStore> memberSessionManager,
      Provider<AnalyticsTracker> analyticsTracker) {  
    // These null checks run only with Java assertions enabled. Otherwise a null provider is kept
    // and fails no earlier than injection.
    assert gson != null;
    this.gsonProvider = gson;
    assert handler != null;
    this.handlerProvider = handler;
    assert cookieJar != null;
    this.cookieJarProvider = cookieJar;
    assert shoppingCart != null;
    this.shoppingCartProvider = shoppingCart;
    assert virtualCardManager != null;
    this.virtualGiftsManagerProvider = virtualCardManager;
    assert cacModel != null;
    this.cacModelProvider = cacModel;
    assert walletSessionManager != null;
    this.walletSessionManagerProvider = walletSessionManager;
    assert orderHistoryStore != null;
    this.orderHistoryStoreProvider = orderHistoryStore;
    assert cardInfoController != null;
    this.cardInfoControllerProvider = cardInfoController;
    assert consumerInfoControllerProvider != null;
    this.consumerInfoControllerProvider = consumerInfoControllerProvider;
    assert createACardNavigator != null;
    this.createACardNavigatorProvider = createACardNavigator;
    assert memberSessionManager != null;
    this.memberSessionManagerProvider = memberSessionManager;
    assert analyticsTracker != null;
    this.analyticsModuleProvider = analyticsTracker;
  }

  /**
   * Forwards all thirteen providers unchanged to the constructor and returns the result typed as a
   * MembersInjector.
   */
  public static MembersInjector<WalletTransactionsActivity> create(Provider<Gson> gson,
      Provider<Handler> handler,
      Provider<KeySetStore> cookieJar,
      Provider<ShoppingCart> shoppingCart,
      Provider<VirtualGiftsPresenter> virtualCardManager,
      Provider<CacModel> cacModel,
      Provider<WalletPinState> walletSessionManager,
      Provider<OrderHistoryHelper> orderHistoryStore,
      Provider<CardInfoController> cardInfoController,
      Provider<SessionState> consumerInfoControllerProvider,
      Provider<CreateACardNavigator> createACardNavigator,
      Provider<MemberStore> memberSessionManager,
      Provider<AnalyticsTracker> analyticsTracker) {  return new WalletTransactionsActivityMembersInjector(gson, handler, cookieJar, shoppingCart, virtualCardManager, cacModel, walletSessionManager, orderHistoryStore, cardInfoController, consumerInfoControllerProvider, createACardNavigator, memberSessionManager, analyticsTracker);
  }

  /**
   * Delegates to the typed method below, which carries the null check and the injection order.
   */
  @Override
  public void injectMembers(WalletTransactionsActivity instance) {  injectMembersWalletTransactionsActivity(instance);  }
  /**
   * A null activity throws NullPointerException here regardless of assertion settings, before any
   * helper or provider is touched.
   */
  public void injectMembersWalletTransactionsActivity(WalletTransactionsActivity instance) {    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The twelve shared dependencies are handed over as providers, not values, to ActivityInjector
    // helpers. This block runs before the two direct assignments.
    com.altarix.android.ui.activities.ActivityInjector.injectGson(instance, gsonProvider);
    com.altarix.android.ui.activities.ActivityInjector.injectHandler(instance, handlerProvider);
    com.altarix.android.ui.activities.ActivityInjector.injectCookieJar(instance, cookieJarProvider);
    com.altarix.android.ui.activities.ActivityInjector.injectShoppingCart(instance, shoppingCartProvider);
    com.altarix.android.ui.activities.ActivityInjector.injectVirtualGiftsPresenter(instance, virtualGiftsManagerProvider);
    com.altarix.android.ui.activities.ActivityInjector.injectCacModel(instance, cacModelProvider);
    com.altarix.android.ui.activities.ActivityInjector.injectWalletPinState(instance, walletSessionManagerProvider);
    com.altarix.android.ui.activities.ActivityInjector.injectOrderHistoryHelper(instance, orderHistoryStoreProvider);
    com.altarix.android.ui.activities.ActivityInjector.injectCardInfoController(instance, cardInfoControllerProvider);
    com.altarix.android.ui.activities.ActivityInjector.injectSessionState(instance, consumerInfoControllerProvider);
    com.altarix.android.ui.activities.ActivityInjector.injectCreateACardNavigator(instance, createACardNavigatorProvider);
    com.altarix.android.ui.activities.ActivityInjector.injectMemberStore(instance, memberSessionManagerProvider);
    // Only two fields are set directly. The card info controller provider was already given to
    // ActivityInjector above and get() queries it again here, so the two stages share one object
    // only if that provider returns a shared instance.
    instance.analyticsModule = analyticsModuleProvider.get();
    instance.cardInfoController = cardInfoControllerProvider.get();
  }
}
