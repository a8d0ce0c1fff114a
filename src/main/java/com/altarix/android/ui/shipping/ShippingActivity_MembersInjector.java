/*
 * Injects a ShippingActivity from seventeen providers. injectMembers first hands twelve providers
 * to ActivityInjector helpers, then assigns ten activity fields by calling get() directly. Five
 * providers (Gson, KeySetStore, ShoppingCart, CacModel and SessionState) go both to a helper and
 * to a direct field, so they are used twice per injection. The constructor only stores the
 * providers, and create is the static factory that passes its arguments to it in the same order.
 */
package com.altarix.android.ui.shipping;

import android.os.Handler;

import com.altarix.android.member.MemberStore;
import com.altarix.android.member.SessionState;
import com.altarix.android.network.KeySetStore;
import com.altarix.android.network.account.PostalCodeApi;
import com.altarix.android.network.account.SubmissionApi;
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

public final class ShippingActivity_MembersInjector implements MembersInjector<ShippingActivity> {
  /**
   * One provider per dependency, kept for every later injectMembers call; none of them is called
   * until injection.
   */
  private final Provider<Gson> gsonProvider;

  private final Provider<Handler> handlerProvider;

  private final Provider<KeySetStore> cookieJarProvider;

  private final Provider<ShoppingCart> shoppingCartProvider;

  private final Provider<VirtualGiftsPresenter> virtualGiftsPresenterProvider;

  private final Provider<CacModel> cacLocalModelProvider;

  private final Provider<WalletPinState> walletSessionManagerProvider;

  private final Provider<OrderHistoryHelper> orderHistoryManagerProvider;

  private final Provider<CardInfoController> cardInfoControllerProvider;

  private final Provider<SessionState> consumerInfoProvider;

  private final Provider<CreateACardNavigator> createACardNavigatorProvider;

  private final Provider<MemberStore> memberSessionManagerProvider;

  private final Provider<EventSink> shippingBusProvider;

  private final Provider<AnalyticsTracker> analyticsModuleProvider;

  private final Provider<ContactPicker> contactsAssistantProvider;

  private final Provider<SubmissionApi> submissionServiceProviderAlt;

  private final Provider<PostalCodeApi> shippingNetworkServiceProvider;

  /**
   * Only stores the providers; nothing is resolved here, so building the injector creates no
   * dependency.
   */
  public ShippingActivity_MembersInjector(
      Provider<Gson> gsonProvider,
      Provider<Handler> handlerProvider,
      Provider<KeySetStore> cookieJarProvider,
      Provider<ShoppingCart> shoppingCartProvider,
      Provider<VirtualGiftsPresenter> virtualGiftsPresenterProvider,
      Provider<CacModel> cacLocalModelProvider,
      Provider<WalletPinState> walletSessionManagerProvider,
      Provider<OrderHistoryHelper> orderHistoryManagerProvider,
      Provider<CardInfoController> cardInfoControllerProvider,
      Provider<SessionState> consumerInfoProvider,
      Provider<CreateACardNavigator> createACardNavigatorProvider,
      Provider<MemberStore> memberSessionManagerProvider,
      Provider<EventSink> shippingBusProvider,
      Provider<AnalyticsTracker> analyticsModuleProvider,
      Provider<ContactPicker> contactsAssistantProvider,
      Provider<SubmissionApi> submissionServiceProviderAlt,
      Provider<PostalCodeApi> shippingNetworkServiceProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails later inside injectMembers.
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
    assert orderHistoryManagerProvider != null;
    this.orderHistoryManagerProvider = orderHistoryManagerProvider;
    assert cardInfoControllerProvider != null;
    this.cardInfoControllerProvider = cardInfoControllerProvider;
    assert consumerInfoProvider != null;
    this.consumerInfoProvider = consumerInfoProvider;
    assert createACardNavigatorProvider != null;
    this.createACardNavigatorProvider = createACardNavigatorProvider;
    assert memberSessionManagerProvider != null;
    this.memberSessionManagerProvider = memberSessionManagerProvider;
    assert shippingBusProvider != null;
    this.shippingBusProvider = shippingBusProvider;
    assert analyticsModuleProvider != null;
    this.analyticsModuleProvider = analyticsModuleProvider;
    assert contactsAssistantProvider != null;
    this.contactsAssistantProvider = contactsAssistantProvider;
    assert submissionServiceProviderAlt != null;
    this.submissionServiceProviderAlt = submissionServiceProviderAlt;
    assert shippingNetworkServiceProvider != null;
    this.shippingNetworkServiceProvider = shippingNetworkServiceProvider;
  }

