/*
 * Fills the injectable members of an AddPaymentActivity from eighteen javax.inject Providers
 * handed in at construction. The static create factory only forwards its arguments to the
 * constructor, which asserts that each provider is non-null and stores it in a final field.
 * injectMembers first passes twelve of the providers to ActivityInjector's static inject methods,
 * then calls get() on nine providers and assigns the results straight to the activity's own
 * fields. The Gson, KeySetStore and MemberStore providers are used in both steps, so each of them
 * is handed to ActivityInjector and also asked for a value here.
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
import com.altarix.android.utils.CardScanner;
import com.altarix.android.utils.TextFormatWatcher;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider per dependency. injectMembers can run on any number of activity instances and
 * asks the providers afresh each time, so whether two activities share an object depends on each
 * provider, not on this class.
 */
public final class AddPaymentActivityMembersInjector implements MembersInjector<AddPaymentActivity> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Handler> handlerProvider;

  /**
   * The field name and the provided type differ; the KeySetStore it supplies goes to both
   * ActivityInjector.injectCookieJar and the activity's cookieJar field.
   */
  private final Provider<KeySetStore> cookieJarProvider;

  private final Provider<ShoppingCart> shoppingCartProvider;

  private final Provider<VirtualGiftsPresenter> virtualCardControllerProvider;

  private final Provider<CacModel> createACardModelProvider;

  private final Provider<WalletPinState> walletManagerProvider;

  private final Provider<OrderHistoryHelper> orderHistoryManagerProvider;

  private final Provider<CardInfoController> cardInfoControllerProvider;

  /**
   * Supplies the SessionState passed to ActivityInjector.injectSessionState; it is not assigned to
   * any field of the activity directly.
   */
  private final Provider<SessionState> consumerInfoControllerProvider;

  private final Provider<CreateACardNavigator> createACardNavigatorProvider;

  private final Provider<MemberStore> memberSessionManagerProvider;

  private final Provider<EventSink> eventBusProvider;

  private final Provider<TextFormatWatcher> zipEntryMonitorProvider;

  private final Provider<AnalyticsTracker> analyticsModuleProvider;

  private final Provider<CardSelection> paymentMethodManagerProvider;

  private final Provider<CardScanner> cardIOHelperProvider;

  private final Provider<AccountApi> userAccountServiceProvider;

  /**
   * Parameters come in the same order as the fields and as create's parameters, and each is stored
   * unchanged.
   */
  public AddPaymentActivityMembersInjector(
      Provider<Gson> gsonProvider,
      Provider<Handler> handlerProvider,
      Provider<KeySetStore> cookieJarProvider,
      Provider<ShoppingCart> shoppingCartProvider,
      Provider<VirtualGiftsPresenter> virtualCardControllerProvider,
      Provider<CacModel> createACardModelProvider,
      Provider<WalletPinState> walletManagerProvider,
      Provider<OrderHistoryHelper> orderHistoryManagerProvider,
      Provider<CardInfoController> cardInfoControllerProvider,
      Provider<SessionState> consumerInfoControllerProvider,
      Provider<CreateACardNavigator> createACardNavigatorProvider,
      Provider<MemberStore> memberSessionManagerProvider,
      Provider<EventSink> eventBusProvider,
      Provider<TextFormatWatcher> zipEntryMonitorProvider,
      Provider<AnalyticsTracker> analyticsModuleProvider,
      Provider<CardSelection> paymentMethodManagerProvider,
      Provider<CardScanner> cardIOHelperProvider,
      Provider<AccountApi> userAccountServiceProvider) {
    // The asserts take effect only when the JVM runs with assertions enabled. Otherwise a null
    // provider is stored as is and fails only when injectMembers calls it.
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert handlerProvider != null;
    this.handlerProvider = handlerProvider;
    assert cookieJarProvider != null;
    this.cookieJarProvider = cookieJarProvider;
    assert shoppingCartProvider != null;
    this.shoppingCartProvider = shoppingCartProvider;
    assert virtualCardControllerProvider != null;
    this.virtualCardControllerProvider = virtualCardControllerProvider;
    assert createACardModelProvider != null;
    this.createACardModelProvider = createACardModelProvider;
    assert walletManagerProvider != null;
    this.walletManagerProvider = walletManagerProvider;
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
    assert zipEntryMonitorProvider != null;
    this.zipEntryMonitorProvider = zipEntryMonitorProvider;
    assert analyticsModuleProvider != null;
    this.analyticsModuleProvider = analyticsModuleProvider;
    assert paymentMethodManagerProvider != null;
    this.paymentMethodManagerProvider = paymentMethodManagerProvider;
    assert cardIOHelperProvider != null;
    this.cardIOHelperProvider = cardIOHelperProvider;
    assert userAccountServiceProvider != null;
    this.userAccountServiceProvider = userAccountServiceProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface; it adds no checks beyond the
   * constructor's asserts.
   */
  public static MembersInjector<AddPaymentActivity> create(
      Provider<Gson> gsonProvider,
      Provider<Handler> handlerProvider,
      Provider<KeySetStore> cookieJarProvider,
      Provider<ShoppingCart> shoppingCartProvider,
      Provider<VirtualGiftsPresenter> virtualCardControllerProvider,
      Provider<CacModel> createACardModelProvider,
      Provider<WalletPinState> walletManagerProvider,
      Provider<OrderHistoryHelper> orderHistoryManagerProvider,
      Provider<CardInfoController> cardInfoControllerProvider,
      Provider<SessionState> consumerInfoControllerProvider,
      Provider<CreateACardNavigator> createACardNavigatorProvider,
      Provider<MemberStore> memberSessionManagerProvider,
      Provider<EventSink> eventBusProvider,
      Provider<TextFormatWatcher> zipEntryMonitorProvider,
      Provider<AnalyticsTracker> analyticsModuleProvider,
      Provider<CardSelection> paymentMethodManagerProvider,
      Provider<CardScanner> cardIOHelperProvider,
      Provider<AccountApi> userAccountServiceProvider) {
    return new AddPaymentActivityMembersInjector(
        gsonProvider,
        handlerProvider,
        cookieJarProvider,
        shoppingCartProvider,
        virtualCardControllerProvider,
        createACardModelProvider,
        walletManagerProvider,
        orderHistoryManagerProvider,
        cardInfoControllerProvider,
        consumerInfoControllerProvider,
        createACardNavigatorProvider,
        memberSessionManagerProvider,
        eventBusProvider,
        zipEntryMonitorProvider,
        analyticsModuleProvider,
        paymentMethodManagerProvider,
        cardIOHelperProvider,
        userAccountServiceProvider);
  }

  @Override
  public void injectMembers(AddPaymentActivity instance) {
    // A null activity is rejected up front with an explicit message, before any provider is asked
    // for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These twelve calls fill members set through ActivityInjector, one provider each; they run
    // before the direct assignments below, so the activity's own fields are written last.
    ActivityInjector.injectGson(instance, gsonProvider);
    ActivityInjector.injectHandler(instance, handlerProvider);
    ActivityInjector.injectCookieJar(instance, cookieJarProvider);
    ActivityInjector.injectShoppingCart(instance, shoppingCartProvider);
    ActivityInjector.injectVirtualGiftsPresenter(instance, virtualCardControllerProvider);
    ActivityInjector.injectCacModel(instance, createACardModelProvider);
    ActivityInjector.injectWalletPinState(instance, walletManagerProvider);
    ActivityInjector.injectOrderHistoryHelper(instance, orderHistoryManagerProvider);
    ActivityInjector.injectCardInfoController(instance, cardInfoControllerProvider);
    ActivityInjector.injectSessionState(instance, consumerInfoControllerProvider);
    ActivityInjector.injectCreateACardNavigator(instance, createACardNavigatorProvider);
    ActivityInjector.injectMemberStore(instance, memberSessionManagerProvider);
    // gsonProvider is asked again for the activity's own gson field, so this value and the one
    // given to injectGson come from separate provider lookups; they are the same object only if
    // the provider returns one instance.
    instance.gson = gsonProvider.get();
    // The EventSink, TextFormatWatcher, AnalyticsTracker, CardSelection, CardScanner and
    // AccountApi providers are used only in these direct assignments, never through
    // ActivityInjector.
    instance.bus = eventBusProvider.get();
    instance.zipEntryMonitor = zipEntryMonitorProvider.get();
    instance.analyticsModule = analyticsModuleProvider.get();
    // cookieJar, like gson above and memberSessionManager below, gets a value from a provider that
    // was also passed to ActivityInjector.
    instance.cookieJar = cookieJarProvider.get();
    instance.paymentMethodManager = paymentMethodManagerProvider.get();
    instance.memberSessionManager = memberSessionManagerProvider.get();
    // The CardScanner value goes into cardIOImplementation; field names here follow the activity,
    // not the provided types.
    instance.cardIOImplementation = cardIOHelperProvider.get();
    instance.userAccountService = userAccountServiceProvider.get();
  }
}
