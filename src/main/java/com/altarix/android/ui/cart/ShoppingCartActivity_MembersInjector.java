/*
 * Fills a ShoppingCartActivity's dependencies through Dagger's MembersInjector, using fourteen
 * providers. create and the constructor only store the providers. injectMembers forwards to
 * injectActivity, which first hands providers to ActivityInjector and then assigns several of the
 * activity's fields directly from provider get() calls. An instance must be passed in and must not
 * be null.
 */
package com.altarix.android.ui.cart;

import android.os.Handler;

import com.altarix.android.network.KeySetStore;
import com.altarix.android.network.account.SubmissionApi;
import com.altarix.android.ui.activities.ActivityInjector;
import com.altarix.android.ui.cac.model.CacModel;
import com.altarix.android.ui.cac.navigation.CreateACardNavigator;
import com.altarix.android.ui.cardmanager.CardInfoController;
import com.altarix.android.ui.order_history.OrderHistoryHelper;
import com.altarix.android.ui.virtual.VirtualGiftsPresenter;
import com.altarix.android.ui.wallet.WalletPinState;
import com.altarix.android.member.SessionState;
import com.altarix.android.member.MemberStore;
import com.altarix.android.network.bus.EventSink;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShoppingCartActivity_MembersInjector implements MembersInjector<ShoppingCartActivity> {
  /**
   * Providers are kept rather than values, so every injection asks them again; whether a call
   * returns a new or a shared object depends on how each provider is bound.
   */
  private final Provider<Gson> gson;
  private final Provider<Handler> handler;
  private final Provider<KeySetStore> cookieJar;
  private final Provider<ShoppingCart> shoppingCart;
  private final Provider<VirtualGiftsPresenter> virtualGiftsPresenter;
  private final Provider<CacModel> cacLocalModel;
  private final Provider<WalletPinState> walletController;
  private final Provider<OrderHistoryHelper> orderHistoryController;
  private final Provider<CardInfoController> cardInfoController;
  private final Provider<SessionState> consumerInfoControllerProvider;
  private final Provider<CreateACardNavigator> createACardNavigator;
  private final Provider<MemberStore> memberSessionManager;
  private final Provider<EventSink> eventBus;
  private final Provider<SubmissionApi> submissionService;

  public ShoppingCartActivity_MembersInjector(Provider<Gson> gson,
      Provider<Handler> handler,
      Provider<KeySetStore> cookieJar,
      Provider<ShoppingCart> shoppingCart,
      Provider<VirtualGiftsPresenter> virtualGiftsPresenter,
      Provider<CacModel> cacLocalModel,
      Provider<WalletPinState> walletController,
      Provider<OrderHistoryHelper> orderHistoryController,
      Provider<CardInfoController> cardInfoController,
      Provider<SessionState> consumerInfoControllerProvider,
      Provider<CreateACardNavigator> createACardNavigator,
      Provider<MemberStore> memberSessionManager,
      Provider<EventSink> eventBus,
      Provider<SubmissionApi> submissionService) {
    // These asserts check anything only when Java assertions are enabled. Otherwise a null
    // provider is stored here and fails later, when injection calls it.
    assert gson != null;
    this.gson = gson;
    assert handler != null;
    this.handler = handler;
    assert cookieJar != null;
    this.cookieJar = cookieJar;
    assert shoppingCart != null;
    this.shoppingCart = shoppingCart;
    assert virtualGiftsPresenter != null;
    this.virtualGiftsPresenter = virtualGiftsPresenter;
    assert cacLocalModel != null;
    this.cacLocalModel = cacLocalModel;
    assert walletController != null;
    this.walletController = walletController;
    assert orderHistoryController != null;
    this.orderHistoryController = orderHistoryController;
    assert cardInfoController != null;
    this.cardInfoController = cardInfoController;
    assert consumerInfoControllerProvider != null;
    this.consumerInfoControllerProvider = consumerInfoControllerProvider;
    assert createACardNavigator != null;
    this.createACardNavigator = createACardNavigator;
    assert memberSessionManager != null;
    this.memberSessionManager = memberSessionManager;
    assert eventBus != null;
    this.eventBus = eventBus;
    assert submissionService != null;
    this.submissionService = submissionService;
  }

  /**
   * Static entry point that builds the same injector the constructor does, from the same fourteen
   * providers in the same order.
   */
  public static MembersInjector<ShoppingCartActivity> create(Provider<Gson> gson,
      Provider<Handler> handler,
      Provider<KeySetStore> cookieJar,
      Provider<ShoppingCart> shoppingCart,
      Provider<VirtualGiftsPresenter> virtualGiftsPresenter,
      Provider<CacModel> cacLocalModel,
      Provider<WalletPinState> walletController,
      Provider<OrderHistoryHelper> orderHistoryController,
      Provider<CardInfoController> cardInfoController,
      Provider<SessionState> consumerInfoControllerProvider,
      Provider<CreateACardNavigator> createACardNavigator,
      Provider<MemberStore> memberSessionManager,
      Provider<EventSink> eventBus,
      Provider<SubmissionApi> submissionService) {
    return new ShoppingCartActivity_MembersInjector(gson, handler, cookieJar, shoppingCart, virtualGiftsPresenter, cacLocalModel, walletController, orderHistoryController, cardInfoController, consumerInfoControllerProvider, createACardNavigator, memberSessionManager, eventBus, submissionService);
  }

  /**
   * Every injection goes through injectActivity, so the null check and the order of steps there
   * apply to this call as well.
   */
  @Override
  public void injectMembers(ShoppingCartActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(ShoppingCartActivity instance) {
    // A null instance is rejected with a descriptive NullPointerException before any provider is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The ActivityInjector calls receive the providers themselves. handler, walletController,
    // orderHistoryController, cardInfoController, consumerInfoControllerProvider and
    // createACardNavigator are passed only this way. eventBus and submissionService are used only
    // in the direct assignments below.
    ActivityInjector.injectGson(instance, gson);
    ActivityInjector.injectHandler(instance, handler);
    ActivityInjector.injectCookieJar(instance, cookieJar);
    ActivityInjector.injectShoppingCart(instance, shoppingCart);
    ActivityInjector.injectVirtualGiftsPresenter(instance, virtualGiftsPresenter);
    ActivityInjector.injectCacModel(instance, cacLocalModel);
    ActivityInjector.injectWalletPinState(instance, walletController);
    ActivityInjector.injectOrderHistoryHelper(instance, orderHistoryController);
    ActivityInjector.injectCardInfoController(instance, cardInfoController);
    ActivityInjector.injectSessionState(instance, consumerInfoControllerProvider);
    ActivityInjector.injectCreateACardNavigator(instance, createACardNavigator);
    ActivityInjector.injectMemberStore(instance, memberSessionManager);
    // Six providers, gson, cookieJar, shoppingCart, cacLocalModel, virtualGiftsPresenter and
    // memberSessionManager, are used twice: they are passed to ActivityInjector above and read
    // again here through get(). Whether both uses receive the same object depends on each
    // provider's binding. The assignments run only after all twelve ActivityInjector calls have
    // returned, so an exception thrown by one of them leaves every field below unassigned.
    instance.gson = gson.get();
    instance.cookieJar = cookieJar.get();
    instance.bus = eventBus.get();
    instance.shoppingCart = shoppingCart.get();
    instance.cacLocalModel = cacLocalModel.get();
    instance.virtualGiftsPresenter = virtualGiftsPresenter.get();
    instance.submissionService = submissionService.get();
    instance.memberSessionManager = memberSessionManager.get();
  }
}
