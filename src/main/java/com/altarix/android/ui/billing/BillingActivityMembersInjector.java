/*
 * Fills a BillingActivity's dependencies from eighteen Dagger providers held since construction.
 * create builds the injector, and injectMembers then works in two steps. First, twelve providers
 * are passed to ActivityInjector's static helpers for the activity's base-class members. Then
 * eleven activity fields are assigned directly from provider.get(). Five providers are used in
 * both steps, seven only in the first and six only in the second. The injector keeps no state
 * besides the providers, so one instance can inject any number of activities.
 */
package com.altarix.android.ui.billing;

import android.os.Handler;

import com.altarix.android.member.CardSelection;
import com.altarix.android.member.MemberStore;
import com.altarix.android.member.SessionState;
import com.altarix.android.network.KeySetStore;
import com.altarix.android.network.analytics.AnalyticsTracker;
import com.altarix.android.network.account.SubmissionApi;
import com.altarix.android.network.bus.EventSink;
import com.altarix.android.ui.activities.ActivityInjector;
import com.altarix.android.ui.cac.model.CacModel;
import com.altarix.android.ui.cac.navigation.CreateACardNavigator;
import com.altarix.android.ui.cardmanager.CardInfoController;
import com.altarix.android.ui.cart.ShoppingCart;
import com.altarix.android.ui.order_history.OrderHistoryHelper;
import com.altarix.android.ui.shipping.ContactPicker;
import com.altarix.android.ui.virtual.VirtualGiftsPresenter;
import com.altarix.android.ui.wallet.WalletPinState;
import com.altarix.android.utils.CardScanner;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one Provider per dependency and calls none of them before injectMembers, so creating the
 * injector resolves no dependency.
 */
public final class BillingActivityMembersInjector implements MembersInjector<BillingActivity> {
  private final Provider<Gson> gson;

  private final Provider<Handler> handler;

  private final Provider<KeySetStore> cookieJarProvider;

  private final Provider<ShoppingCart> shoppingCart;

  private final Provider<VirtualGiftsPresenter> virtualGiftsPresenter;

  private final Provider<CacModel> cacController;

  private final Provider<WalletPinState> walletManager;

  private final Provider<OrderHistoryHelper> orderHistoryManager;

  private final Provider<CardInfoController> infoController;

  /**
   * Its objects go both to injectSessionState and to the activity's infoController field.
   */
  private final Provider<SessionState> consumerInfoControllerProvider;

  private final Provider<CreateACardNavigator> cacNavigator;

  private final Provider<MemberStore> memberSessionManagerProvider;

  private final Provider<EventSink> bus;

  private final Provider<CardSelection> paymentMethodManager;

  private final Provider<AnalyticsTracker> analyticsModule;

  private final Provider<ContactPicker> contactsAssistant;

  private final Provider<CardScanner> cardIOImplementation;

  private final Provider<SubmissionApi> submissionService;

  public BillingActivityMembersInjector(
      Provider<Gson> gson,
      Provider<Handler> handler,
      Provider<KeySetStore> cookieJarProvider,
      Provider<ShoppingCart> shoppingCart,
      Provider<VirtualGiftsPresenter> virtualGiftsPresenter,
      Provider<CacModel> cacController,
      Provider<WalletPinState> walletManager,
      Provider<OrderHistoryHelper> orderHistoryManager,
      Provider<CardInfoController> infoController,
      Provider<SessionState> consumerInfoControllerProvider,
      Provider<CreateACardNavigator> cacNavigator,
      Provider<MemberStore> memberSessionManagerProvider,
      Provider<EventSink> bus,
      Provider<CardSelection> paymentMethodManager,
      Provider<AnalyticsTracker> analyticsModule,
      Provider<ContactPicker> contactsAssistant,
      Provider<CardScanner> cardIOImplementation,
      Provider<SubmissionApi> submissionService) {  
    // Java assert statements only run when assertions are enabled for the runtime; otherwise a
    // null provider is stored without any error here.
    assert gson != null;
    this.gson = gson;
    assert handler != null;
    this.handler = handler;
    assert cookieJarProvider != null;
    this.cookieJarProvider = cookieJarProvider;
    assert shoppingCart != null;
    this.shoppingCart = shoppingCart;
    assert virtualGiftsPresenter != null;
    this.virtualGiftsPresenter = virtualGiftsPresenter;
    assert cacController != null;
    this.cacController = cacController;
    assert walletManager != null;
    this.walletManager = walletManager;
    assert orderHistoryManager != null;
    this.orderHistoryManager = orderHistoryManager;
    assert infoController != null;
    this.infoController = infoController;
    assert consumerInfoControllerProvider != null;
    this.consumerInfoControllerProvider = consumerInfoControllerProvider;
    assert cacNavigator != null;
    this.cacNavigator = cacNavigator;
    assert memberSessionManagerProvider != null;
    this.memberSessionManagerProvider = memberSessionManagerProvider;
    assert bus != null;
    this.bus = bus;
    assert paymentMethodManager != null;
    this.paymentMethodManager = paymentMethodManager;
    assert analyticsModule != null;
    this.analyticsModule = analyticsModule;
    assert contactsAssistant != null;
    this.contactsAssistant = contactsAssistant;
    assert cardIOImplementation != null;
    this.cardIOImplementation = cardIOImplementation;
    assert submissionService != null;
    this.submissionService = submissionService;
  }

