/*
 * Fills LaunchDelegateActivity's injected fields from fifteen Dagger providers. The first twelve
 * belong to the base activity and go to ActivityInjector's static helpers. The last three, for
 * AppStarter, RiskifiedInteractor and CategoriesHandler, are read with get and written straight
 * into the activity's package-private fields. The constructor and create take the providers in one
 * fixed order. injectMembers must finish before onCreate uses appStateController,
 * riskifiedInteractor and shoppingExperienceController.
 */
package com.altarix.android.ui.linking;

import android.os.Handler;

import com.altarix.android.appstate.AppStarter;
import com.altarix.android.member.MemberStore;
import com.altarix.android.member.SessionState;
import com.altarix.android.network.KeySetStore;
import com.altarix.android.network.fraud.RiskifiedInteractor;
import com.altarix.android.network.shopping.CategoriesHandler;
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

public final class LaunchDelegateActivity_MembersInjector implements MembersInjector<LaunchDelegateActivity> {
  /**
   * Twelve providers for fields the activity inherits, in the same order as the helper calls in
   * injectMembers.
   */
  private final Provider<Gson> gsonProvider;
  private final Provider<Handler> handlerProvider;
  private final Provider<KeySetStore> keySetStoreProvider;
  private final Provider<ShoppingCart> shoppingCartProvider;
  private final Provider<VirtualGiftsPresenter> virtualGiftsManagerProvider;
  private final Provider<CacModel> cacModelProvider;
  private final Provider<WalletPinState> walletPinStateProvider;
  private final Provider<OrderHistoryHelper> orderHistoryHelperProvider;
  private final Provider<CardInfoController> cardInfoControllerProvider;
  private final Provider<SessionState> sessionStateProvider;
  private final Provider<CreateACardNavigator> createACardNavigatorProvider;
  private final Provider<MemberStore> memberStoreProvider;
  /**
   * Three providers for the fields declared in LaunchDelegateActivity itself.
   */
  private final Provider<AppStarter> appStarterProvider;
  private final Provider<RiskifiedInteractor> riskifiedInteractorProvider;
  private final Provider<CategoriesHandler> categoriesHandlerProvider;

  public LaunchDelegateActivity_MembersInjector(Provider<Gson> gsonProvider, Provider<Handler> handlerProvider, Provider<KeySetStore> keySetStoreProvider, Provider<ShoppingCart> shoppingCartProvider, Provider<VirtualGiftsPresenter> virtualGiftsManagerProvider, Provider<CacModel> cacModelProvider, Provider<WalletPinState> walletPinStateProvider, Provider<OrderHistoryHelper> orderHistoryHelperProvider, Provider<CardInfoController> cardInfoControllerProvider, Provider<SessionState> sessionStateProvider, Provider<CreateACardNavigator> createACardNavigatorProvider, Provider<MemberStore> memberStoreProvider, Provider<AppStarter> appStarterProvider, Provider<RiskifiedInteractor> riskifiedInteractorProvider, Provider<CategoriesHandler> categoriesHandlerProvider) {
    // These assert checks run only when JVM assertions are enabled; otherwise a null provider is
    // stored and fails later, when injectMembers asks it for a value.
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert handlerProvider != null;
    this.handlerProvider = handlerProvider;
    assert keySetStoreProvider != null;
    this.keySetStoreProvider = keySetStoreProvider;
    assert shoppingCartProvider != null;
    this.shoppingCartProvider = shoppingCartProvider;
    assert virtualGiftsManagerProvider != null;
    this.virtualGiftsManagerProvider = virtualGiftsManagerProvider;
    assert cacModelProvider != null;
    this.cacModelProvider = cacModelProvider;
    assert walletPinStateProvider != null;
    this.walletPinStateProvider = walletPinStateProvider;
    assert orderHistoryHelperProvider != null;
    this.orderHistoryHelperProvider = orderHistoryHelperProvider;
    assert cardInfoControllerProvider != null;
    this.cardInfoControllerProvider = cardInfoControllerProvider;
    assert sessionStateProvider != null;
    this.sessionStateProvider = sessionStateProvider;
    assert createACardNavigatorProvider != null;
    this.createACardNavigatorProvider = createACardNavigatorProvider;
    assert memberStoreProvider != null;
    this.memberStoreProvider = memberStoreProvider;
    assert appStarterProvider != null;
    this.appStarterProvider = appStarterProvider;
    assert riskifiedInteractorProvider != null;
    this.riskifiedInteractorProvider = riskifiedInteractorProvider;
    assert categoriesHandlerProvider != null;
    this.categoriesHandlerProvider = categoriesHandlerProvider;
  }

