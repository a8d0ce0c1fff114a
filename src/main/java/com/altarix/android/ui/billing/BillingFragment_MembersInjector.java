/*
 * Fills the injectable fields of a BillingFragment from twenty dependency providers. The static
 * create factory and the constructor take the providers in one fixed order and keep them without
 * calling any of them. injectMembers, the MembersInjector entry point, hands off to
 * injectFragment. injectFragment rejects a null fragment, then calls each provider's get once and
 * writes the result into the matching fragment field. Because values are requested only at
 * injection time, one injector can serve many fragments. Whether those fragments share an instance
 * depends on what each provider returns.
 */
package com.altarix.android.ui.billing;

import com.altarix.android.memory.PreferenceStore;
import com.altarix.android.member.CardSelection;
import com.altarix.android.member.MemberStore;
import com.altarix.android.member.SessionState;
import com.altarix.android.network.account.AccountApi;
import com.altarix.android.network.account.DesignApi;
import com.altarix.android.network.account.PostalCodeApi;
import com.altarix.android.network.account.ShoppingApi;
import com.altarix.android.network.account.SubmissionApi;
import com.altarix.android.network.analytics.AnalyticsTracker;
import com.altarix.android.network.bus.EventSink;
import com.altarix.android.network.fraud.RiskifiedInteractor;
import com.altarix.android.ui.cac.model.CacModel;
import com.altarix.android.ui.cac.navigation.CreateACardNavigator;
import com.altarix.android.ui.cart.ShoppingCart;
import com.altarix.android.ui.order_history.OrderHistoryHelper;
import com.altarix.android.ui.shipping.ContactPicker;
import com.altarix.android.ui.virtual.VirtualGiftsPresenter;
import com.altarix.android.utils.CardScanner;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillingFragment_MembersInjector implements MembersInjector<BillingFragment> {
  /**
   * Each field keeps the provider for the fragment field with the same stem name. Several names do
   * not echo their types: consumerInfoControllerProvider yields a SessionState and
   * paymentMethodManagerProvider a CardSelection. When tracing a dependency, go by the type
   * argument, not the name.
   */
  private final Provider<Gson> gsonProvider;

  private final Provider<EventSink> busProvider;

  private final Provider<PreferenceStore> memoryOperatorProvider;

  private final Provider<AnalyticsTracker> analyticsModuleProvider;

  private final Provider<CacModel> cacLocalModelProvider;

  private final Provider<CreateACardNavigator> createACardNavigatorProvider;

  private final Provider<SessionState> consumerInfoControllerProvider;

  private final Provider<MemberStore> memberSessionManagerProvider;

  private final Provider<ContactPicker> contactsAssistantProvider;

  private final Provider<CardScanner> cardIOImplementationProvider;

  private final Provider<AccountApi> userAccountServiceProvider;

  /**
   * Despite its name, this provider supplies a PostalCodeApi, which lands in the fragment's
   * shippingNetworkService field.
   */
  private final Provider<PostalCodeApi> shippingNetworkServiceProvider;

  /**
   * Supplies a ShoppingApi for the fragment's createACardNetworkService field.
   */
  private final Provider<ShoppingApi> createACardNetworkServiceProvider;

  /**
   * Supplies a DesignApi for the fragment's eGiftNetworkService field.
   */
  private final Provider<DesignApi> eGiftNetworkServiceProvider;

  private final Provider<VirtualGiftsPresenter> virtualGiftsPresenterProvider;

  private final Provider<ShoppingCart> shoppingCartProvider;

  private final Provider<RiskifiedInteractor> riskifiedInteractorProvider;

  private final Provider<OrderHistoryHelper> orderHistoryHelperProvider;

  private final Provider<SubmissionApi> submissionServiceProvider;

  private final Provider<CardSelection> paymentMethodManagerProvider;

  /**
   * Every parameter has a distinct type argument, so passing two providers in the wrong order
   * fails to compile instead of silently swapping dependencies. Nothing is resolved here; the
   * providers are only stored.
   */
  public BillingFragment_MembersInjector(
      Provider<Gson> gsonProvider,
      Provider<EventSink> busProvider,
      Provider<PreferenceStore> memoryOperatorProvider,
      Provider<AnalyticsTracker> analyticsModuleProvider,
      Provider<CacModel> cacLocalModelProvider,
      Provider<CreateACardNavigator> createACardNavigatorProvider,
      Provider<SessionState> consumerInfoControllerProvider,
      Provider<MemberStore> memberSessionManagerProvider,
      Provider<ContactPicker> contactsAssistantProvider,
      Provider<CardScanner> cardIOImplementationProvider,
      Provider<AccountApi> userAccountServiceProvider,
      Provider<PostalCodeApi> shippingNetworkServiceProvider,
      Provider<ShoppingApi> createACardNetworkServiceProvider,
      Provider<DesignApi> eGiftNetworkServiceProvider,
      Provider<VirtualGiftsPresenter> virtualGiftsPresenterProvider,
      Provider<ShoppingCart> shoppingCartProvider,
      Provider<RiskifiedInteractor> riskifiedInteractorProvider,
      Provider<OrderHistoryHelper> orderHistoryHelperProvider,
      Provider<SubmissionApi> submissionServiceProvider,
      Provider<CardSelection> paymentMethodManagerProvider) {
    // Each assert checks one provider for null, but only when the runtime has assertions enabled.
    // With them off, a null is stored and first shows up as a NullPointerException when
    // injectFragment calls get on it.
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert memoryOperatorProvider != null;
    this.memoryOperatorProvider = memoryOperatorProvider;
    assert analyticsModuleProvider != null;
    this.analyticsModuleProvider = analyticsModuleProvider;
    assert cacLocalModelProvider != null;
    this.cacLocalModelProvider = cacLocalModelProvider;
    assert createACardNavigatorProvider != null;
    this.createACardNavigatorProvider = createACardNavigatorProvider;
    assert consumerInfoControllerProvider != null;
    this.consumerInfoControllerProvider = consumerInfoControllerProvider;
    assert memberSessionManagerProvider != null;
    this.memberSessionManagerProvider = memberSessionManagerProvider;
    assert contactsAssistantProvider != null;
    this.contactsAssistantProvider = contactsAssistantProvider;
    assert cardIOImplementationProvider != null;
    this.cardIOImplementationProvider = cardIOImplementationProvider;
    assert userAccountServiceProvider != null;
    this.userAccountServiceProvider = userAccountServiceProvider;
    assert shippingNetworkServiceProvider != null;
    this.shippingNetworkServiceProvider = shippingNetworkServiceProvider;
    assert createACardNetworkServiceProvider != null;
    this.createACardNetworkServiceProvider = createACardNetworkServiceProvider;
    assert eGiftNetworkServiceProvider != null;
    this.eGiftNetworkServiceProvider = eGiftNetworkServiceProvider;
    assert virtualGiftsPresenterProvider != null;
    this.virtualGiftsPresenterProvider = virtualGiftsPresenterProvider;
    assert shoppingCartProvider != null;
    this.shoppingCartProvider = shoppingCartProvider;
    assert riskifiedInteractorProvider != null;
    this.riskifiedInteractorProvider = riskifiedInteractorProvider;
    assert orderHistoryHelperProvider != null;
    this.orderHistoryHelperProvider = orderHistoryHelperProvider;
    assert submissionServiceProvider != null;
    this.submissionServiceProvider = submissionServiceProvider;
    assert paymentMethodManagerProvider != null;
    this.paymentMethodManagerProvider = paymentMethodManagerProvider;
  }

  /**
   * Static factory with exactly the constructor's parameter order and no extra logic, so callers
   * may use either form.
   */
  public static MembersInjector<BillingFragment> create(Provider<Gson> gsonProvider,
      Provider<EventSink> busProvider,
      Provider<PreferenceStore> memoryOperatorProvider,
      Provider<AnalyticsTracker> analyticsModuleProvider,
      Provider<CacModel> cacLocalModelProvider,
      Provider<CreateACardNavigator> createACardNavigatorProvider,
      Provider<SessionState> consumerInfoControllerProvider,
      Provider<MemberStore> memberSessionManagerProvider,
      Provider<ContactPicker> contactsAssistantProvider,
      Provider<CardScanner> cardIOImplementationProvider,
      Provider<AccountApi> userAccountServiceProvider,
      Provider<PostalCodeApi> shippingNetworkServiceProvider,
      Provider<ShoppingApi> createACardNetworkServiceProvider,
      Provider<DesignApi> eGiftNetworkServiceProvider,
      Provider<VirtualGiftsPresenter> virtualGiftsPresenterProvider,
      Provider<ShoppingCart> shoppingCartProvider,
      Provider<RiskifiedInteractor> riskifiedInteractorProvider,
      Provider<OrderHistoryHelper> orderHistoryHelperProvider,
      Provider<SubmissionApi> submissionServiceProvider,
      Provider<CardSelection> paymentMethodManagerProvider) {
    return new BillingFragment_MembersInjector(gsonProvider, busProvider, memoryOperatorProvider,
        analyticsModuleProvider, cacLocalModelProvider, createACardNavigatorProvider,
        consumerInfoControllerProvider, memberSessionManagerProvider, contactsAssistantProvider,
        cardIOImplementationProvider, userAccountServiceProvider, shippingNetworkServiceProvider,
        createACardNetworkServiceProvider, eGiftNetworkServiceProvider,
        virtualGiftsPresenterProvider, shoppingCartProvider, riskifiedInteractorProvider,
        orderHistoryHelperProvider, submissionServiceProvider, paymentMethodManagerProvider);
  }

  @Override
  public void injectMembers(BillingFragment instance) {
    // All the work is in injectFragment, so calling it directly and going through the
    // MembersInjector interface behave the same.
    injectFragment(instance);
  }

  public void injectFragment(BillingFragment instance) {
    // A null target is refused before any provider is touched, so no get call runs for a bad
    // argument.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in this order, with one get per field. If a provider throws, the fields
    // above it are already set and those below keep their previous values. The assignments compile
    // only because the fragment's fields are not private and live in this same package.
    instance.gson = gsonProvider.get();
    instance.bus = busProvider.get();
    instance.memoryOperator = memoryOperatorProvider.get();
    instance.analyticsModule = analyticsModuleProvider.get();
    instance.cacLocalModel = cacLocalModelProvider.get();
    instance.createACardNavigator = createACardNavigatorProvider.get();
    instance.consumerInfoController = consumerInfoControllerProvider.get();
    instance.memberSessionManager = memberSessionManagerProvider.get();
    instance.contactsAssistant = contactsAssistantProvider.get();
    instance.cardIOImplementation = cardIOImplementationProvider.get();
    instance.userAccountService = userAccountServiceProvider.get();
    instance.shippingNetworkService = shippingNetworkServiceProvider.get();
    instance.createACardNetworkService = createACardNetworkServiceProvider.get();
    instance.eGiftNetworkService = eGiftNetworkServiceProvider.get();
    instance.virtualGiftsPresenter = virtualGiftsPresenterProvider.get();
    instance.shoppingCart = shoppingCartProvider.get();
    instance.riskifiedInteractor = riskifiedInteractorProvider.get();
    instance.orderHistoryHelper = orderHistoryHelperProvider.get();
    instance.submissionService = submissionServiceProvider.get();
    // This field is typed CardSelection, matching its provider rather than its name.
    instance.paymentMethodManager = paymentMethodManagerProvider.get();
  }
}
