/*
 * Implements Dagger's MembersInjector for InvoiceDetailsActivity. It holds sixteen Provider
 * references and copies dependencies from them into an activity on request. The providers arrive
 * through the constructor or the static create factory, which pass them in the same positional
 * order. Injection runs in two stages. First, twelve providers are handed, still unresolved, to
 * static helpers on ActivityInjector. Then five activity fields are assigned directly from
 * Provider.get(). Apart from the providers the injector keeps no state, so one instance can inject
 * any number of activities.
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

/**
 * Every field is a Provider rather than a resolved value, so no dependency is looked up until
 * injectFields runs, and each injection asks its providers again.
 */
public final class InvoiceDetailsActivityMembersInjector implements MembersInjector<InvoiceDetailsActivity> {
  private final Provider<Gson> gson;

  private final Provider<Handler> handler;

  private final Provider<KeySetStore> cookieJarProvider;

  private final Provider<ShoppingCart> shoppingCart;

  private final Provider<VirtualGiftsPresenter> virtualCardManager;

  private final Provider<CacModel> createACardModel;

  private final Provider<WalletPinState> walletManager;

  private final Provider<OrderHistoryHelper> orderHistoryHelper;

  private final Provider<CardInfoController> cardInfoController;

  private final Provider<SessionState> consumerInfoControllerProvider;

  private final Provider<CreateACardNavigator> createACardNavigator;

  private final Provider<MemberStore> memberSessionManager;

  private final Provider<EventSink> eventBus;

  private final Provider<AnalyticsTracker> analyticsModule;

  private final Provider<AccountApi> userAccountService;

  private final Provider<RetryView> retryView;

  /**
   * The asserts only run when the JVM has assertions enabled. Without them a null provider is
   * stored silently and only surfaces later, when injection uses it.
   */
  public InvoiceDetailsActivityMembersInjector(Provider<Gson> gson, Provider<Handler> handler, Provider<KeySetStore> cookieJarProvider, Provider<ShoppingCart> shoppingCart, Provider<VirtualGiftsPresenter> virtualCardManager, Provider<CacModel> createACardModel, Provider<WalletPinState> walletManager, Provider<OrderHistoryHelper> orderHistoryHelper, Provider<CardInfoController> cardInfoController, Provider<SessionState> consumerInfoControllerProvider, Provider<CreateACardNavigator> createACardNavigator, Provider<MemberStore> memberSessionManager, Provider<EventSink> eventBus, Provider<AnalyticsTracker> analyticsModule, Provider<AccountApi> userAccountService, Provider<RetryView> retryView) {  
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
    assert consumerInfoControllerProvider != null;
    this.consumerInfoControllerProvider = consumerInfoControllerProvider;
    assert createACardNavigator != null;
    this.createACardNavigator = createACardNavigator;
    assert memberSessionManager != null;
    this.memberSessionManager = memberSessionManager;
    assert eventBus != null;
    this.eventBus = eventBus;
    assert analyticsModule != null;
    this.analyticsModule = analyticsModule;
    assert userAccountService != null;
    this.userAccountService = userAccountService;
    assert retryView != null;
    this.retryView = retryView;
  }

  /**
   * Forwards its arguments unchanged, so its parameter order must match the constructor's. Every
   * parameter has a distinct Provider type, so swapping two of them fails to compile instead of
   * wiring the wrong dependency.
   */
  public static MembersInjector<InvoiceDetailsActivity> create(Provider<Gson> gson, Provider<Handler> handler, Provider<KeySetStore> cookieJarProvider, Provider<ShoppingCart> shoppingCart, Provider<VirtualGiftsPresenter> virtualCardManager, Provider<CacModel> createACardModel, Provider<WalletPinState> walletManager, Provider<OrderHistoryHelper> orderHistoryHelper, Provider<CardInfoController> cardInfoController, Provider<SessionState> consumerInfoControllerProvider, Provider<CreateACardNavigator> createACardNavigator, Provider<MemberStore> memberSessionManager, Provider<EventSink> eventBus, Provider<AnalyticsTracker> analyticsModule, Provider<AccountApi> userAccountService, Provider<RetryView> retryView) {  
      return new InvoiceDetailsActivityMembersInjector(gson, handler, cookieJarProvider, shoppingCart, virtualCardManager, createACardModel, walletManager, orderHistoryHelper, cardInfoController, consumerInfoControllerProvider, createACardNavigator, memberSessionManager, eventBus, analyticsModule, userAccountService, retryView);
  }

  /**
   * Dagger calls this entry point. It only delegates to injectFields, which holds the null check
   * and all the wiring.
   */
  @Override
  public void injectMembers(InvoiceDetailsActivity instance) {
    injectFields(instance);
  }

  /**
   * A null activity is rejected before any provider is touched, so a failed call leaves nothing
   * half injected.
   */
  public void injectFields(InvoiceDetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    
    // These twelve calls pass the Provider objects themselves, not resolved values, so when each
    // one is resolved is left to ActivityInjector.
    ActivityInjector.injectGson(instance, gson);
    ActivityInjector.injectHandler(instance, handler);
    ActivityInjector.injectCookieJar(instance, cookieJarProvider);
    ActivityInjector.injectShoppingCart(instance, shoppingCart);
    ActivityInjector.injectVirtualGiftsPresenter(instance, virtualCardManager);
    ActivityInjector.injectCacModel(instance, createACardModel);
    ActivityInjector.injectWalletPinState(instance, walletManager);
    ActivityInjector.injectOrderHistoryHelper(instance, orderHistoryHelper);
    ActivityInjector.injectCardInfoController(instance, cardInfoController);
    ActivityInjector.injectSessionState(instance, consumerInfoControllerProvider);
    ActivityInjector.injectCreateACardNavigator(instance, createACardNavigator);
    ActivityInjector.injectMemberStore(instance, memberSessionManager);
    // From here on, fields are set from get() at injection time. The activity's field names do not
    // always match the provider names; eventBus, for example, feeds the activity's bus field.
    instance.bus = eventBus.get();
    instance.analyticsModule = analyticsModule.get();
    instance.userAccountService = userAccountService.get();
    instance.retryView = retryView.get();
    // The MemberStore provider is used twice. It was already passed to injectMemberStore above,
    // and get() is called again here for the activity's own memberSessionManager field. Whether
    // both see one object depends on how that binding is scoped.
    instance.memberSessionManager = memberSessionManager.get();
  }
}
