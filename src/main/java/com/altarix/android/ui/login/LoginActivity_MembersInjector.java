/*
 * Fills a LoginActivity from nineteen providers, using Dagger's MembersInjector interface.
 * injectMembers first runs the twelve ActivityInjector helpers, each handed a provider, and then
 * assigns fourteen LoginActivity fields by calling get() directly. Seven of those direct
 * assignments reuse providers already passed to the helpers, so those providers are asked a second
 * time. The other seven come from providers only this class uses.
 */
package com.altarix.android.ui.login;

import android.os.Handler;

import com.altarix.android.appstate.AppStarter;
import com.altarix.android.member.MemberStore;
import com.altarix.android.member.SessionState;
import com.altarix.android.network.KeySetStore;
import com.altarix.android.network.account.AccountApi;
import com.altarix.android.network.account.CardWalletApi;
import com.altarix.android.network.analytics.AnalyticsTracker;
import com.altarix.android.network.bus.EventSink;
import com.altarix.android.network.gcm.ContestEntryHelper;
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

/**
 * Fills BaseActivity's twelve fields, then LoginActivity's own, several of which re-declare
 * BaseActivity's.
 */
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  /**
   * The first twelve providers match the base-activity set in CropImageActivity_MembersInjector in
   * the same order. Five of them reach the activity only through ActivityInjector: handler,
   * virtual gifts presenter, cac model, order history helper and navigator.
   */
  private final Provider<Gson> gsonProvider;
  private final Provider<Handler> handlerProvider;
  private final Provider<KeySetStore> cookieJarProvider;
  private final Provider<ShoppingCart> shoppingCartProvider;
  private final Provider<VirtualGiftsPresenter> virtualGiftsPresenterProvider;
  private final Provider<CacModel> cacLocalModelProvider;
  private final Provider<WalletPinState> walletSessionManagerProvider;
  private final Provider<OrderHistoryHelper> orderHistoryHelperProvider;
  private final Provider<CardInfoController> cardInfoControllerProvider;
  private final Provider<SessionState> consumerInfoControllerProvider;
  private final Provider<CreateACardNavigator> createACardNavigatorProvider;
  private final Provider<MemberStore> memberSessionManagerProvider;
  /**
   * From here on are providers that only LoginActivity's own fields need; none of them is passed
   * to ActivityInjector.
   */
  private final Provider<EventSink> busProvider;
  private final Provider<AnalyticsTracker> analyticsModuleProvider;
  private final Provider<AppStarter> appStateControllerProvider;
  private final Provider<AccountApi> userAccountServiceProvider;
  private final Provider<EGiftRedemptionManager> eGiftRedemptionManagerProvider;
  private final Provider<ContestEntryHelper> pushNotificationContestProvider;
  private final Provider<CardWalletApi> cardManagerServiceProvider;

  /**
   * Nineteen positional parameters, all of distinct types, so a reordered argument fails to
   * compile; nothing is obtained from any provider here, only stored.
   */
  public LoginActivity_MembersInjector(Provider<Gson> gsonProvider,
      Provider<Handler> handlerProvider,
      Provider<KeySetStore> cookieJarProvider,
      Provider<ShoppingCart> shoppingCartProvider,
      Provider<VirtualGiftsPresenter> virtualGiftsPresenterProvider,
      Provider<CacModel> cacLocalModelProvider,
      Provider<WalletPinState> walletSessionManagerProvider,
      Provider<OrderHistoryHelper> orderHistoryHelperProvider,
      Provider<CardInfoController> cardInfoControllerProvider,
      Provider<SessionState> consumerInfoControllerProvider,
      Provider<CreateACardNavigator> createACardNavigatorProvider,
      Provider<MemberStore> memberSessionManagerProvider,
      Provider<EventSink> busProvider,
      Provider<AnalyticsTracker> analyticsModuleProvider,
      Provider<AppStarter> appStateControllerProvider,
      Provider<AccountApi> userAccountServiceProvider,
      Provider<EGiftRedemptionManager> eGiftRedemptionManagerProvider,
      Provider<ContestEntryHelper> pushNotificationContestProvider,
      Provider<CardWalletApi> cardManagerServiceProvider) {
    this.gsonProvider = gsonProvider;
    this.handlerProvider = handlerProvider;
    this.cookieJarProvider = cookieJarProvider;
    this.shoppingCartProvider = shoppingCartProvider;
    this.virtualGiftsPresenterProvider = virtualGiftsPresenterProvider;
    this.cacLocalModelProvider = cacLocalModelProvider;
    this.walletSessionManagerProvider = walletSessionManagerProvider;
    this.orderHistoryHelperProvider = orderHistoryHelperProvider;
    this.cardInfoControllerProvider = cardInfoControllerProvider;
    this.consumerInfoControllerProvider = consumerInfoControllerProvider;
    this.createACardNavigatorProvider = createACardNavigatorProvider;
    this.memberSessionManagerProvider = memberSessionManagerProvider;
    this.busProvider = busProvider;
    this.analyticsModuleProvider = analyticsModuleProvider;
    this.appStateControllerProvider = appStateControllerProvider;
    this.userAccountServiceProvider = userAccountServiceProvider;
    this.eGiftRedemptionManagerProvider = eGiftRedemptionManagerProvider;
    this.pushNotificationContestProvider = pushNotificationContestProvider;
    this.cardManagerServiceProvider = cardManagerServiceProvider;
  }

  /**
   * Takes the same parameters as the constructor and passes them through unchanged; callers see
   * only MembersInjector<LoginActivity>.
   */
  public static MembersInjector<LoginActivity> create(Provider<Gson> gsonProvider,
      Provider<Handler> handlerProvider,
      Provider<KeySetStore> cookieJarProvider,
      Provider<ShoppingCart> shoppingCartProvider,
      Provider<VirtualGiftsPresenter> virtualGiftsPresenterProvider,
      Provider<CacModel> cacLocalModelProvider,
      Provider<WalletPinState> walletSessionManagerProvider,
      Provider<OrderHistoryHelper> orderHistoryHelperProvider,
      Provider<CardInfoController> cardInfoControllerProvider,
      Provider<SessionState> consumerInfoControllerProvider,
      Provider<CreateACardNavigator> createACardNavigatorProvider,
      Provider<MemberStore> memberSessionManagerProvider,
      Provider<EventSink> busProvider,
      Provider<AnalyticsTracker> analyticsModuleProvider,
      Provider<AppStarter> appStateControllerProvider,
      Provider<AccountApi> userAccountServiceProvider,
      Provider<EGiftRedemptionManager> eGiftRedemptionManagerProvider,
      Provider<ContestEntryHelper> pushNotificationContestProvider,
      Provider<CardWalletApi> cardManagerServiceProvider) {
    return new LoginActivity_MembersInjector(gsonProvider, handlerProvider, cookieJarProvider, shoppingCartProvider, virtualGiftsPresenterProvider, cacLocalModelProvider, walletSessionManagerProvider, orderHistoryHelperProvider, cardInfoControllerProvider, consumerInfoControllerProvider, createACardNavigatorProvider, memberSessionManagerProvider, busProvider, analyticsModuleProvider, appStateControllerProvider, userAccountServiceProvider, eGiftRedemptionManagerProvider, pushNotificationContestProvider, cardManagerServiceProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Checked before any provider is used, so a null argument leaves every provider uncalled and
    // no field set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class injection runs first; the helpers receive providers, not values, so what they
    // obtain from them is up to ActivityInjector.
    ActivityInjector.injectGson(instance, gsonProvider);
    ActivityInjector.injectHandler(instance, handlerProvider);
    ActivityInjector.injectCookieJar(instance, cookieJarProvider);
    ActivityInjector.injectShoppingCart(instance, shoppingCartProvider);
    ActivityInjector.injectVirtualGiftsPresenter(instance, virtualGiftsPresenterProvider);
    ActivityInjector.injectCacModel(instance, cacLocalModelProvider);
    ActivityInjector.injectWalletPinState(instance, walletSessionManagerProvider);
    ActivityInjector.injectOrderHistoryHelper(instance, orderHistoryHelperProvider);
    ActivityInjector.injectCardInfoController(instance, cardInfoControllerProvider);
    ActivityInjector.injectSessionState(instance, consumerInfoControllerProvider);
    ActivityInjector.injectCreateACardNavigator(instance, createACardNavigatorProvider);
    ActivityInjector.injectMemberStore(instance, memberSessionManagerProvider);
    // Each get() here is a fresh request. For gson, walletSessionManager, consumerInfoController,
    // shoppingCart, cardInfoController, cookieJar and memberSessionManager, the same provider was
    // already handed to a helper above. So the base-class field and this field hold one object
    // only if that provider returns the same instance each time.
    instance.gson = gsonProvider.get();
    // Nothing is rolled back: if any get() from here on throws, the fields already written stay
    // set and the ones after it stay unassigned.
    instance.bus = busProvider.get();
    instance.walletSessionManager = walletSessionManagerProvider.get();
    instance.consumerInfoController = consumerInfoControllerProvider.get();
    // cardManagerService, userAccountService, appStateController, pushNotificationContest,
    // analyticsModule, eGiftRedemptionManager and bus come from providers that no ActivityInjector
    // helper is given.
    instance.cardManagerService = cardManagerServiceProvider.get();
    instance.shoppingCart = shoppingCartProvider.get();
    instance.cardInfoController = cardInfoControllerProvider.get();
    instance.userAccountService = userAccountServiceProvider.get();
    instance.appStateController = appStateControllerProvider.get();
    instance.pushNotificationContest = pushNotificationContestProvider.get();
    instance.cookieJar = cookieJarProvider.get();
    instance.memberSessionManager = memberSessionManagerProvider.get();
    instance.analyticsModule = analyticsModuleProvider.get();
    // The last field written; once this returns, the fourteen direct fields and whatever the
    // twelve helpers set are in place, with no check here that any value is non-null.
    instance.eGiftRedemptionManager = eGiftRedemptionManagerProvider.get();
  }
}