  @Override
  public void injectMembers(LaunchDelegateActivity instance) {
    // A null instance is rejected with a clear NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields go first, each through an ActivityInjector helper that receives the
    // provider itself rather than a value. Some helper names differ from the provider names:
    // keySetStoreProvider goes to injectCookieJar, and virtualGiftsManagerProvider goes to
    // injectVirtualGiftsPresenter.
    ActivityInjector.injectGson(instance, gsonProvider);
    ActivityInjector.injectHandler(instance, handlerProvider);
    ActivityInjector.injectCookieJar(instance, keySetStoreProvider);
    ActivityInjector.injectShoppingCart(instance, shoppingCartProvider);
    ActivityInjector.injectVirtualGiftsPresenter(instance, virtualGiftsManagerProvider);
    ActivityInjector.injectCacModel(instance, cacModelProvider);
    ActivityInjector.injectWalletPinState(instance, walletPinStateProvider);
    ActivityInjector.injectOrderHistoryHelper(instance, orderHistoryHelperProvider);
    ActivityInjector.injectCardInfoController(instance, cardInfoControllerProvider);
    ActivityInjector.injectSessionState(instance, sessionStateProvider);
    ActivityInjector.injectCreateACardNavigator(instance, createACardNavigatorProvider);
    ActivityInjector.injectMemberStore(instance, memberStoreProvider);
    // The activity's own fields come last. Each is read from its provider once per injectMembers
    // call, so they hold the values current when onCreate calls inject.
    instance.appStateController = appStarterProvider.get();
    instance.riskifiedInteractor = riskifiedInteractorProvider.get();
    instance.shoppingExperienceController = categoriesHandlerProvider.get();
  }

  /**
   * Takes the constructor's parameter order. All fifteen parameter types differ, so swapped
   * arguments fail to compile, but a new dependency must be added at the same position here, in
   * the constructor and in every caller.
   */
  public static MembersInjector<LaunchDelegateActivity> create(Provider<Gson> gsonProvider, Provider<Handler> handlerProvider, Provider<KeySetStore> keySetStoreProvider, Provider<ShoppingCart> shoppingCartProvider, Provider<VirtualGiftsPresenter> virtualGiftsManagerProvider, Provider<CacModel> cacModelProvider, Provider<WalletPinState> walletPinStateProvider, Provider<OrderHistoryHelper> orderHistoryHelperProvider, Provider<CardInfoController> cardInfoControllerProvider, Provider<SessionState> sessionStateProvider, Provider<CreateACardNavigator> createACardNavigatorProvider, Provider<MemberStore> memberStoreProvider, Provider<AppStarter> appStarterProvider, Provider<RiskifiedInteractor> riskifiedInteractorProvider, Provider<CategoriesHandler> categoriesHandlerProvider) {  
	  return new LaunchDelegateActivity_MembersInjector(gsonProvider, handlerProvider, keySetStoreProvider, shoppingCartProvider, virtualGiftsManagerProvider, cacModelProvider, walletPinStateProvider, orderHistoryHelperProvider, cardInfoControllerProvider, sessionStateProvider, createACardNavigatorProvider, memberStoreProvider, appStarterProvider, riskifiedInteractorProvider, categoriesHandlerProvider);  
  }
}
