/*
 * Dagger MembersInjector that fills an ActivateBalanceCheckActivity with its dependencies from
 * sixteen providers. The constructor or create captures the providers once. Each injection then
 * hands the first twelve providers to the shared ActivityInjector helpers, and afterwards assigns
 * six of the activity's own fields by calling get() directly. The cardInfoController and
 * memberSessionManager providers are used by both steps. The only state kept is the final provider
 * references, so one injector can serve any number of activity instances.
 */
package com.altarix.android.ui.cardmanager;

import android.os.Handler;

import com.altarix.android.member.MemberStore;
import com.altarix.android.member.SessionState;
import com.altarix.android.network.KeySetStore;
import com.altarix.android.network.account.CardWalletApi;
import com.altarix.android.network.analytics.AnalyticsTracker;
import com.altarix.android.network.bus.EventSink;
import com.altarix.android.ui.activities.ActivityInjector;
import com.altarix.android.ui.cac.model.CacModel;
import com.altarix.android.ui.cac.navigation.CreateACardNavigator;
import com.altarix.android.ui.cart.ShoppingCart;
import com.altarix.android.ui.order_history.OrderHistoryHelper;
import com.altarix.android.ui.virtual.VirtualGiftsPresenter;
import com.altarix.android.ui.wallet.WalletPinState;
import com.altarix.android.utils.views.RetryView;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivateBalanceCheckActivity_MembersInjector implements MembersInjector<ActivateBalanceCheckActivity> {
  /**
   * Each provider has its own generic type, so passing two of them in the wrong order to the
   * constructor or create fails to compile rather than wiring the wrong dependency.
   */
  private final Provider<Gson> gsonProvider;
  private final Provider<Handler> handlerProvider;
  private final Provider<KeySetStore> cookieJarProvider;
  private final Provider<ShoppingCart> shoppingCartProvider;
  private final Provider<VirtualGiftsPresenter> virtualGiftsPresenterProvider;
  private final Provider<CacModel> cacLocalModelProvider;
  private final Provider<WalletPinState> walletSessionManagerProvider;
  private final Provider<OrderHistoryHelper> orderHistoryProvider;
  private final Provider<CardInfoController> cardInfoControllerProvider;
  private final Provider<SessionState> consumerInfoControllerProvider;
  private final Provider<CreateACardNavigator> createACardNavigatorProvider;
  private final Provider<MemberStore> memberSessionManagerProvider;
  private final Provider<RetryView> retryViewProvider;
  private final Provider<EventSink> busProvider;
  private final Provider<AnalyticsTracker> analyticsModuleProvider;
  private final Provider<CardWalletApi> cardManagerServiceProvider;

  public ActivateBalanceCheckActivity_MembersInjector(
      Provider<Gson> gsonProvider,
      Provider<Handler> handlerProvider,
      Provider<KeySetStore> cookieJarProvider,
      Provider<ShoppingCart> shoppingCartProvider,
      Provider<VirtualGiftsPresenter> virtualGiftsPresenterProvider,
      Provider<CacModel> cacLocalModelProvider,
      Provider<WalletPinState> walletSessionManagerProvider,
      Provider<OrderHistoryHelper> orderHistoryProvider,
      Provider<CardInfoController> cardInfoControllerProvider,
      Provider<SessionState> consumerInfoControllerProvider,
      Provider<CreateACardNavigator> createACardNavigatorProvider,
      Provider<MemberStore> memberSessionManagerProvider,
      Provider<RetryView> retryViewProvider,
      Provider<EventSink> busProvider,
      Provider<AnalyticsTracker> analyticsModuleProvider,
      Provider<CardWalletApi> cardManagerServiceProvider) {
    // Java only evaluates assert statements when assertions are enabled. Otherwise a null provider
    // is stored as is and only fails with a NullPointerException when injection first uses it.
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert handlerProvider != null;
    this.handlerProvider = handlerProvider;
    assert cookieJarProvider != null;
    this.cookieJarProvider = cookieJarProvider;
    assert shoppingCartProvider != null;
    this.shoppingCartProvider = shoppingCartProvider;
    assert virtualGiftsPresenterProvider != null;
    this.virtualGiftsPresenterProvider = virtualGiftsPresenterProvider;
    assert cacLocalModelProvider != null;
    this.cacLocalModelProvider = cacLocalModelProvider;
    assert walletSessionManagerProvider != null;
    this.walletSessionManagerProvider = walletSessionManagerProvider;
    assert orderHistoryProvider != null;
    this.orderHistoryProvider = orderHistoryProvider;
    assert cardInfoControllerProvider != null;
    this.cardInfoControllerProvider = cardInfoControllerProvider;
    assert consumerInfoControllerProvider != null;
    this.consumerInfoControllerProvider = consumerInfoControllerProvider;
    assert createACardNavigatorProvider != null;
    this.createACardNavigatorProvider = createACardNavigatorProvider;
    assert memberSessionManagerProvider != null;
    this.memberSessionManagerProvider = memberSessionManagerProvider;
    assert retryViewProvider != null;
    this.retryViewProvider = retryViewProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert analyticsModuleProvider != null;
    this.analyticsModuleProvider = analyticsModuleProvider;
    assert cardManagerServiceProvider != null;
    this.cardManagerServiceProvider = cardManagerServiceProvider;
  }

  /**
   * Static factory that does the same as the constructor. It returns the MembersInjector interface
   * type, so callers depend only on that contract.
   */
  public static MembersInjector<ActivateBalanceCheckActivity> create(
      Provider<Gson> gsonProvider,
      Provider<Handler> handlerProvider,
      Provider<KeySetStore> cookieJarProvider,
      Provider<ShoppingCart> shoppingCartProvider,
      Provider<VirtualGiftsPresenter> virtualGiftsPresenterProvider,
      Provider<CacModel> cacLocalModelProvider,
      Provider<WalletPinState> walletSessionManagerProvider,
      Provider<OrderHistoryHelper> orderHistoryProvider,
      Provider<CardInfoController> cardInfoControllerProvider,
      Provider<SessionState> consumerInfoControllerProvider,
      Provider<CreateACardNavigator> createACardNavigatorProvider,
      Provider<MemberStore> memberSessionManagerProvider,
      Provider<RetryView> retryViewProvider,
      Provider<EventSink> busProvider,
      Provider<AnalyticsTracker> analyticsModuleProvider,
      Provider<CardWalletApi> cardManagerServiceProvider) {
    return new ActivateBalanceCheckActivity_MembersInjector(gsonProvider, handlerProvider, cookieJarProvider, shoppingCartProvider, virtualGiftsPresenterProvider, cacLocalModelProvider, walletSessionManagerProvider, orderHistoryProvider, cardInfoControllerProvider, consumerInfoControllerProvider, createACardNavigatorProvider, memberSessionManagerProvider, retryViewProvider, busProvider, analyticsModuleProvider, cardManagerServiceProvider);
  }

  @Override
  public void injectMembers(ActivateBalanceCheckActivity instance) {
    // injectMembers and injectActivity behave identically, so callers may use either entry point.
    injectActivity(instance);
  }

  public void injectActivity(ActivateBalanceCheckActivity instance) {
    // A null activity is rejected before any provider is touched, so no partially injected
    // instance can result.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The shared helpers receive the Provider objects themselves, not instances obtained from
    // them.
    ActivityInjector.injectGson(instance, gsonProvider);
    ActivityInjector.injectHandler(instance, handlerProvider);
    ActivityInjector.injectCookieJar(instance, cookieJarProvider);
    ActivityInjector.injectShoppingCart(instance, shoppingCartProvider);
    ActivityInjector.injectVirtualGiftsPresenter(instance, virtualGiftsPresenterProvider);
    ActivityInjector.injectCacModel(instance, cacLocalModelProvider);
    ActivityInjector.injectWalletPinState(instance, walletSessionManagerProvider);
    ActivityInjector.injectOrderHistoryHelper(instance, orderHistoryProvider);
    ActivityInjector.injectCardInfoController(instance, cardInfoControllerProvider);
    ActivityInjector.injectSessionState(instance, consumerInfoControllerProvider);
    ActivityInjector.injectCreateACardNavigator(instance, createACardNavigatorProvider);
    ActivityInjector.injectMemberStore(instance, memberSessionManagerProvider);
    // The activity's own fields are assigned after the shared helpers, each from a fresh get()
    // call. For cardInfoController and memberSessionManager this is a second request to a provider
    // already handed to ActivityInjector. Whether both places end up with the same object
    // therefore depends on how those providers are scoped.
    instance.retryView = retryViewProvider.get();
    instance.bus = busProvider.get();
    instance.analyticsModule = analyticsModuleProvider.get();
    instance.cardInfoController = cardInfoControllerProvider.get();
    instance.cardManagerService = cardManagerServiceProvider.get();
    instance.memberSessionManager = memberSessionManagerProvider.get();
  }
}
