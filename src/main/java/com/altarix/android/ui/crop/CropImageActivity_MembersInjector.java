/*
 * Fills a CropImageActivity from thirteen providers, using Dagger's MembersInjector interface. The
 * providers are handed in once, through the constructor or the static create factory, in a fixed
 * order, and kept in final fields. Each injectMembers call then pulls values from them. The first
 * twelve go through ActivityInjector's static helpers, which receive the provider itself rather
 * than a value. The last is read with get() and written straight into the activity's own field.
 */
package com.altarix.android.ui.crop;

import android.os.Handler;

import com.altarix.android.member.MemberStore;
import com.altarix.android.member.SessionState;
import com.altarix.android.memory.PreferenceStore;
import com.altarix.android.network.KeySetStore;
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
 * Fills BaseActivity's twelve fields, then CropImageActivity's preference store.
 */
public final class CropImageActivity_MembersInjector implements MembersInjector<CropImageActivity> {
  /**
   * One provider per injected field, kept final so the injector's sources never change after
   * construction; the field order matches the parameter order of the constructor and of create.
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
  private final Provider<PreferenceStore> memoryOperatorProvider;

  /**
   * Only stores the providers and calls no get(), so nothing is obtained until injectMembers runs;
   * all thirteen parameter types differ, so a misordered argument fails to compile instead of
   * wiring the wrong object.
   */
  public CropImageActivity_MembersInjector(Provider<Gson> gsonProvider,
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
      Provider<PreferenceStore> memoryOperatorProvider) {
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
    this.memoryOperatorProvider = memoryOperatorProvider;
  }

  /**
   * Takes the same parameters as the constructor and passes them through unchanged, returning the
   * instance typed only as MembersInjector<CropImageActivity>.
   */
  public static MembersInjector<CropImageActivity> create(Provider<Gson> gsonProvider,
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
      Provider<PreferenceStore> memoryOperatorProvider) {
    return new CropImageActivity_MembersInjector(gsonProvider, handlerProvider, cookieJarProvider, shoppingCartProvider, virtualGiftsPresenterProvider, cacLocalModelProvider, walletSessionManagerProvider, orderHistoryHelperProvider, cardInfoControllerProvider, consumerInfoControllerProvider, createACardNavigatorProvider, memberSessionManagerProvider, memoryOperatorProvider);
  }

  /**
   * Can be called once per activity instance; every call asks the providers afresh, so whether two
   * activities share an object is decided by each provider, not here.
   */
  @Override
  public void injectMembers(CropImageActivity instance) {
    // Rejects null before any provider is touched, so a null argument leaves every provider
    // uncalled and nothing half set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields come first and in a fixed order; each helper gets the provider rather than
    // a value, so when and whether get() is called for these twelve is up to ActivityInjector.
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
    // Set last by direct field access, which needs memoryOperator to stay visible to this package;
    // if this get() throws, the twelve base-class fields are already set and this one is not.
    instance.memoryOperator = memoryOperatorProvider.get();
  }
}
