/*
 * Populates a PolicyActivity's injected members from fifteen javax.inject Providers supplied once
 * at construction, under Dagger's MembersInjector contract. The object is built with create or the
 * constructor, and then injectMembers is called with each activity. Twelve of the providers are
 * passed unchanged to ActivityInjector's static helpers, which fill the members shared with other
 * activities. The last three are resolved here with get() and written straight into the activity's
 * own fields. The injector holds no state besides these final provider references, so one instance
 * can inject any number of activities.
 */
package com.altarix.android.ui.intro;

import android.os.Handler;

import com.altarix.android.appstate.AppStarter;
import com.altarix.android.member.MemberStore;
import com.altarix.android.member.SessionState;
import com.altarix.android.network.KeySetStore;
import com.altarix.android.network.analytics.AnalyticsTracker;
import com.altarix.android.network.bus.EventSink;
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

public final class PolicyActivity_MembersInjector implements MembersInjector<PolicyActivity> {
  /**
   * Each provider field is final and is read only in injectMembers. The first twelve are passed on
   * as providers, not as resolved values.
   */
  private final Provider<Gson> gson;
  private final Provider<Handler> handler;
  private final Provider<KeySetStore> cookieJarProvider;
  private final Provider<ShoppingCart> shoppingCart;
  private final Provider<VirtualGiftsPresenter> virtualController;
  private final Provider<CacModel> createACardModel;
  private final Provider<WalletPinState> walletController;
  private final Provider<OrderHistoryHelper> orderHistoryManager;
  private final Provider<CardInfoController> cardInfoController;
  private final Provider<SessionState> consumerInfoProvider;
  private final Provider<CreateACardNavigator> createACardNavigator;
  private final Provider<MemberStore> memberSessionProvider;
  private final Provider<AnalyticsTracker> analyticsProvider;
  /**
   * Like analyticsProvider, busProvider and appStateProvider are resolved with get() at injection
   * time rather than handed to a helper.
   */
  private final Provider<EventSink> busProvider;
  private final Provider<AppStarter> appStateProvider;

  public PolicyActivity_MembersInjector(
      Provider<Gson> gson,
      Provider<Handler> handler,
      Provider<KeySetStore> cookieJarProvider,
      Provider<ShoppingCart> shoppingCart,
      Provider<VirtualGiftsPresenter> virtualController,
      Provider<CacModel> createACardModel,
      Provider<WalletPinState> walletController,
      Provider<OrderHistoryHelper> orderHistoryManager,
      Provider<CardInfoController> cardInfoController,
      Provider<SessionState> consumerInfoProvider,
      Provider<CreateACardNavigator> createACardNavigator,
      Provider<MemberStore> memberSessionProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<EventSink> busProvider,
      Provider<AppStarter> appStateProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored without complaint, and for the last three the NullPointerException would come from
    // the get() call in injectMembers.
    assert gson != null;
    this.gson = gson;
    assert handler != null;
    this.handler = handler;
    assert cookieJarProvider != null;
    this.cookieJarProvider = cookieJarProvider;
    assert shoppingCart != null;
    this.shoppingCart = shoppingCart;
    assert virtualController != null;
    this.virtualController = virtualController;
    assert createACardModel != null;
    this.createACardModel = createACardModel;
    assert walletController != null;
    this.walletController = walletController;
    assert orderHistoryManager != null;
    this.orderHistoryManager = orderHistoryManager;
    assert cardInfoController != null;
    this.cardInfoController = cardInfoController;
    assert consumerInfoProvider != null;
    this.consumerInfoProvider = consumerInfoProvider;
    assert createACardNavigator != null;
    this.createACardNavigator = createACardNavigator;
    assert memberSessionProvider != null;
    this.memberSessionProvider = memberSessionProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert appStateProvider != null;
    this.appStateProvider = appStateProvider;
  }

  /**
   * Static factory equal to calling the constructor with the same fifteen providers in the same
   * order. Each parameter has a distinct Provider type, so a swapped argument fails to compile
   * rather than injecting the wrong object.
   */
  public static MembersInjector<PolicyActivity> create(
      Provider<Gson> gson,
      Provider<Handler> handler,
      Provider<KeySetStore> cookieJarProvider,
      Provider<ShoppingCart> shoppingCart,
      Provider<VirtualGiftsPresenter> virtualController,
      Provider<CacModel> createACardModel,
      Provider<WalletPinState> walletController,
      Provider<OrderHistoryHelper> orderHistoryManager,
      Provider<CardInfoController> cardInfoController,
      Provider<SessionState> consumerInfoProvider,
      Provider<CreateACardNavigator> createACardNavigator,
      Provider<MemberStore> memberSessionProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<EventSink> busProvider,
      Provider<AppStarter> appStateProvider) {
    return new PolicyActivity_MembersInjector(
        gson,
        handler,
        cookieJarProvider,
        shoppingCart,
        virtualController,
        createACardModel,
        walletController,
        orderHistoryManager,
        cardInfoController,
        consumerInfoProvider,
        createACardNavigator,
        memberSessionProvider,
        analyticsProvider,
        busProvider,
        appStateProvider);
  }

  @Override
  public void injectMembers(PolicyActivity instance) {
    // The null check runs before any provider is touched, so a null activity fails fast with this
    // message and no provider's get() is invoked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These twelve helper calls pass providers, not values, so when those values are produced is
    // left to ActivityInjector. Their order follows the field order, and each call takes only the
    // instance and one provider.
    ActivityInjector.injectGson(instance, gson);
    ActivityInjector.injectHandler(instance, handler);
    ActivityInjector.injectCookieJar(instance, cookieJarProvider);
    ActivityInjector.injectShoppingCart(instance, shoppingCart);
    ActivityInjector.injectVirtualGiftsPresenter(instance, virtualController);
    ActivityInjector.injectCacModel(instance, createACardModel);
    ActivityInjector.injectWalletPinState(instance, walletController);
    ActivityInjector.injectOrderHistoryHelper(instance, orderHistoryManager);
    ActivityInjector.injectCardInfoController(instance, cardInfoController);
    ActivityInjector.injectSessionState(instance, consumerInfoProvider);
    ActivityInjector.injectCreateACardNavigator(instance, createACardNavigator);
    ActivityInjector.injectMemberStore(instance, memberSessionProvider);
    // Each get() runs now, once per injection, so these providers must be able to produce a value
    // when the activity is injected. Whether repeated injections share one object depends on the
    // provider's scope.
    instance.analyticsModule = analyticsProvider.get();
    instance.busImplementation = busProvider.get();
    instance.appStateController = appStateProvider.get();
  }
}
