/*
 * Fills a WalletActivity's injected dependencies as Dagger's MembersInjector for that activity:
 * create or the constructor stores 21 providers, and injectMembers then pulls from them in a fixed
 * order. Twelve providers go, together with the activity, to static helpers in ActivityInjector,
 * and thirteen are resolved with get() and assigned directly to the activity's fields. Four
 * providers (WalletPinState, CardInfoController, KeySetStore, MemberStore) appear in both stages.
 * The injector keeps only final providers and no per-activity state, so one instance can inject
 * any number of activities.
 */
package com.altarix.android.ui.wallet.activities;

import android.os.Handler;

import com.altarix.android.member.MemberStore;
import com.altarix.android.member.SessionState;
import com.altarix.android.network.KeySetStore;
import com.altarix.android.network.account.CardWalletApi;
import com.altarix.android.network.analytics.AnalyticsTracker;
import com.altarix.android.network.bus.EventSink;
import com.altarix.android.ui.cac.model.CacModel;
import com.altarix.android.ui.cac.navigation.CreateACardNavigator;
import com.altarix.android.ui.cardmanager.CardInfoController;
import com.altarix.android.ui.cart.ShoppingCart;
import com.altarix.android.ui.linking.EGiftRedemptionManager;
import com.altarix.android.ui.order_history.OrderHistoryHelper;
import com.altarix.android.ui.virtual.VirtualGiftsPresenter;
import com.altarix.android.ui.wallet.PinEntryController;
import com.altarix.android.ui.wallet.WalletAddView;
import com.altarix.android.ui.wallet.WalletDetailsView;
import com.altarix.android.ui.wallet.WalletPinState;
import com.altarix.android.ui.wallet.WalletPinView;
import com.altarix.android.utils.CardScanner;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletActivityMembersInjector implements MembersInjector<WalletActivity> {
  /**
   * Providers, not resolved values, are kept, so every injection asks each provider again; whether
   * that yields a new object or a shared one depends on how the provider was bound.
   */
  private final Provider<Gson> gsonProvider;

  private final Provider<Handler> handlerProvider;

  /**
   * Holds the KeySetStore provider passed as the constructor's cookieJar argument. Several field
   * names here differ from the parameters they are set from: analyticsTracker lands in
   * analyticsModuleProvider, cardIoScanner in cardIOImplementationProvider, and cardManagerApi in
   * cardManagerServiceProvider.
   */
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

  private final Provider<EventSink> eventBusProvider;

  private final Provider<AnalyticsTracker> analyticsModuleProvider;

  private final Provider<CardScanner> cardIOImplementationProvider;

  private final Provider<CardWalletApi> cardManagerServiceProvider;

  private final Provider<PinEntryController> pinValidatorProvider;

  private final Provider<WalletAddView> walletAddViewProvider;

  private final Provider<WalletPinView> walletPinViewProvider;

  private final Provider<WalletDetailsView> walletDetailsViewProvider;

  private final Provider<EGiftRedemptionManager> eGiftRedemptionManagerProvider;

  /**
   * Takes one provider per dependency, in the same order create uses. Every parameter has a
   * distinct Provider type, so a swapped argument fails to compile rather than injecting the wrong
   * object.
   */
  public WalletActivityMembersInjector(Provider<Gson> gson,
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
      Provider<EventSink> eventBus,
      Provider<AnalyticsTracker> analyticsTracker,
      Provider<CardScanner> cardIoScanner,
      Provider<CardWalletApi> cardManagerApi,
      Provider<PinEntryController> pinValidator,
      Provider<WalletAddView> walletAddView,
      Provider<WalletPinView> walletPinView,
      Provider<WalletDetailsView> walletDetailsView,
      Provider<EGiftRedemptionManager> eGiftRedemptionManager) {  
    // Each assert checks only when Java assertions are enabled for the process. With them off, a
    // null provider is stored without complaint, and any failure moves to injection time.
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
    assert eventBus != null;
    this.eventBusProvider = eventBus;
    assert analyticsTracker != null;
    this.analyticsModuleProvider = analyticsTracker;
    assert cardIoScanner != null;
    this.cardIOImplementationProvider = cardIoScanner;
    assert cardManagerApi != null;
    this.cardManagerServiceProvider = cardManagerApi;
    assert pinValidator != null;
    this.pinValidatorProvider = pinValidator;
    assert walletAddView != null;
    this.walletAddViewProvider = walletAddView;
    assert walletPinView != null;
    this.walletPinViewProvider = walletPinView;
    assert walletDetailsView != null;
    this.walletDetailsViewProvider = walletDetailsView;
    assert eGiftRedemptionManager != null;
    this.eGiftRedemptionManagerProvider = eGiftRedemptionManager;
  }

  /**
   * Static factory with the same parameter list. It forwards every argument unchanged to the
   * constructor and returns the result typed as a MembersInjector, so callers need not name this
   * class.
   */
  public static MembersInjector<WalletActivity> create(Provider<Gson> gson,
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
      Provider<EventSink> eventBus,
      Provider<AnalyticsTracker> analyticsTracker,
      Provider<CardScanner> cardIoScanner,
      Provider<CardWalletApi> cardManagerApi,
      Provider<PinEntryController> pinValidator,
      Provider<WalletAddView> walletAddView,
      Provider<WalletPinView> walletPinView,
      Provider<WalletDetailsView> walletDetailsView,
      Provider<EGiftRedemptionManager> eGiftRedemptionManager) {  return new WalletActivityMembersInjector(gson, handler, cookieJar, shoppingCart, virtualCardManager, cacModel, walletSessionManager, orderHistoryStore, cardInfoController, consumerInfoControllerProvider, createACardNavigator, memberSessionManager, eventBus, analyticsTracker, cardIoScanner, cardManagerApi, pinValidator, walletAddView, walletPinView, walletDetailsView, eGiftRedemptionManager);
  }

  /**
   * Dagger's entry point only delegates, so the typed injectMembersWalletActivity below holds all
   * the logic and can also be called directly.
   */
  @Override
  public void injectMembers(WalletActivity instance) {  injectMembersWalletActivity(instance);  }
  /**
   * Rejects a null activity up front with a NullPointerException. Unlike the assert-guarded
   * constructor checks, this runs regardless of assertion settings, and it fires before any helper
   * or provider is touched.
   */
  public void injectMembersWalletActivity(WalletActivity instance) {    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Dependencies shared with other activities go through ActivityInjector's static helpers,
    // which receive the provider itself rather than a resolved value. These calls run before the
    // direct field assignments below.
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
    // The remaining dependencies are resolved here with one get() call per field, in this order.
    // An exception from any provider stops injection, leaving the earlier fields already set.
    instance.bus = eventBusProvider.get();
    instance.analyticsModule = analyticsModuleProvider.get();
    instance.cardIOImplementation = cardIOImplementationProvider.get();
    // The WalletPinState, CardInfoController, KeySetStore and MemberStore providers were already
    // handed to ActivityInjector above, and get() asks them again here. Whether the activity ends
    // up with one object per type depends on each provider's binding.
    instance.walletSessionManager = walletSessionManagerProvider.get();
    instance.cardManagerService = cardManagerServiceProvider.get();
    instance.cardInfoController = cardInfoControllerProvider.get();
    instance.cookieJar = cookieJarProvider.get();
    instance.memberSessionManager = memberSessionManagerProvider.get();
    instance.pinValidator = pinValidatorProvider.get();
    instance.walletAddView = walletAddViewProvider.get();
    instance.walletPinView = walletPinViewProvider.get();
    instance.walletDetailsView = walletDetailsViewProvider.get();
    instance.eGiftRedemptionManager = eGiftRedemptionManagerProvider.get();
  }
}
