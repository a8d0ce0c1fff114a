/*
 * Injects a RewardsActivity's dependencies from sixteen stored providers. create or the
 * constructor builds the injector, and injectMembers delegates to injectActivity. injectActivity
 * first hands twelve providers to ActivityInjector's static inject methods, then resolves seven
 * providers with get() and assigns the results to the activity's own fields. Three providers
 * (cookieJar, consumerInfoController, memberSessionManager) are used in both steps. Nothing is
 * resolved until injectActivity runs.
 */
package com.altarix.android.ui.rewards;

import android.os.Handler;

import com.altarix.android.member.MemberStore;
import com.altarix.android.member.SessionState;
import com.altarix.android.network.KeySetStore;
import com.altarix.android.network.account.AccountApi;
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
import com.altarix.android.utils.views.RetryView;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RewardsActivityMembersInjector implements MembersInjector<RewardsActivity> {
  /**
   * Providers are stored unresolved, so no dependency object exists until injection. Field names
   * follow the injected members rather than the types: cookieJar supplies a KeySetStore, and
   * walletManager supplies a WalletPinState.
   */
  private final Provider<Gson> gson;

  private final Provider<Handler> handler;

  private final Provider<KeySetStore> cookieJar;

  private final Provider<ShoppingCart> shoppingCart;

  private final Provider<VirtualGiftsPresenter> virtualConsumerManager;

  private final Provider<CacModel> cacModel;

  private final Provider<WalletPinState> walletManager;

  private final Provider<OrderHistoryHelper> orderHistoryManager;

  private final Provider<CardInfoController> cardInfoController;

  private final Provider<SessionState> consumerInfoController;

  private final Provider<CreateACardNavigator> createACardNavigator;

  private final Provider<MemberStore> memberSessionManager;

  private final Provider<EventSink> bus;

  private final Provider<RetryView> retryView;

  private final Provider<AnalyticsTracker> analyticsModule;

  private final Provider<AccountApi> userAccountService;

  public RewardsActivityMembersInjector(
      Provider<Gson> gsonProvider,
      Provider<Handler> handlerProvider,
      Provider<KeySetStore> cookieJarProvider,
      Provider<ShoppingCart> shoppingCartProvider,
      Provider<VirtualGiftsPresenter> virtualConsumerManagerProvider,
      Provider<CacModel> cacModelProvider,
      Provider<WalletPinState> walletManagerProvider,
      Provider<OrderHistoryHelper> orderHistoryManagerProvider,
      Provider<CardInfoController> cardInfoControllerProvider,
      Provider<SessionState> consumerInfoControllerProvider,
      Provider<CreateACardNavigator> createACardNavigatorProvider,
      Provider<MemberStore> memberSessionManagerProvider,
      Provider<EventSink> busProvider,
      Provider<RetryView> retryViewProvider,
      Provider<AnalyticsTracker> analyticsModuleProvider,
      Provider<AccountApi> userAccountServiceProvider) {
    // Java assert checks only run when assertions are enabled. Otherwise a null provider is stored
    // silently and the failure appears only when injectActivity first uses it.
    assert gsonProvider != null;
    this.gson = gsonProvider;
    assert handlerProvider != null;
    this.handler = handlerProvider;
    assert cookieJarProvider != null;
    this.cookieJar = cookieJarProvider;
    assert shoppingCartProvider != null;
    this.shoppingCart = shoppingCartProvider;
    assert virtualConsumerManagerProvider != null;
    this.virtualConsumerManager = virtualConsumerManagerProvider;
    assert cacModelProvider != null;
    this.cacModel = cacModelProvider;
    assert walletManagerProvider != null;
    this.walletManager = walletManagerProvider;
    assert orderHistoryManagerProvider != null;
    this.orderHistoryManager = orderHistoryManagerProvider;
    assert cardInfoControllerProvider != null;
    this.cardInfoController = cardInfoControllerProvider;
    assert consumerInfoControllerProvider != null;
    this.consumerInfoController = consumerInfoControllerProvider;
    assert createACardNavigatorProvider != null;
    this.createACardNavigator = createACardNavigatorProvider;
    assert memberSessionManagerProvider != null;
    this.memberSessionManager = memberSessionManagerProvider;
    assert busProvider != null;
    this.bus = busProvider;
    assert retryViewProvider != null;
    this.retryView = retryViewProvider;
    assert analyticsModuleProvider != null;
    this.analyticsModule = analyticsModuleProvider;
    assert userAccountServiceProvider != null;
    this.userAccountService = userAccountServiceProvider;
  }

  /**
   * Only forwards each argument, in the same order, to the constructor. The result is typed as the
   * MembersInjector interface, so callers see only injectMembers.
   */
  public static MembersInjector<RewardsActivity> create(
      Provider<Gson> gsonProvider,
      Provider<Handler> handlerProvider,
      Provider<KeySetStore> cookieJarProvider,
      Provider<ShoppingCart> shoppingCartProvider,
      Provider<VirtualGiftsPresenter> virtualConsumerManagerProvider,
      Provider<CacModel> cacModelProvider,
      Provider<WalletPinState> walletManagerProvider,
      Provider<OrderHistoryHelper> orderHistoryManagerProvider,
      Provider<CardInfoController> cardInfoControllerProvider,
      Provider<SessionState> consumerInfoControllerProvider,
      Provider<CreateACardNavigator> createACardNavigatorProvider,
      Provider<MemberStore> memberSessionManagerProvider,
      Provider<EventSink> busProvider,
      Provider<RetryView> retryViewProvider,
      Provider<AnalyticsTracker> analyticsModuleProvider,
      Provider<AccountApi> userAccountServiceProvider) {
    return new RewardsActivityMembersInjector(
        gsonProvider,
        handlerProvider,
        cookieJarProvider,
        shoppingCartProvider,
        virtualConsumerManagerProvider,
        cacModelProvider,
        walletManagerProvider,
        orderHistoryManagerProvider,
        cardInfoControllerProvider,
        consumerInfoControllerProvider,
        createACardNavigatorProvider,
        memberSessionManagerProvider,
        busProvider,
        retryViewProvider,
        analyticsModuleProvider,
        userAccountServiceProvider);
  }

  /**
   * Entry point used through the MembersInjector interface. It only delegates, so injectActivity
   * can also be called directly with the same effect.
   */
  @Override
  public void injectMembers(RewardsActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(RewardsActivity instance) {
    // Rejects a null target before any provider is touched, so no provider's get() runs for a null
    // instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These calls pass the Provider itself, not a resolved object, so when and how often each one
    // is resolved is decided inside ActivityInjector. Their order matches the field order, but
    // this code does not show whether ActivityInjector depends on that order.
    ActivityInjector.injectGson(instance, gson);
    ActivityInjector.injectHandler(instance, handler);
    ActivityInjector.injectCookieJar(instance, cookieJar);
    ActivityInjector.injectShoppingCart(instance, shoppingCart);
    ActivityInjector.injectVirtualGiftsPresenter(instance, virtualConsumerManager);
    ActivityInjector.injectCacModel(instance, cacModel);
    ActivityInjector.injectWalletPinState(instance, walletManager);
    ActivityInjector.injectOrderHistoryHelper(instance, orderHistoryManager);
    ActivityInjector.injectCardInfoController(instance, cardInfoController);
    ActivityInjector.injectSessionState(instance, consumerInfoController);
    ActivityInjector.injectCreateACardNavigator(instance, createACardNavigator);
    ActivityInjector.injectMemberStore(instance, memberSessionManager);
    // From here each provider is resolved with get() and assigned to a field that must be visible
    // from this package. cookieJar, consumerInfoController and memberSessionManager were already
    // passed to ActivityInjector above. Calling get() again means the fields set here share one
    // object with those only if the provider returns the same instance each time.
    instance.bus = bus.get();
    instance.cookieJar = cookieJar.get();
    instance.retryView = retryView.get();
    instance.analyticsModule = analyticsModule.get();
    instance.consumerInfoController = consumerInfoController.get();
    instance.userAccountService = userAccountService.get();
    instance.memberSessionManager = memberSessionManager.get();
  }
}
