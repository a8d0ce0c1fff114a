/*
 * Dagger members injector for WebviewActivity. It stores one Provider per dependency, and
 * injectMembers forwards to injectFields. injectFields hands twelve providers to static
 * ActivityInjector helpers and assigns analyticsModule directly from its own provider. Because the
 * field is package-visible, this class in the same package can write it. WebviewActivity starts
 * this through its injection component in onCreate, before super.onCreate.
 */
package com.altarix.android.ui.web;

import android.os.Handler;

import com.altarix.android.member.MemberStore;
import com.altarix.android.member.SessionState;
import com.altarix.android.network.KeySetStore;
import com.altarix.android.network.analytics.AnalyticsTracker;
import com.altarix.android.ui.activities.ActivityInjector;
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

public final class WebviewActivityMembersInjector
    implements MembersInjector<WebviewActivity> {
  /**
   * Providers are kept instead of values, so nothing is resolved until injectFields runs.
   */
  private final Provider<Gson> gson;
  private final Provider<Handler> handler;
  private final Provider<KeySetStore> cookieJarProvider;
  private final Provider<ShoppingCart> shoppingCart;
  private final Provider<VirtualGiftsPresenter> virtualGiftsManager;
  private final Provider<CacModel> cacModel;
  private final Provider<WalletPinState> walletPinState;
  private final Provider<OrderHistoryHelper> orderHistoryHelper;
  private final Provider<CardInfoController> cardInfoController;
  private final Provider<SessionState> sessionState;
  private final Provider<CreateACardNavigator> createACardNavigator;
  private final Provider<MemberStore> memberStore;
  private final Provider<AnalyticsTracker> analyticsModule;

  public WebviewActivityMembersInjector(Provider<Gson> gson,
      Provider<Handler> handler, Provider<KeySetStore> cookieJarProvider,
      Provider<ShoppingCart> shoppingCart,
      Provider<VirtualGiftsPresenter> virtualGiftsManager,
      Provider<CacModel> cacModel,
      Provider<WalletPinState> walletPinState,
      Provider<OrderHistoryHelper> orderHistoryHelper,
      Provider<CardInfoController> cardInfoController,
      Provider<SessionState> sessionState,
      Provider<CreateACardNavigator> createACardNavigator,
      Provider<MemberStore> memberStore,
      Provider<AnalyticsTracker> analyticsModule) {
    // These asserts run only when Java assertions are enabled. Otherwise a null provider is
    // stored, and the failure shows up later when injectFields uses it.
    assert gson != null;
    this.gson = gson;
    assert handler != null;
    this.handler = handler;
    assert cookieJarProvider != null;
    this.cookieJarProvider = cookieJarProvider;
    assert shoppingCart != null;
    this.shoppingCart = shoppingCart;
    assert virtualGiftsManager != null;
    this.virtualGiftsManager = virtualGiftsManager;
    assert cacModel != null;
    this.cacModel = cacModel;
    assert walletPinState != null;
    this.walletPinState = walletPinState;
    assert orderHistoryHelper != null;
    this.orderHistoryHelper = orderHistoryHelper;
    assert cardInfoController != null;
    this.cardInfoController = cardInfoController;
    assert sessionState != null;
    this.sessionState = sessionState;
    assert createACardNavigator != null;
    this.createACardNavigator = createACardNavigator;
    assert memberStore != null;
    this.memberStore = memberStore;
    assert analyticsModule != null;
    this.analyticsModule = analyticsModule;
  }

  /**
   * Static factory that passes its arguments to the constructor in the same order.
   */
  public static MembersInjector<WebviewActivity> create(
      Provider<Gson> gson, Provider<Handler> handler,
      Provider<KeySetStore> cookieJarProvider,
      Provider<ShoppingCart> shoppingCart,
      Provider<VirtualGiftsPresenter> virtualGiftsManager,
      Provider<CacModel> cacModel,
      Provider<WalletPinState> walletPinState,
      Provider<OrderHistoryHelper> orderHistoryHelper,
      Provider<CardInfoController> cardInfoController,
      Provider<SessionState> sessionState,
      Provider<CreateACardNavigator> createACardNavigator,
      Provider<MemberStore> memberStore,
      Provider<AnalyticsTracker> analyticsModule) {
    return new WebviewActivityMembersInjector(gson, handler, cookieJarProvider,
        shoppingCart, virtualGiftsManager, cacModel, walletPinState,
        orderHistoryHelper, cardInfoController, sessionState,
        createACardNavigator, memberStore, analyticsModule);
  }

  @Override
  public void injectMembers(WebviewActivity instance) {
    injectFields(instance);
  }

  public void injectFields(WebviewActivity instance) {
    // A null activity fails here with a clear message, before any helper touches it.
    if (instance == null) {
      throw new NullPointerException(
          "Cannot inject members into a null reference");
    }
    // Each helper gets the provider, not a value, so the helper decides when get is called.
    ActivityInjector.injectGson(instance, gson);
    ActivityInjector.injectHandler(instance, handler);
    ActivityInjector.injectCookieJar(instance, cookieJarProvider);
    ActivityInjector.injectShoppingCart(instance, shoppingCart);
    ActivityInjector.injectVirtualGiftsPresenter(instance, virtualGiftsManager);
    ActivityInjector.injectCacModel(instance, cacModel);
    ActivityInjector.injectWalletPinState(instance, walletPinState);
    ActivityInjector.injectOrderHistoryHelper(instance, orderHistoryHelper);
    ActivityInjector.injectCardInfoController(instance, cardInfoController);
    ActivityInjector.injectSessionState(instance, sessionState);
    ActivityInjector.injectCreateACardNavigator(instance, createACardNavigator);
    ActivityInjector.injectMemberStore(instance, memberStore);
    // get is called on each injection, so whether each activity shares one tracker depends on the
    // provider's scope.
    instance.analyticsModule = analyticsModule.get();
  }
}
