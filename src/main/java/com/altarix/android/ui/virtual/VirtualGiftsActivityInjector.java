/*
 * Fills the dependency fields of a VirtualGiftsActivity from fifteen providers kept by the
 * injector. create forwards its arguments to the constructor in the same order, and inject is
 * reached either directly or through injectMembers after a cast. inject runs the twelve shared
 * ActivityInjector helpers first and then assigns five fields itself: gson, bus, contacts
 * assistant, image upload service and presenter. Two of those five, gson and the presenter, reuse
 * providers already passed to the helpers, so each of them is queried a second time. A null
 * instance is rejected before any provider is used.
 */
package com.altarix.android.ui.virtual;

import android.os.Handler;

import com.altarix.android.member.MemberStore;
import com.altarix.android.member.SessionState;
import com.altarix.android.network.KeySetStore;
import com.altarix.android.network.account.ImageApi;
import com.altarix.android.network.bus.EventSink;
import com.altarix.android.ui.activities.ActivityInjector;
import com.altarix.android.ui.cac.model.CacModel;
import com.altarix.android.ui.cac.navigation.CreateACardNavigator;
import com.altarix.android.ui.cardmanager.CardInfoController;
import com.altarix.android.ui.cart.ShoppingCart;
import com.altarix.android.ui.order_history.OrderHistoryHelper;
import com.altarix.android.ui.shipping.ContactPicker;
import com.altarix.android.ui.wallet.WalletPinState;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VirtualGiftsActivityInjector implements MembersInjector {
  private final Provider<Gson> gsonProvider;

  private final Provider<Handler> handlerProvider;

  private final Provider<KeySetStore> cookieJarProvider;

  private final Provider<ShoppingCart> shoppingCartProvider;

  private final Provider<VirtualGiftsPresenter> virtualGiftsPresenterProvider;

  private final Provider<CacModel> createACardModelProvider;

  private final Provider<WalletPinState> walletControllerProvider;

  private final Provider<OrderHistoryHelper> orderHistoryManagerProvider;

  private final Provider<CardInfoController> cardInfoControllerProvider;

  private final Provider<SessionState> consumerInfoControllerProvider;

  private final Provider<CreateACardNavigator> createACardNavigatorProvider;

  private final Provider<MemberStore> memberSessionManagerProvider;

  private final Provider<EventSink> eventBusProvider;

  private final Provider<ContactPicker> contactsAssistantProvider;

  private final Provider<ImageApi> imageUploadServiceProvider;

  public VirtualGiftsActivityInjector(Provider<Gson> gsonProvider, Provider<Handler> handlerProvider, Provider<KeySetStore> cookieJarProvider, Provider<ShoppingCart> shoppingCartProvider, Provider<VirtualGiftsPresenter> virtualGiftsPresenterProvider, Provider<CacModel> createACardModelProvider, Provider<WalletPinState> walletControllerProvider, Provider<OrderHistoryHelper> orderHistoryManagerProvider, Provider<CardInfoController> cardInfoControllerProvider, Provider<SessionState> consumerInfoControllerProvider, Provider<CreateACardNavigator> createACardNavigatorProvider, Provider<MemberStore> memberSessionManagerProvider, Provider<EventSink> eventBusProvider, Provider<ContactPicker> contactsAssistantProvider, Provider<ImageApi> imageUploadServiceProvider) {
    // Assertions only fire when enabled at run time; with them off, a null provider is accepted
    // here and the fault shows up as a NullPointerException inside inject.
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
    assert createACardModelProvider != null;
    this.createACardModelProvider = createACardModelProvider;
    assert walletControllerProvider != null;
    this.walletControllerProvider = walletControllerProvider;
    assert orderHistoryManagerProvider != null;
    this.orderHistoryManagerProvider = orderHistoryManagerProvider;
    assert cardInfoControllerProvider != null;
    this.cardInfoControllerProvider = cardInfoControllerProvider;
    assert consumerInfoControllerProvider != null;
    this.consumerInfoControllerProvider = consumerInfoControllerProvider;
    assert createACardNavigatorProvider != null;
    this.createACardNavigatorProvider = createACardNavigatorProvider;
    assert memberSessionManagerProvider != null;
    this.memberSessionManagerProvider = memberSessionManagerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert contactsAssistantProvider != null;
    this.contactsAssistantProvider = contactsAssistantProvider;
    assert imageUploadServiceProvider != null;
    this.imageUploadServiceProvider = imageUploadServiceProvider;
  }

  /**
   * The argument list must line up position for position with the constructor; the fourteenth and
   * fifteenth providers, contacts assistant and image upload service, are what separate this
   * injector from the animations one.
   */
  public static MembersInjector<VirtualGiftsActivity> create(Provider<Gson> gsonProvider, Provider<Handler> handlerProvider, Provider<KeySetStore> cookieJarProvider, Provider<ShoppingCart> shoppingCartProvider, Provider<VirtualGiftsPresenter> virtualGiftsPresenterProvider, Provider<CacModel> createACardModelProvider, Provider<WalletPinState> walletControllerProvider, Provider<OrderHistoryHelper> orderHistoryManagerProvider, Provider<CardInfoController> cardInfoControllerProvider, Provider<SessionState> consumerInfoControllerProvider, Provider<CreateACardNavigator> createACardNavigatorProvider, Provider<MemberStore> memberSessionManagerProvider, Provider<EventSink> eventBusProvider, Provider<ContactPicker> contactsAssistantProvider, Provider<ImageApi> imageUploadServiceProvider) {
      return new VirtualGiftsActivityInjector(gsonProvider, handlerProvider, cookieJarProvider, shoppingCartProvider, virtualGiftsPresenterProvider, createACardModelProvider, walletControllerProvider, orderHistoryManagerProvider, cardInfoControllerProvider, consumerInfoControllerProvider, createACardNavigatorProvider, memberSessionManagerProvider, eventBusProvider, contactsAssistantProvider, imageUploadServiceProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // injectMembers takes Object because the class implements the raw interface, so an instance of
    // another class throws ClassCastException here.
    inject((VirtualGiftsActivity) instance);
  }

  public void inject(VirtualGiftsActivity instance) {
    // Checked first so that no provider is asked for a value when there is nothing to inject into.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The shared helpers take the provider, not a value, and run in this order; whatever get()
    // calls they make happen before the direct assignments below.
    ActivityInjector.injectGson(instance, gsonProvider);
    ActivityInjector.injectHandler(instance, handlerProvider);
    ActivityInjector.injectCookieJar(instance, cookieJarProvider);
    ActivityInjector.injectShoppingCart(instance, shoppingCartProvider);
    ActivityInjector.injectVirtualGiftsPresenter(instance, virtualGiftsPresenterProvider);
    ActivityInjector.injectCacModel(instance, createACardModelProvider);
    ActivityInjector.injectWalletPinState(instance, walletControllerProvider);
    ActivityInjector.injectOrderHistoryHelper(instance, orderHistoryManagerProvider);
    ActivityInjector.injectCardInfoController(instance, cardInfoControllerProvider);
    ActivityInjector.injectSessionState(instance, consumerInfoControllerProvider);
    ActivityInjector.injectCreateACardNavigator(instance, createACardNavigatorProvider);
    ActivityInjector.injectMemberStore(instance, memberSessionManagerProvider);
    // gsonProvider was already handed to injectGson above, so this is another get() on it; if a
    // helper writes the same field, this later assignment decides what the field holds.
    instance.gson = gsonProvider.get();
    instance.bus = eventBusProvider.get();
    // The contacts assistant and image upload service are set only by this injector, not by the
    // shared helpers, so an activity built without inject leaves them null.
    instance.contactsAssistant = contactsAssistantProvider.get();
    instance.imageUploadService = imageUploadServiceProvider.get();
    // The presenter provider is queried here a second time after injectVirtualGiftsPresenter, and
    // the value from this call is assigned last.
    instance.virtualGiftsPresenter = virtualGiftsPresenterProvider.get();
  }

}
