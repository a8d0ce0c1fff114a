/*
 * Implements Dagger's MembersInjector for OrderHistoryActivity. It holds sixteen providers,
 * supplied by the constructor or the static create factory in one fixed order. injectFields
 * rejects a null activity, hands twelve providers unresolved to static helpers on
 * ActivityInjector, then assigns seven activity fields directly from Provider.get(). Three
 * providers feed both stages: the SessionState, OrderHistoryHelper and MemberStore providers.
 * Apart from the providers the injector keeps no state, so one instance can serve any number of
 * activities.
 */
package com.altarix.android.ui.order_history;

import android.os.Handler;

import com.altarix.android.member.MemberStore;
import com.altarix.android.member.SessionState;
import com.altarix.android.network.KeySetStore;
import com.altarix.android.network.analytics.AnalyticsTracker;
import com.altarix.android.network.account.AccountApi;
import com.altarix.android.network.bus.EventSink;
import com.altarix.android.ui.activities.ActivityInjector;
import com.altarix.android.ui.cac.model.CacModel;
import com.altarix.android.ui.cac.navigation.CreateACardNavigator;
import com.altarix.android.ui.cardmanager.CardInfoController;
import com.altarix.android.ui.cart.ShoppingCart;
import com.altarix.android.ui.virtual.VirtualGiftsPresenter;
import com.altarix.android.ui.wallet.WalletPinState;
import com.altarix.android.utils.views.RetryView;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderHistoryActivityMembersInjector implements MembersInjector<OrderHistoryActivity> {
  private final Provider<Gson> gson;

  private final Provider<Handler> handler;

  private final Provider<KeySetStore> cookieJarProvider;

  private final Provider<ShoppingCart> shoppingCart;

  private final Provider<VirtualGiftsPresenter> virtualCardManager;

  private final Provider<CacModel> createACardModel;

  private final Provider<WalletPinState> walletManager;

  private final Provider<OrderHistoryHelper> orderHistoryHelper;

  private final Provider<CardInfoController> cardInfoController;

  private final Provider<SessionState> infoControllerProvider;

  private final Provider<CreateACardNavigator> createACardNavigator;

  private final Provider<MemberStore> memberSessionManager;

  private final Provider<RetryView> retryView;

  private final Provider<EventSink> eventBus;

  private final Provider<AnalyticsTracker> analyticsModule;

  private final Provider<AccountApi> userAccountService;

  /**
   * The asserts only take effect when assertions are enabled. Otherwise a null provider is
   * accepted here and fails later, when injection reaches it.
   */
  public OrderHistoryActivityMembersInjector(Provider<Gson> gson, Provider<Handler> handler, Provider<KeySetStore> cookieJarProvider, Provider<ShoppingCart> shoppingCart, Provider<VirtualGiftsPresenter> virtualCardManager, Provider<CacModel> createACardModel, Provider<WalletPinState> walletManager, Provider<OrderHistoryHelper> orderHistoryHelper, Provider<CardInfoController> cardInfoController, Provider<SessionState> infoControllerProvider, Provider<CreateACardNavigator> createACardNavigator, Provider<MemberStore> memberSessionManager, Provider<RetryView> retryView, Provider<EventSink> eventBus, Provider<AnalyticsTracker> analyticsModule, Provider<AccountApi> userAccountService) {  
    assert gson != null;
    this.gson = gson;
    assert handler != null;
    this.handler = handler;
    assert cookieJarProvider != null;
    this.cookieJarProvider = cookieJarProvider;
    assert shoppingCart != null;
    this.shoppingCart = shoppingCart;
    assert virtualCardManager != null;
    this.virtualCardManager = virtualCardManager;
    assert createACardModel != null;
    this.createACardModel = createACardModel;
    assert walletManager != null;
    this.walletManager = walletManager;
    assert orderHistoryHelper != null;
    this.orderHistoryHelper = orderHistoryHelper;
    assert cardInfoController != null;
    this.cardInfoController = cardInfoController;
    assert infoControllerProvider != null;
    this.infoControllerProvider = infoControllerProvider;
    assert createACardNavigator != null;
    this.createACardNavigator = createACardNavigator;
    assert memberSessionManager != null;
    this.memberSessionManager = memberSessionManager;
    assert retryView != null;
    this.retryView = retryView;
    assert eventBus != null;
    this.eventBus = eventBus;
    assert analyticsModule != null;
    this.analyticsModule = analyticsModule;
    assert userAccountService != null;
    this.userAccountService = userAccountService;
  }

  /**
   * The parameter order differs from the invoice details injector, since retryView comes before
   * eventBus here. Callers must follow this class's order, but the distinct Provider types turn a
   * mismatch into a compile error.
   */
  public static MembersInjector<OrderHistoryActivity> create(Provider<Gson> gson, Provider<Handler> handler, Provider<KeySetStore> cookieJarProvider, Provider<ShoppingCart> shoppingCart, Provider<VirtualGiftsPresenter> virtualCardManager, Provider<CacModel> createACardModel, Provider<WalletPinState> walletManager, Provider<OrderHistoryHelper> orderHistoryHelper, Provider<CardInfoController> cardInfoController, Provider<SessionState> infoControllerProvider, Provider<CreateACardNavigator> createACardNavigator, Provider<MemberStore> memberSessionManager, Provider<RetryView> retryView, Provider<EventSink> eventBus, Provider<AnalyticsTracker> analyticsModule, Provider<AccountApi> userAccountService) {  
      return new OrderHistoryActivityMembersInjector(gson, handler, cookieJarProvider, shoppingCart, virtualCardManager, createACardModel, walletManager, orderHistoryHelper, cardInfoController, infoControllerProvider, createACardNavigator, memberSessionManager, retryView, eventBus, analyticsModule, userAccountService);
  }

  @Override
  public void injectMembers(OrderHistoryActivity instance) {
    injectFields(instance);
  }

  /**
   * The null check runs before any provider is used, so nothing is partly injected when it throws.
   */
  public void injectFields(OrderHistoryActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    
    // These calls pass the providers themselves, leaving resolution of each dependency to
    // ActivityInjector.
    ActivityInjector.injectGson(instance, gson);
    ActivityInjector.injectHandler(instance, handler);
    ActivityInjector.injectCookieJar(instance, cookieJarProvider);
    ActivityInjector.injectShoppingCart(instance, shoppingCart);
    ActivityInjector.injectVirtualGiftsPresenter(instance, virtualCardManager);
    ActivityInjector.injectCacModel(instance, createACardModel);
    ActivityInjector.injectWalletPinState(instance, walletManager);
    ActivityInjector.injectOrderHistoryHelper(instance, orderHistoryHelper);
    ActivityInjector.injectCardInfoController(instance, cardInfoController);
    ActivityInjector.injectSessionState(instance, infoControllerProvider);
    ActivityInjector.injectCreateACardNavigator(instance, createACardNavigator);
    ActivityInjector.injectMemberStore(instance, memberSessionManager);
    // The direct assignments follow the ActivityInjector calls, and each one resolves its provider
    // with get() at this moment.
    instance.retryView = retryView.get();
    instance.bus = eventBus.get();
    instance.analyticsModule = analyticsModule.get();
    // infoController is filled from the same SessionState provider already passed to
    // injectSessionState. Whether both refer to one object depends on that binding's scope.
    instance.infoController = infoControllerProvider.get();
    instance.userAccountService = userAccountService.get();
    // The helper provider was also passed to injectOrderHistoryHelper above. With the @Singleton
    // scope applied, both routes end with the same helper and therefore the same selected order.
    instance.orderHistoryHelper = orderHistoryHelper.get();
    // The MemberStore provider, already given to injectMemberStore, is asked once more here for
    // the activity's own memberSessionManager field.
    instance.memberSessionManager = memberSessionManager.get();
  }
}
