/*
 * Assigns BaseActivity's injected fields from twelve providers. create and the constructor store
 * the providers, and injectMembers calls one static inject method per field. Each of those methods
 * calls get() on its provider once and writes the result into the activity's field. The static
 * methods take the provider as an argument, so they work without an ActivityInjector instance.
 * Their parameter order matches the constructor's.
 */
package com.altarix.android.ui.activities;

import android.os.Handler;

import com.altarix.android.member.MemberStore;
import com.altarix.android.member.SessionState;
import com.altarix.android.network.KeySetStore;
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

/**
 * Fills BaseActivity's twelve fields. The static inject methods are shared by every screen's own
 * injector, which passes its providers in the same order.
 */
public final class ActivityInjector implements MembersInjector<BaseActivity> {
  private final Provider<Gson> gson;
  private final Provider<Handler> handler;
  /**
   * Supplies the KeySetStore that goes into the activity's cookieJar field.
   */
  private final Provider<KeySetStore> cookieJar;
  private final Provider<ShoppingCart> shoppingCart;
  private final Provider<VirtualGiftsPresenter> virtualGiftsPresenter;
  private final Provider<CacModel> cacLocalModel;
  /**
   * Supplies the WalletPinState that goes into the field named walletSessionManager.
   */
  private final Provider<WalletPinState> walletSessionManager;
  private final Provider<OrderHistoryHelper> orderHistoryHelper;
  private final Provider<CardInfoController> cardInfoController;
  /**
   * Supplies the SessionState that goes into the field named consumerInfoController.
   */
  private final Provider<SessionState> consumerInfoController;
  private final Provider<CreateACardNavigator> createACardNavigator;
  /**
   * Supplies the MemberStore that goes into the field named memberSessionManager.
   */
  private final Provider<MemberStore> memberSessionManager;

  /**
   * All twelve provider types differ, so passing two arguments out of order fails to compile
   * rather than injecting the wrong object.
   */
  public ActivityInjector(Provider<Gson> gson,
      Provider<Handler> handler,
      Provider<KeySetStore> cookieJar,
      Provider<ShoppingCart> shoppingCart,
      Provider<VirtualGiftsPresenter> virtualGiftsPresenter,
      Provider<CacModel> cacLocalModel,
      Provider<WalletPinState> walletSessionManager,
      Provider<OrderHistoryHelper> orderHistoryHelper,
      Provider<CardInfoController> cardInfoController,
      Provider<SessionState> consumerInfoController,
      Provider<CreateACardNavigator> createACardNavigator,
      Provider<MemberStore> memberSessionManager) {
    this.gson = gson;
    this.handler = handler;
    this.cookieJar = cookieJar;
    this.shoppingCart = shoppingCart;
    this.virtualGiftsPresenter = virtualGiftsPresenter;
    this.cacLocalModel = cacLocalModel;
    this.walletSessionManager = walletSessionManager;
    this.orderHistoryHelper = orderHistoryHelper;
    this.cardInfoController = cardInfoController;
    this.consumerInfoController = consumerInfoController;
    this.createACardNavigator = createACardNavigator;
    this.memberSessionManager = memberSessionManager;
  }

  /**
   * Same as calling the constructor, with no checks added. A null provider only shows up when
   * injectMembers calls get() on it.
   */
  public static MembersInjector<BaseActivity> create(Provider<Gson> gson,
      Provider<Handler> handler,
      Provider<KeySetStore> cookieJar,
      Provider<ShoppingCart> shoppingCart,
      Provider<VirtualGiftsPresenter> virtualGiftsPresenter,
      Provider<CacModel> cacLocalModel,
      Provider<WalletPinState> walletSessionManager,
      Provider<OrderHistoryHelper> orderHistoryHelper,
      Provider<CardInfoController> cardInfoController,
      Provider<SessionState> consumerInfoController,
      Provider<CreateACardNavigator> createACardNavigator,
      Provider<MemberStore> memberSessionManager) {
    return new ActivityInjector(gson, handler, cookieJar, shoppingCart, virtualGiftsPresenter, cacLocalModel, walletSessionManager, orderHistoryHelper, cardInfoController, consumerInfoController, createACardNavigator, memberSessionManager);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Fails before any provider is asked, so no dependency is created for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each line asks its provider once per injection, so two activities cause two get() calls per
    // provider. Whether those calls return a shared instance depends on each provider's binding.
    injectGson(instance, gson);
    injectHandler(instance, handler);
    injectCookieJar(instance, cookieJar);
    injectShoppingCart(instance, shoppingCart);
    injectVirtualGiftsPresenter(instance, virtualGiftsPresenter);
    injectCacModel(instance, cacLocalModel);
    injectWalletPinState(instance, walletSessionManager);
    injectOrderHistoryHelper(instance, orderHistoryHelper);
    injectCardInfoController(instance, cardInfoController);
    injectSessionState(instance, consumerInfoController);
    injectCreateACardNavigator(instance, createACardNavigator);
    injectMemberStore(instance, memberSessionManager);
  }

  /**
   * Takes the provider rather than a value, so get() runs only when this method is called.
   */
  public static void injectGson(BaseActivity instance, Provider<Gson> gson) {
    instance.gson = gson.get();
  }

  public static void injectHandler(BaseActivity instance, Provider<Handler> handler) {
    instance.handler = handler.get();
  }

  public static void injectCookieJar(BaseActivity instance, Provider<KeySetStore> cookieJar) {
    // The method is named after the field, while the value is a KeySetStore.
    instance.cookieJar = cookieJar.get();
  }

  public static void injectShoppingCart(BaseActivity instance, Provider<ShoppingCart> shoppingCart) {
    instance.shoppingCart = shoppingCart.get();
  }

  public static void injectVirtualGiftsPresenter(BaseActivity instance, Provider<VirtualGiftsPresenter> virtualGiftsPresenter) {
    instance.virtualGiftsPresenter = virtualGiftsPresenter.get();
  }

  public static void injectCacModel(BaseActivity instance, Provider<CacModel> cacLocalModel) {
    instance.cacLocalModel = cacLocalModel.get();
  }

  /**
   * Named after the type, not the field: the WalletPinState goes into walletSessionManager.
   */
  public static void injectWalletPinState(BaseActivity instance, Provider<WalletPinState> walletSessionManager) {
    instance.walletSessionManager = walletSessionManager.get();
  }

  public static void injectOrderHistoryHelper(BaseActivity instance, Provider<OrderHistoryHelper> orderHistoryHelper) {
    instance.orderHistoryHelper = orderHistoryHelper.get();
  }

  public static void injectCardInfoController(BaseActivity instance, Provider<CardInfoController> cardInfoController) {
    instance.cardInfoController = cardInfoController.get();
  }

  public static void injectSessionState(BaseActivity instance, Provider<SessionState> consumerInfoController) {
    // Named after the type: the SessionState goes into consumerInfoController.
    instance.consumerInfoController = consumerInfoController.get();
  }

  public static void injectCreateACardNavigator(BaseActivity instance, Provider<CreateACardNavigator> createACardNavigator) {
    instance.createACardNavigator = createACardNavigator.get();
  }

  public static void injectMemberStore(BaseActivity instance, Provider<MemberStore> memberSessionManager) {
    // Named after the type: the MemberStore goes into memberSessionManager. It is the last of the
    // twelve writes.
    instance.memberSessionManager = memberSessionManager.get();
  }
}
