/*
 * Fills a HomeActivity's dependencies from seventeen providers. The constructor, reached through
 * create with the same parameters in the same order, stores one provider per dependency.
 * injectMembers first hands twelve of them to ActivityInjector's static methods, then assigns
 * HomeActivity's ten own @Inject fields by calling get() on the matching providers. Adding or
 * removing a dependency means changing the field list, both parameter lists and injectMembers
 * together.
 */
package com.altarix.android.ui.home;

import android.os.Handler;

import com.altarix.android.appstate.AppStarter;
import com.altarix.android.member.MemberStore;
import com.altarix.android.member.SessionState;
import com.altarix.android.memory.PreferenceStore;
import com.altarix.android.network.KeySetStore;
import com.altarix.android.network.account.SubmissionApi;
import com.altarix.android.network.analytics.AnalyticsTracker;
import com.altarix.android.network.gcm.ContestEntryHelper;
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

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  /**
   * Provider fields are never reassigned; no instance is cached here, so each injectMembers call
   * asks the providers again.
   */
  private final Provider<Gson> gsonProvider;

  private final Provider<Handler> handlerProvider;

  private final Provider<KeySetStore> cookieJarProvider;

  private final Provider<ShoppingCart> shoppingCartProvider;

  private final Provider<VirtualGiftsPresenter> virtualGiftsPresenterProvider;

  private final Provider<CacModel> cacInfoControllerProvider;

  private final Provider<WalletPinState> walletProvider;

  private final Provider<OrderHistoryHelper> orderHistoryProvider;

  private final Provider<CardInfoController> cardInfoControllerProvider;

  private final Provider<SessionState> infoControllerProvider;

  private final Provider<CreateACardNavigator> createACardNavigatorProvider;

  private final Provider<MemberStore> memberSessionManagerProvider;

  private final Provider<AnalyticsTracker> analyticsModuleProvider;

  private final Provider<PreferenceStore> memoryOperatorProvider;

  private final Provider<AppStarter> appStateControllerProvider;

  private final Provider<ContestEntryHelper> pushNotificationContestProvider;

  private final Provider<SubmissionApi> submissionServiceProvider;

  /**
   * Each argument is stored as given; the parameter order matches create, which only forwards to
   * this constructor.
   */
  public HomeActivity_MembersInjector(
      Provider<Gson> gsonProvider,
      Provider<Handler> handlerProvider,
      Provider<KeySetStore> cookieJarProvider,
      Provider<ShoppingCart> shoppingCartProvider,
      Provider<VirtualGiftsPresenter> virtualGiftsPresenterProvider,
      Provider<CacModel> cacInfoControllerProvider,
      Provider<WalletPinState> walletProvider,
      Provider<OrderHistoryHelper> orderHistoryProvider,
      Provider<CardInfoController> cardInfoControllerProvider,
      Provider<SessionState> infoControllerProvider,
      Provider<CreateACardNavigator> createACardNavigatorProvider,
      Provider<MemberStore> memberSessionManagerProvider,
      Provider<AnalyticsTracker> analyticsModuleProvider,
      Provider<PreferenceStore> memoryOperatorProvider,
      Provider<AppStarter> appStateControllerProvider,
      Provider<ContestEntryHelper> pushNotificationContestProvider,
      Provider<SubmissionApi> submissionServiceProvider) {
    // assert checks only when assertions are enabled; otherwise a null provider is stored and
    // fails only once injectMembers uses it.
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
    assert cacInfoControllerProvider != null;
    this.cacInfoControllerProvider = cacInfoControllerProvider;
    assert walletProvider != null;
    this.walletProvider = walletProvider;
    assert orderHistoryProvider != null;
    this.orderHistoryProvider = orderHistoryProvider;
    assert cardInfoControllerProvider != null;
    this.cardInfoControllerProvider = cardInfoControllerProvider;
    assert infoControllerProvider != null;
    this.infoControllerProvider = infoControllerProvider;
    assert createACardNavigatorProvider != null;
    this.createACardNavigatorProvider = createACardNavigatorProvider;
    assert memberSessionManagerProvider != null;
    this.memberSessionManagerProvider = memberSessionManagerProvider;
    assert analyticsModuleProvider != null;
    this.analyticsModuleProvider = analyticsModuleProvider;
    assert memoryOperatorProvider != null;
    this.memoryOperatorProvider = memoryOperatorProvider;
    assert appStateControllerProvider != null;
    this.appStateControllerProvider = appStateControllerProvider;
    assert pushNotificationContestProvider != null;
    this.pushNotificationContestProvider = pushNotificationContestProvider;
    assert submissionServiceProvider != null;
    this.submissionServiceProvider = submissionServiceProvider;
  }

  /**
   * Static factory with exactly the constructor's parameter list; all seventeen parameter types
   * differ, so a misordered argument fails to compile.
   */
  public static MembersInjector<HomeActivity> create(
      Provider<Gson> gsonProvider,
      Provider<Handler> handlerProvider,
      Provider<KeySetStore> cookieJarProvider,
      Provider<ShoppingCart> shoppingCartProvider,
      Provider<VirtualGiftsPresenter> virtualGiftsPresenterProvider,
      Provider<CacModel> cacInfoControllerProvider,
      Provider<WalletPinState> walletProvider,
      Provider<OrderHistoryHelper> orderHistoryProvider,
      Provider<CardInfoController> cardInfoControllerProvider,
      Provider<SessionState> infoControllerProvider,
      Provider<CreateACardNavigator> createACardNavigatorProvider,
      Provider<MemberStore> memberSessionManagerProvider,
      Provider<AnalyticsTracker> analyticsModuleProvider,
      Provider<PreferenceStore> memoryOperatorProvider,
      Provider<AppStarter> appStateControllerProvider,
      Provider<ContestEntryHelper> pushNotificationContestProvider,
      Provider<SubmissionApi> submissionServiceProvider) {
    // Each call builds a separate injector holding the given providers.
    return new HomeActivity_MembersInjector(
        gsonProvider,
        handlerProvider,
        cookieJarProvider,
        shoppingCartProvider,
        virtualGiftsPresenterProvider,
        cacInfoControllerProvider,
        walletProvider,
        orderHistoryProvider,
        cardInfoControllerProvider,
        infoControllerProvider,
        createACardNavigatorProvider,
        memberSessionManagerProvider,
        analyticsModuleProvider,
        memoryOperatorProvider,
        appStateControllerProvider,
        pushNotificationContestProvider,
        submissionServiceProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // A null target is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These twelve calls pass providers, not instances, to ActivityInjector, and all of them run
    // before any field of HomeActivity is assigned below.
    ActivityInjector.injectGson(instance, gsonProvider);
    ActivityInjector.injectHandler(instance, handlerProvider);
    ActivityInjector.injectCookieJar(instance, cookieJarProvider);
    ActivityInjector.injectShoppingCart(instance, shoppingCartProvider);
    ActivityInjector.injectVirtualGiftsPresenter(instance, virtualGiftsPresenterProvider);
    ActivityInjector.injectCacModel(instance, cacInfoControllerProvider);
    ActivityInjector.injectWalletPinState(instance, walletProvider);
    ActivityInjector.injectOrderHistoryHelper(instance, orderHistoryProvider);
    ActivityInjector.injectCardInfoController(instance, cardInfoControllerProvider);
    ActivityInjector.injectSessionState(instance, infoControllerProvider);
    ActivityInjector.injectCreateACardNavigator(instance, createACardNavigatorProvider);
    ActivityInjector.injectMemberStore(instance, memberSessionManagerProvider);
    // Five providers (shopping cart, virtual gifts, card model, session state, navigator) are also
    // handed to ActivityInjector above; the fields here get their own get() result, which matches
    // any object obtained there only if the provider is scoped to return one.
    instance.analyticsModule = analyticsModuleProvider.get();
    instance.memoryOperator = memoryOperatorProvider.get();
    instance.appStateController = appStateControllerProvider.get();
    instance.infoController = infoControllerProvider.get();
    instance.virtualGiftsPresenter = virtualGiftsPresenterProvider.get();
    instance.cacInfoController = cacInfoControllerProvider.get();
    instance.createACardNavigator = createACardNavigatorProvider.get();
    instance.pushNotificationContest = pushNotificationContestProvider.get();
    instance.shoppingCart = shoppingCartProvider.get();
    // All ten fields are set in one pass; a provider returning null leaves its field null without
    // an error here.
    instance.submissionService = submissionServiceProvider.get();
  }
}
