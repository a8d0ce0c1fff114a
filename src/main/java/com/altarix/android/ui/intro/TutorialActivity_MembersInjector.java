/*
 * Populates a TutorialActivity's injected members from thirteen javax.inject Providers kept from
 * construction, under Dagger's MembersInjector contract. After building the injector with create
 * or the constructor, callers pass each activity to injectMembers. Twelve providers are forwarded
 * unchanged to ActivityInjector's static helpers. Only the AnalyticsTracker provider is resolved
 * here, and its value is written to the activity's analyticsModule field. Apart from the final
 * provider references the injector holds no state, so it can be reused across activities.
 */
package com.altarix.android.ui.intro;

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

public final class TutorialActivity_MembersInjector implements MembersInjector<TutorialActivity> {
  private final Provider<Gson> gson;
  private final Provider<Handler> handler;
  private final Provider<KeySetStore> cookieJarProvider;
  private final Provider<ShoppingCart> shoppingCart;
  private final Provider<VirtualGiftsPresenter> virtualController;
  private final Provider<CacModel> createACardModel;
  private final Provider<WalletPinState> walletController;
  private final Provider<OrderHistoryHelper> orderHistoryManager;
  private final Provider<CardInfoController> cardInfoController;
  /**
   * Passed as a provider to injectSessionState. Unlike in SplashActivity's injector, it is never
   * resolved into a direct field here.
   */
  private final Provider<SessionState> consumerInfoController;
  private final Provider<CreateACardNavigator> createACardNavigator;
  private final Provider<MemberStore> memberSessionManager;
  /**
   * The only provider this class resolves itself; every other field is handed to a helper.
   */
  private final Provider<AnalyticsTracker> analyticsModule;

  public TutorialActivity_MembersInjector(
      Provider<Gson> gson,
      Provider<Handler> handler,
      Provider<KeySetStore> cookieJarProvider,
      Provider<ShoppingCart> shoppingCart,
      Provider<VirtualGiftsPresenter> virtualController,
      Provider<CacModel> createACardModel,
      Provider<WalletPinState> walletController,
      Provider<OrderHistoryHelper> orderHistoryManager,
      Provider<CardInfoController> cardInfoController,
      Provider<SessionState> consumerInfoController,
      Provider<CreateACardNavigator> createACardNavigator,
      Provider<MemberStore> memberSessionManager,
      Provider<AnalyticsTracker> analyticsModule) {
    // Java asserts are checked only with assertions enabled, so in a normal run a null provider is
    // accepted here. A null analyticsModule would then fail with a NullPointerException at its
    // get() in injectMembers.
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
    assert consumerInfoController != null;
    this.consumerInfoController = consumerInfoController;
    assert createACardNavigator != null;
    this.createACardNavigator = createACardNavigator;
    assert memberSessionManager != null;
    this.memberSessionManager = memberSessionManager;
    assert analyticsModule != null;
    this.analyticsModule = analyticsModule;
  }

  /**
   * Static factory taking the same thirteen providers in the constructor's order. Each has a
   * distinct Provider type, so an argument in the wrong slot is rejected by the compiler.
   */
  public static MembersInjector<TutorialActivity> create(
      Provider<Gson> gson,
      Provider<Handler> handler,
      Provider<KeySetStore> cookieJarProvider,
      Provider<ShoppingCart> shoppingCart,
      Provider<VirtualGiftsPresenter> virtualController,
      Provider<CacModel> createACardModel,
      Provider<WalletPinState> walletController,
      Provider<OrderHistoryHelper> orderHistoryManager,
      Provider<CardInfoController> cardInfoController,
      Provider<SessionState> consumerInfoController,
      Provider<CreateACardNavigator> createACardNavigator,
      Provider<MemberStore> memberSessionManager,
      Provider<AnalyticsTracker> analyticsModule) {
    return new TutorialActivity_MembersInjector(
        gson,
        handler,
        cookieJarProvider,
        shoppingCart,
        virtualController,
        createACardModel,
        walletController,
        orderHistoryManager,
        cardInfoController,
        consumerInfoController,
        createACardNavigator,
        memberSessionManager,
        analyticsModule);
  }

  @Override
  public void injectMembers(TutorialActivity instance) {
    // A null activity is rejected with this message before any helper or get() call, so nothing is
    // resolved for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each helper gets the activity and the provider itself, which leaves ActivityInjector to
    // decide whether and when the value is produced. The call order mirrors the field order.
    ActivityInjector.injectGson(instance, gson);
    ActivityInjector.injectHandler(instance, handler);
    ActivityInjector.injectCookieJar(instance, cookieJarProvider);
    ActivityInjector.injectShoppingCart(instance, shoppingCart);
    ActivityInjector.injectVirtualGiftsPresenter(instance, virtualController);
    ActivityInjector.injectCacModel(instance, createACardModel);
    ActivityInjector.injectWalletPinState(instance, walletController);
    ActivityInjector.injectOrderHistoryHelper(instance, orderHistoryManager);
    ActivityInjector.injectCardInfoController(instance, cardInfoController);
    ActivityInjector.injectSessionState(instance, consumerInfoController);
    ActivityInjector.injectCreateACardNavigator(instance, createACardNavigator);
    ActivityInjector.injectMemberStore(instance, memberSessionManager);
    // get() runs on every injection, so the provider must be ready when the activity is injected.
    // Whether two activities share one AnalyticsTracker depends on the provider's scope.
    instance.analyticsModule = analyticsModule.get();
  }
}