  /**
   * Passes its seventeen arguments unchanged, in the same order, to the constructor.
   */
  public static MembersInjector<ShippingActivity> create(
      Provider<Gson> gsonProvider,
      Provider<Handler> handlerProvider,
      Provider<KeySetStore> cookieJarProvider,
      Provider<ShoppingCart> shoppingCartProvider,
      Provider<VirtualGiftsPresenter> virtualGiftsPresenterProvider,
      Provider<CacModel> cacLocalModelProvider,
      Provider<WalletPinState> walletSessionManagerProvider,
      Provider<OrderHistoryHelper> orderHistoryManagerProvider,
      Provider<CardInfoController> cardInfoControllerProvider,
      Provider<SessionState> consumerInfoProvider,
      Provider<CreateACardNavigator> createACardNavigatorProvider,
      Provider<MemberStore> memberSessionManagerProvider,
      Provider<EventSink> shippingBusProvider,
      Provider<AnalyticsTracker> analyticsModuleProvider,
      Provider<ContactPicker> contactsAssistantProvider,
      Provider<SubmissionApi> submissionServiceProviderAlt,
      Provider<PostalCodeApi> shippingNetworkServiceProvider) {
    return new ShippingActivity_MembersInjector(
      gsonProvider,
      handlerProvider,
      cookieJarProvider,
      shoppingCartProvider,
      virtualGiftsPresenterProvider,
      cacLocalModelProvider,
      walletSessionManagerProvider,
      orderHistoryManagerProvider,
      cardInfoControllerProvider,
      consumerInfoProvider,
      createACardNavigatorProvider,
      memberSessionManagerProvider,
      shippingBusProvider,
      analyticsModuleProvider,
      contactsAssistantProvider,
      submissionServiceProviderAlt,
      shippingNetworkServiceProvider);
  }

  @Override
  public void injectMembers(ShippingActivity instance) {
    // A null target is rejected before any helper or provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These twelve calls pass providers, not resolved objects, to ActivityInjector; all of them
    // run before the direct field writes below.
    ActivityInjector.injectGson(instance, gsonProvider);
    // handlerProvider reaches the activity only through this helper; no direct field write below
    // uses it.
    ActivityInjector.injectHandler(instance, handlerProvider);
    ActivityInjector.injectCookieJar(instance, cookieJarProvider);
    ActivityInjector.injectShoppingCart(instance, shoppingCartProvider);
    ActivityInjector.injectVirtualGiftsPresenter(instance, virtualGiftsPresenterProvider);
    ActivityInjector.injectCacModel(instance, cacLocalModelProvider);
    ActivityInjector.injectWalletPinState(instance, walletSessionManagerProvider);
    ActivityInjector.injectOrderHistoryHelper(instance, orderHistoryManagerProvider);
    ActivityInjector.injectCardInfoController(instance, cardInfoControllerProvider);
    ActivityInjector.injectSessionState(instance, consumerInfoProvider);
    ActivityInjector.injectCreateACardNavigator(instance, createACardNavigatorProvider);
    ActivityInjector.injectMemberStore(instance, memberSessionManagerProvider);
    // Direct writes start here; gson, shoppingCart, cacLocalModel, infoController and cookieJar
    // reuse providers already handed to helpers, so each makes a second get(), and both uses hold
    // the same object only if that provider returns one.
    instance.gson = gsonProvider.get();
    instance.bus = shippingBusProvider.get();
    instance.analyticsModule = analyticsModuleProvider.get();
    // The SessionState provider feeds the field infoController.
    instance.infoController = consumerInfoProvider.get();
    // The activity's ContactPicker; since it keeps the pick mode between pickContact and
    // onContactPicked, the activity must make both calls on this same object.
    instance.contactsAssistant = contactsAssistantProvider.get();
    instance.shoppingCart = shoppingCartProvider.get();
    instance.cacLocalModel = cacLocalModelProvider.get();
    // Field names differ from provider names: submissionServiceProviderAlt feeds submissionService
    // and shippingNetworkServiceProvider feeds shippingNetworkService.
    instance.submissionService = submissionServiceProviderAlt.get();
    instance.shippingNetworkService = shippingNetworkServiceProvider.get();
    // This direct write runs after the KeySetStore helper call above.
    instance.cookieJar = cookieJarProvider.get();
  }
}
