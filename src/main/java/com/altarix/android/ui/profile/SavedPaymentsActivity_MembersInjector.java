/*
 * Sets the dependencies of a SavedPaymentsActivity from sixteen Dagger providers kept in final
 * fields. Twelve of them go to ActivityInjector helpers for the inherited fields. Six fields of
 * the subclass are then assigned straight from get calls, and two of those reuse providers already
 * passed to the helpers. The providers are fixed at construction, so one injector instance can
 * inject any number of activities, and each activity must be injected before it uses these fields.
 */
package com.altarix.android.ui.profile;

import android.os.Handler;

import com.altarix.android.member.CardSelection;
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
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Differs from the ProfileActivity injector only in lacking a RetryView provider, so no retryView
 * field is set on this activity.
 */
public final class SavedPaymentsActivity_MembersInjector implements MembersInjector<SavedPaymentsActivity> {
  private final Provider<Gson> gsonProvider;
  private final Provider<Handler> handlerProvider;
  private final Provider<KeySetStore> cookieJarProvider;
  private final Provider<ShoppingCart> shoppingCartProvider;
  private final Provider<VirtualGiftsPresenter> virtualConsumerProvider;
  private final Provider<CacModel> cacModelProvider;
  private final Provider<WalletPinState> walletProvider;
  private final Provider<OrderHistoryHelper> orderHistoryProvider;
  private final Provider<CardInfoController> cardInfoControllerProvider;
  /**
   * This SessionState provider serves two fields: the one set by injectSessionState and
   * SavedPaymentsActivity.consumerInfoController.
   */
  private final Provider<SessionState> consumerInfoControllerProvider;
  private final Provider<CreateACardNavigator> createACardNavigatorProvider;
  /**
   * This MemberStore provider is also read twice, by injectMemberStore and for the activity's
   * memberSessionManager field.
   */
  private final Provider<MemberStore> memberSessionManagerProvider;
  private final Provider<EventSink> busProvider;
  private final Provider<AnalyticsTracker> analyticsModuleProvider;
  private final Provider<AccountApi> userAccountServiceProvider;
  private final Provider<CardSelection> paymentMethodManagerProvider;

  /**
   * All sixteen parameter types differ, so a misordered argument list will not compile.
   */
  public SavedPaymentsActivity_MembersInjector(
      Provider<Gson> gsonProvider,
      Provider<Handler> handlerProvider,
      Provider<KeySetStore> cookieJarProvider,
      Provider<ShoppingCart> shoppingCartProvider,
      Provider<VirtualGiftsPresenter> virtualConsumerProvider,
      Provider<CacModel> cacModelProvider,
      Provider<WalletPinState> walletProvider,
      Provider<OrderHistoryHelper> orderHistoryProvider,
      Provider<CardInfoController> cardInfoControllerProvider,
      Provider<SessionState> consumerInfoControllerProvider,
      Provider<CreateACardNavigator> createACardNavigatorProvider,
      Provider<MemberStore> memberSessionManagerProvider,
      Provider<EventSink> busProvider,
      Provider<AnalyticsTracker> analyticsModuleProvider,
      Provider<AccountApi> userAccountServiceProvider,
      Provider<CardSelection> paymentMethodManagerProvider) {
    // Java asserts are skipped unless assertions are enabled. In that case a null provider is
    // accepted here and surfaces only when injectMembers first reaches it.
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert handlerProvider != null;
    this.handlerProvider = handlerProvider;
    assert cookieJarProvider != null;
    this.cookieJarProvider = cookieJarProvider;
    assert shoppingCartProvider != null;
    this.shoppingCartProvider = shoppingCartProvider;
    assert virtualConsumerProvider != null;
    this.virtualConsumerProvider = virtualConsumerProvider;
    assert cacModelProvider != null;
    this.cacModelProvider = cacModelProvider;
    assert walletProvider != null;
    this.walletProvider = walletProvider;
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
    assert busProvider != null;
    this.busProvider = busProvider;
    assert analyticsModuleProvider != null;
    this.analyticsModuleProvider = analyticsModuleProvider;
    assert userAccountServiceProvider != null;
    this.userAccountServiceProvider = userAccountServiceProvider;
    assert paymentMethodManagerProvider != null;
    this.paymentMethodManagerProvider = paymentMethodManagerProvider;
  }

