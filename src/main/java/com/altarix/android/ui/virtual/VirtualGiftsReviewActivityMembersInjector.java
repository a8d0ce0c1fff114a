/*
 * Fills a VirtualGiftsReviewActivity's dependencies from fourteen Dagger providers kept since
 * construction. injectMembers first passes twelve providers themselves, not their values, to
 * ActivityInjector's static helpers. It then calls get() on four providers (presenter, analytics,
 * shopping cart and submission service) and writes the results straight into the activity's
 * fields. The presenter and shopping cart providers are used on both paths, and each injectMembers
 * call runs those four get() calls again.
 */
package com.altarix.android.ui.virtual;

import android.os.Handler;

import com.altarix.android.member.MemberStore;
import com.altarix.android.member.SessionState;
import com.altarix.android.network.KeySetStore;
import com.altarix.android.network.account.SubmissionApi;
import com.altarix.android.network.analytics.AnalyticsTracker;
import com.altarix.android.ui.activities.ActivityInjector;
import com.altarix.android.ui.cac.model.CacModel;
import com.altarix.android.ui.cac.navigation.CreateACardNavigator;
import com.altarix.android.ui.cardmanager.CardInfoController;
import com.altarix.android.ui.cart.ShoppingCart;
import com.altarix.android.ui.order_history.OrderHistoryHelper;
import com.altarix.android.ui.wallet.WalletPinState;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VirtualGiftsReviewActivityMembersInjector implements MembersInjector<VirtualGiftsReviewActivity> {
  /**
   * One provider per dependency, in the constructor's order; none is called until injectMembers
   * runs.
   */
  private final Provider<Gson> gson;

  private final Provider<Handler> handler;

  private final Provider<KeySetStore> cookieJarProvider;

  private final Provider<ShoppingCart> shoppingCart;

  private final Provider<VirtualGiftsPresenter> presenter;

  private final Provider<CacModel> cardDesign;

  private final Provider<WalletPinState> walletProvider;

  private final Provider<OrderHistoryHelper> orderHistory;

  private final Provider<CardInfoController> cardInfo;

  private final Provider<SessionState> consumerInfoControllerProvider;

  private final Provider<CreateACardNavigator> navigator;

  private final Provider<MemberStore> memberSessionManagerProvider;

  private final Provider<AnalyticsTracker> analytics;

  private final Provider<SubmissionApi> submissionService;

  /**
   * The asserts take effect only when Java assertions are enabled at run time; otherwise a null
   * provider is stored and fails later, in injectMembers.
   */
  public VirtualGiftsReviewActivityMembersInjector(Provider<Gson> gson, Provider<Handler> handler, Provider<KeySetStore> cookieJarProvider, Provider<ShoppingCart> shoppingCart, Provider<VirtualGiftsPresenter> presenter, Provider<CacModel> cardDesign, Provider<WalletPinState> walletProvider, Provider<OrderHistoryHelper> orderHistory, Provider<CardInfoController> cardInfo, Provider<SessionState> consumerInfoControllerProvider, Provider<CreateACardNavigator> navigator, Provider<MemberStore> memberSessionManagerProvider, Provider<AnalyticsTracker> analytics, Provider<SubmissionApi> submissionService) {  
    assert gson != null;
    this.gson = gson;
    assert handler != null;
    this.handler = handler;
    assert cookieJarProvider != null;
    this.cookieJarProvider = cookieJarProvider;
    assert shoppingCart != null;
    this.shoppingCart = shoppingCart;
    assert presenter != null;
    this.presenter = presenter;
    assert cardDesign != null;
    this.cardDesign = cardDesign;
    assert walletProvider != null;
    this.walletProvider = walletProvider;
    assert orderHistory != null;
    this.orderHistory = orderHistory;
    assert cardInfo != null;
    this.cardInfo = cardInfo;
    assert consumerInfoControllerProvider != null;
    this.consumerInfoControllerProvider = consumerInfoControllerProvider;
    assert navigator != null;
    this.navigator = navigator;
    assert memberSessionManagerProvider != null;
    this.memberSessionManagerProvider = memberSessionManagerProvider;
    assert analytics != null;
    this.analytics = analytics;
    assert submissionService != null;
    this.submissionService = submissionService;
  }

  /**
   * Static factory taking the constructor's argument order; it adds no checks of its own.
   */
  public static MembersInjector<VirtualGiftsReviewActivity> create(Provider<Gson> gson, Provider<Handler> handler, Provider<KeySetStore> cookieJarProvider, Provider<ShoppingCart> shoppingCart, Provider<VirtualGiftsPresenter> presenter, Provider<CacModel> cardDesign, Provider<WalletPinState> walletProvider, Provider<OrderHistoryHelper> orderHistory, Provider<CardInfoController> cardInfo, Provider<SessionState> consumerInfoControllerProvider, Provider<CreateACardNavigator> navigator, Provider<MemberStore> memberSessionManagerProvider, Provider<AnalyticsTracker> analytics, Provider<SubmissionApi> submissionService) {  
    return new VirtualGiftsReviewActivityMembersInjector(gson, handler, cookieJarProvider, shoppingCart, presenter, cardDesign, walletProvider, orderHistory, cardInfo, consumerInfoControllerProvider, navigator, memberSessionManagerProvider, analytics, submissionService);
  }

  /**
   * Throws NullPointerException for a null instance before touching any provider; the twelve
   * helper calls run first, then the four direct writes.
   */
  @Override
  public void injectMembers(VirtualGiftsReviewActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each helper receives the Provider object, so when and whether its value is fetched is up to
    // ActivityInjector.
    ActivityInjector.injectGson(instance, gson);
    ActivityInjector.injectHandler(instance, handler);
    ActivityInjector.injectCookieJar(instance, cookieJarProvider);
    ActivityInjector.injectShoppingCart(instance, shoppingCart);
    ActivityInjector.injectVirtualGiftsPresenter(instance, presenter);
    ActivityInjector.injectCacModel(instance, cardDesign);
    ActivityInjector.injectWalletPinState(instance, walletProvider);
    ActivityInjector.injectOrderHistoryHelper(instance, orderHistory);
    ActivityInjector.injectCardInfoController(instance, cardInfo);
    ActivityInjector.injectSessionState(instance, consumerInfoControllerProvider);
    ActivityInjector.injectCreateACardNavigator(instance, navigator);
    ActivityInjector.injectMemberStore(instance, memberSessionManagerProvider);
    // Direct writes: each field holds what its provider's get() returns at this moment.
    instance.virtualGiftsPresenter = presenter.get();
    instance.analyticsModule = analytics.get();
    instance.shoppingCart = shoppingCart.get();
    instance.submissionService = submissionService.get();
  }
}