  /**
   * Forwards its eighteen providers in the same order to the constructor; every parameter has a
   * different type, so a misordered call fails to compile.
   */
  public static MembersInjector<BillingActivity> create(
      Provider<Gson> gson,
      Provider<Handler> handler,
      Provider<KeySetStore> cookieJarProvider,
      Provider<ShoppingCart> shoppingCart,
      Provider<VirtualGiftsPresenter> virtualGiftsPresenter,
      Provider<CacModel> cacController,
      Provider<WalletPinState> walletManager,
      Provider<OrderHistoryHelper> orderHistoryManager,
      Provider<CardInfoController> infoController,
      Provider<SessionState> consumerInfoControllerProvider,
      Provider<CreateACardNavigator> cacNavigator,
      Provider<MemberStore> memberSessionManagerProvider,
      Provider<EventSink> bus,
      Provider<CardSelection> paymentMethodManager,
      Provider<AnalyticsTracker> analyticsModule,
      Provider<ContactPicker> contactsAssistant,
      Provider<CardScanner> cardIOImplementation,
      Provider<SubmissionApi> submissionService) {  
    return new BillingActivityMembersInjector(gson, handler, cookieJarProvider, shoppingCart, virtualGiftsPresenter, cacController, walletManager, orderHistoryManager, infoController, consumerInfoControllerProvider, cacNavigator, memberSessionManagerProvider, bus, paymentMethodManager, analyticsModule, contactsAssistant, cardIOImplementation, submissionService);
  }

  @Override
  public void injectMembers(BillingActivity instance) {
    // A null activity is rejected before any provider is touched, so no dependency is requested
    // for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      // Base-class members are filled first and receive the Provider objects themselves rather
      // than resolved values; what ActivityInjector does with them is decided there.
      ActivityInjector.injectGson(instance, gson);
      ActivityInjector.injectHandler(instance, handler);
      ActivityInjector.injectCookieJar(instance, cookieJarProvider);
      ActivityInjector.injectShoppingCart(instance, shoppingCart);
      ActivityInjector.injectVirtualGiftsPresenter(instance, virtualGiftsPresenter);
      ActivityInjector.injectCacModel(instance, cacController);
      ActivityInjector.injectWalletPinState(instance, walletManager);
      ActivityInjector.injectOrderHistoryHelper(instance, orderHistoryManager);
      ActivityInjector.injectCardInfoController(instance, infoController);
      ActivityInjector.injectSessionState(instance, consumerInfoControllerProvider);
      ActivityInjector.injectCreateACardNavigator(instance, cacNavigator);
      ActivityInjector.injectMemberStore(instance, memberSessionManagerProvider);
      // From here each field gets its own provider.get() call, one request per field and per
      // injection; whether repeated requests share one object depends on each provider's binding.
      // cacController, cacNavigator, virtualGiftsPresenter and shoppingCart were also handed to
      // ActivityInjector above.
      instance.bus = bus.get();
      instance.cacController = cacController.get();
      instance.cacNavigator = cacNavigator.get();
      instance.virtualGiftsPresenter = virtualGiftsPresenter.get();
      instance.infoController = consumerInfoControllerProvider.get();
      instance.paymentMethodManager = paymentMethodManager.get();
      instance.analyticsModule = analyticsModule.get();
      instance.contactsAssistant = contactsAssistant.get();
      instance.cardIOImplementation = cardIOImplementation.get();
      instance.shoppingCart = shoppingCart.get();
      instance.submissionService = submissionService.get();
    }
  }
}