  /**
   * Static factory matching the constructor's parameters one for one; it adds no checks of its
   * own.
   */
  public static MembersInjector<SavedPaymentsActivity> create(
      Provider<Gson> gsonProvider,
      Provider<Handler> handlerProvider,
      Provider<KeySetStore> cookieJarProvider,
      Provider<ShoppingCart> shoppingCartProvider,
      Provider<VirtualGiftsPresenter> virtualConsumerProvider,
      Provider<CacModel> cacModelProvider,
      Provider<WalletPinState> walletProvider,
      Provider<OrderHistoryHelper> orderHistoryProvider,
      Provider<CardInfoController> cardInfoControllerProvider,
      Provider<SessionState> consumerInfoControllerProvider,
      Provider<CreateACardNavigator> createACardNavigatorProvider,
      Provider<MemberStore> memberSessionManagerProvider,
      Provider<EventSink> busProvider,
      Provider<AnalyticsTracker> analyticsModuleProvider,
      Provider<AccountApi> userAccountServiceProvider,
      Provider<CardSelection> paymentMethodManagerProvider) {
    return new SavedPaymentsActivity_MembersInjector(
        gsonProvider,
        handlerProvider,
        cookieJarProvider,
        shoppingCartProvider,
        virtualConsumerProvider,
        cacModelProvider,
        walletProvider,
        orderHistoryProvider,
        cardInfoControllerProvider,
        consumerInfoControllerProvider,
        createACardNavigatorProvider,
        memberSessionManagerProvider,
        busProvider,
        analyticsModuleProvider,
        userAccountServiceProvider,
        paymentMethodManagerProvider);
  }

  /**
   * Runs the inherited-field helpers first and the subclass assignments second, so the
   * ActivityInjector work always precedes the direct field writes.
   */
  @Override
  public void injectMembers(SavedPaymentsActivity instance) {
    // A null activity fails fast with a NullPointerException, and no provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The helpers take providers rather than resolved values, so each helper chooses when to call
    // get.
    ActivityInjector.injectGson(instance, gsonProvider);
    ActivityInjector.injectHandler(instance, handlerProvider);
    ActivityInjector.injectCookieJar(instance, cookieJarProvider);
    ActivityInjector.injectShoppingCart(instance, shoppingCartProvider);
    ActivityInjector.injectVirtualGiftsPresenter(instance, virtualConsumerProvider);
    ActivityInjector.injectCacModel(instance, cacModelProvider);
    ActivityInjector.injectWalletPinState(instance, walletProvider);
    ActivityInjector.injectOrderHistoryHelper(instance, orderHistoryProvider);
    ActivityInjector.injectCardInfoController(instance, cardInfoControllerProvider);
    // The same SessionState provider is queried again below; the two fields share an instance only
    // if the provider's scope makes it return one.
    ActivityInjector.injectSessionState(instance, consumerInfoControllerProvider);
    ActivityInjector.injectCreateACardNavigator(instance, createACardNavigatorProvider);
    ActivityInjector.injectMemberStore(instance, memberSessionManagerProvider);
    // Each direct assignment calls get once, so any provider failure surfaces during injection.
    instance.bus = busProvider.get();
    instance.analyticsModule = analyticsModuleProvider.get();
    instance.userAccountService = userAccountServiceProvider.get();
    // This is the second read of consumerInfoControllerProvider in this method.
    instance.consumerInfoController = consumerInfoControllerProvider.get();
    // This is the second read of memberSessionManagerProvider, after injectMemberStore.
    instance.memberSessionManager = memberSessionManagerProvider.get();
    instance.paymentMethodManager = paymentMethodManagerProvider.get();
  }
}
