/*
 * Populates a SplashActivity's injected members from fifteen javax.inject Providers kept from
 * construction, following Dagger's MembersInjector contract. The object is made with create or the
 * constructor, and injectMembers is then called on each activity to fill. Twelve providers go
 * unchanged to ActivityInjector's static helpers, after which injectMembers resolves five with
 * get() and writes the results into the activity's own fields. Two of those five, the SessionState
 * and MemberStore providers, are used both ways, so the activity receives them through a helper
 * and again as a direct field.
 */
package com.altarix.android.ui.intro;

import android.os.Handler;

import com.altarix.android.member.MemberStore;
import com.altarix.android.member.SessionState;
import com.altarix.android.network.KeySetStore;
import com.altarix.android.network.account.ApplicationApi;
import com.altarix.android.network.bus.EventSink;
import com.altarix.android.ui.activities.ActivityInjector;
import com.altarix.android.ui.cac.model.CacModel;
import com.altarix.android.ui.cac.navigation.CreateACardNavigator;
import com.altarix.android.ui.cardmanager.CardInfoController;
import com.altarix.android.ui.cart.ShoppingCart;
import com.altarix.android.ui.linking.EGiftRedemptionManager;
import com.altarix.android.ui.order_history.OrderHistoryHelper;
import com.altarix.android.ui.virtual.VirtualGiftsPresenter;
import com.altarix.android.ui.wallet.WalletPinState;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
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
   * Used twice in injectMembers: it is passed to injectSessionState and also resolved into
   * instance.consumerInfoController.
   */
  private final Provider<SessionState> consumerInfoController;
  private final Provider<CreateACardNavigator> createACardNavigator;
  /**
   * Also used twice: it is passed to injectMemberStore and also resolved into
   * instance.memberSessionManager.
   */
  private final Provider<MemberStore> memberSessionManager;
  private final Provider<EventSink> bus;
  /**
   * bus, utilityService and eGiftRedemptionManager reach the activity only through direct
   * assignment, never through a helper.
   */
  private final Provider<ApplicationApi> utilityService;
  private final Provider<EGiftRedemptionManager> eGiftRedemptionManager;

  public SplashActivity_MembersInjector(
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
      Provider<EventSink> bus,
      Provider<ApplicationApi> utilityService,
      Provider<EGiftRedemptionManager> eGiftRedemptionManager) {
    // assert statements are checked only when assertions are enabled. Without that, a null
    // provider is stored here, and for the directly assigned ones the NullPointerException appears
    // at its get() call in injectMembers.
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
    assert bus != null;
    this.bus = bus;
    assert utilityService != null;
    this.utilityService = utilityService;
    assert eGiftRedemptionManager != null;
    this.eGiftRedemptionManager = eGiftRedemptionManager;
  }

  /**
   * Static factory with the constructor's exact parameter list and order. Because every parameter
   * is a differently typed Provider, passing two in the wrong order is a compile error rather than
   * a silent mix-up.
   */
  public static MembersInjector<SplashActivity> create(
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
      Provider<EventSink> bus,
      Provider<ApplicationApi> utilityService,
      Provider<EGiftRedemptionManager> eGiftRedemptionManager) {
    return new SplashActivity_MembersInjector(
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
        bus,
        utilityService,
        eGiftRedemptionManager);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Fails fast on a null activity before any provider is touched, so no get() call runs for a
    // call that cannot complete.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The helpers receive the providers themselves, so this method does not decide when those
    // values are produced.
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
    // These five get() calls run in this order at injection time and all must succeed. A failure
    // part way through leaves the fields assigned before it in place.
    instance.bus = bus.get();
    instance.utilityService = utilityService.get();
    instance.eGiftRedemptionManager = eGiftRedemptionManager.get();
    // The SessionState provider is resolved again here. If injectSessionState also calls get(), an
    // unscoped provider could give the helper and this field two separate objects, while a scoped
    // one gives the same object to both.
    instance.consumerInfoController = consumerInfoController.get();
    instance.memberSessionManager = memberSessionManager.get();
  }
}
