/*
 * Wires the app's shared objects and injects them into activities, fragments, dialogs, views,
 * services and a receiver. A Builder collects the modules, then the private constructor runs two
 * setup passes. Those passes chain provider objects from module methods and factories, each
 * provider taking the ones it depends on. Each inject method hands its target to a members
 * injector built from those providers. Every provider is wrapped in Dagger's DoubleCheck, so an
 * object is made on its first get() and reused by all later injections from the same component.
 * The setup passes must run in dependency order, because a provider has to be stored before any
 * later line passes it on.
 */
package com.altarix.android.injection.component;

import com.altarix.android.injection.modules.AppModule;
import com.altarix.android.injection.modules.DataModule;
import com.altarix.android.injection.modules.MemberModule;
import com.altarix.android.injection.modules.NetworkModule;
import com.altarix.android.injection.modules.ViewModule;

/**
 * Holds one provider per shared dependency and one members injector per injection target. The
 * fields are set only by initialize and initialize2, both called once from the constructor, so the
 * component is fully wired when build() returns and its fields are not reassigned afterwards.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Every Provider field in this class is assigned a DoubleCheck wrapper. The first get() runs the
   * module method or factory and caches the result, later calls return the cached object, and
   * concurrent first calls still yield one instance. The cache lives in this component object, so
   * two components from two build() calls hold two separate sets of instances.
   */
  private javax.inject.Provider<com.google.gson.Gson> provideGsonProvider;
  private javax.inject.Provider<android.os.Handler> provideHandlerProvider;
  private javax.inject.Provider<android.content.Context> provideApplicationProvider;
  private javax.inject.Provider<android.content.SharedPreferences> provideSharedPreferencesProvider;
  private javax.inject.Provider<java.text.SimpleDateFormat> simpleDateFormatProvider;
  private javax.inject.Provider<com.altarix.android.memory.PreferenceStore> provideMemoryOperatorProvider;
  /**
   * Holds a KeySetStore built from PreferenceStore and Gson. The same provider is passed to
   * ApiRequester, to MemberStore and to every activity injector, so they all share one store per
   * component.
   */
  private javax.inject.Provider<com.altarix.android.network.KeySetStore> provideCookieJarProvider;
  private javax.inject.Provider<com.android.beacon.BeaconApi> provideRiskifiedBeaconProvider;
  private javax.inject.Provider<com.altarix.android.network.fraud.UuidProvider> provideUUIDProvider;
  private javax.inject.Provider<com.altarix.android.network.fraud.RiskifiedInteractor> provideFraudPreventionInterfaceProvider;
  /**
   * MembersInjector fields are not cached like the providers. Each one fills the injectable fields
   * of an object that was constructed elsewhere, and it does this again on every inject call with
   * a new target. The values it writes come from the cached providers, so two activities injected
   * by one component receive the same shared objects.
   */
  private dagger.MembersInjector<com.altarix.android.ui.cart.ShoppingCart> shoppingCartMembersInjector;
  /**
   * The cart comes from its own factory rather than a module method. That factory receives
   * shoppingCartMembersInjector, which covers the cart's Gson, PreferenceStore and
   * fraud-prevention interactor dependencies.
   */
  private javax.inject.Provider<com.altarix.android.ui.cart.ShoppingCart> provideShoppingCartProvider;
  private javax.inject.Provider<com.squareup.otto.Bus> provideBusProvider;
  private javax.inject.Provider<com.altarix.android.network.bus.EventSink> provideBusImplementationProvider;
  private javax.inject.Provider<com.google.android.gms.tagmanager.TagManager> tagManagerProvider;
  private javax.inject.Provider<com.altarix.android.network.analytics.AnalyticsTracker> provideAnalyticsModuleProvider;
  private javax.inject.Provider<com.altarix.android.network.http.HttpStack> provideHttpStackProvider;
  private javax.inject.Provider<com.android.volley.RequestQueue> provideRequestQueueProvider;
  private javax.inject.Provider<com.altarix.android.network.RequestDispatcher> provideNetworkProvider;
  private javax.inject.Provider<com.altarix.android.network.account.DefaultDispatcher> provideBaseNetworkServiceProvider;
  private javax.inject.Provider<com.altarix.android.network.account.ApiRequester> provideGiftCardsNetworkServiceProvider;
  private javax.inject.Provider<com.altarix.android.network.account.DesignApi> provideEGiftNetworkServiceProvider;
  private javax.inject.Provider<com.altarix.android.network.subscribers.shopping.ShoppingExperienceLoader> provideInstantGiftsContentProvider;
  private javax.inject.Provider<com.altarix.android.utils.ImageUploader> provideCompressBitmapTaskProvider;
  private javax.inject.Provider<com.altarix.android.ui.virtual.VirtualGiftsPresenter> providesInstantGiftsModelProvider;
  /**
   * CacModel comes from a factory that takes no arguments, so it has no wired dependencies. One
   * instance per component is shared by the activity injectors, the CreateACardNavigator and the
   * create-a-card tab injectors that list this provider.
   */
  private javax.inject.Provider<com.altarix.android.ui.cac.model.CacModel> cacLocalModelProvider;
  private javax.inject.Provider<com.altarix.android.network.account.CardWalletApi> provideCardManagerServiceProvider;
  private javax.inject.Provider<com.altarix.android.member.MemberStore> provideMemberSessionManagerProvider;
  private javax.inject.Provider<com.altarix.android.ui.wallet.PinEntryController> providePinValidatorProvider;
  private javax.inject.Provider<com.altarix.android.ui.wallet.WalletPinState> provideWalletSessionManagerProvider;
  private javax.inject.Provider<com.altarix.android.ui.order_history.OrderHistoryHelper> orderHistoryHelperProvider;
  private dagger.MembersInjector<com.altarix.android.ui.cardmanager.CardInfoController> cardInfoControllerMembersInjector;
  private javax.inject.Provider<com.altarix.android.ui.cardmanager.CardInfoController> cardInfoControllerProvider;
  private javax.inject.Provider<com.altarix.android.member.CardSelection> providePaymentMethodManagerProvider;
  private javax.inject.Provider<com.altarix.android.member.SessionState> provideConsumerInfoControllerProvider;
  private dagger.MembersInjector<com.altarix.android.ui.cac.navigation.CreateACardNavigator> createACardNavigatorMembersInjector;
  private javax.inject.Provider<com.altarix.android.ui.cac.navigation.CreateACardNavigator> providesCreateACardNavigatorProvider;
  /**
   * Injects twelve providers in a fixed order: Gson, Handler, KeySetStore, ShoppingCart,
   * VirtualGiftsPresenter, CacModel, WalletPinState, OrderHistoryHelper, CardInfoController,
   * SessionState, CreateACardNavigator and MemberStore. Every activity injector below starts its
   * create call with these same twelve providers in this order, then appends its own extras.
   */
  private dagger.MembersInjector<com.altarix.android.ui.activities.BaseActivity> baseActivityMembersInjector;
  private javax.inject.Provider<com.altarix.android.network.account.ImageApi> provideImageUploadServiceProvider;
  private javax.inject.Provider<com.altarix.android.ui.shipping.ContactPicker> provideContactsAssistantProvider;
  private dagger.MembersInjector<com.altarix.android.ui.virtual.VirtualGiftsActivity> virtualGiftsActivityMembersInjector;
  private dagger.MembersInjector<com.altarix.android.ui.virtual.tabs.MessageFragment> messageFragmentMembersInjector;
  private dagger.MembersInjector<com.altarix.android.ui.virtual.VirtualGiftsContentFragment> virtualGiftsContentFragmentMembersInjector;
  private dagger.MembersInjector<com.altarix.android.ui.intro.TutorialActivity> tutorialActivityMembersInjector;
  private dagger.MembersInjector<com.altarix.android.ui.cac.views.CreateACardTabFragment> createACardTabFragmentMembersInjector;
  private javax.inject.Provider<com.altarix.android.member.SessionManager> provideSessionExpiredListenerProvider;
  private javax.inject.Provider<com.altarix.android.appstate.AppStarter> provideAppStateControllerProvider;
  private javax.inject.Provider<com.altarix.android.network.gcm.ContestEntryHelper> providePushNotificationContestProvider;
  private javax.inject.Provider<com.altarix.android.network.account.SubmissionApi> provideSubmissionServiceProvider;
  private dagger.MembersInjector<com.altarix.android.ui.home.HomeActivity> homeActivityMembersInjector;
  private javax.inject.Provider<com.altarix.android.utils.CardScanner> provideCardIOImplementationProvider;
  private dagger.MembersInjector<com.altarix.android.ui.billing.BillingActivity> billingActivityMembersInjector;
  private javax.inject.Provider<com.altarix.android.network.account.AccountApi> provideUserAccountServiceProvider;
  private dagger.MembersInjector<com.altarix.android.ui.linking.EGiftRedemptionManager> eGiftRedemptionManagerMembersInjector;
  private javax.inject.Provider<com.altarix.android.ui.linking.EGiftRedemptionManager> eGiftRedemptionManagerProvider;
  private dagger.MembersInjector<com.altarix.android.ui.login.LoginActivity> loginActivityMembersInjector;
  private dagger.MembersInjector<com.altarix.android.ui.shipping.ShippingActivity> shippingActivityMembersInjector;
  private javax.inject.Provider<com.altarix.android.network.account.PostalCodeApi> provideShippingNetworkServiceProvider;
  private dagger.MembersInjector<com.altarix.android.ui.virtual.VirtualGiftsReviewActivity> virtualGiftsReviewActivityMembersInjector;
  private javax.inject.Provider<com.altarix.android.utils.views.RetryView> provideRetryViewProvider;
  private javax.inject.Provider<com.altarix.android.network.account.ApplicationApi> provideUtilityServiceProvider;
  private dagger.MembersInjector<com.altarix.android.ui.billing.PolicyFragment> policyFragmentMembersInjector;
  private javax.inject.Provider<com.altarix.android.network.account.ShoppingApi> provideCreateACardNetworkServiceProvider;
  private dagger.MembersInjector<com.altarix.android.ui.billing.BillingFragment> billingFragmentMembersInjector;
  private dagger.MembersInjector<com.altarix.android.ui.order_history.OrderHistoryActivity> orderHistoryActivityMembersInjector;
  private dagger.MembersInjector<com.altarix.android.ui.order_history.InvoiceDetailsActivity> invoiceDetailsActivityMembersInjector;
  private dagger.MembersInjector<com.altarix.android.ui.web.WebviewActivity> webviewActivityMembersInjector;
  private dagger.MembersInjector<com.altarix.android.ui.intro.PolicyActivity> policyActivityMembersInjector;
  private dagger.MembersInjector<com.altarix.android.ui.virtual.tabs.RecipientFragment> recipientFragmentMembersInjector;
  private dagger.MembersInjector<com.altarix.android.ui.wallet.fragments.PinPopup> pinPopupMembersInjector;
  private javax.inject.Provider<com.altarix.android.utils.TextFormatWatcher> provideZipEntryMonitorProvider;
  private dagger.MembersInjector<com.altarix.android.ui.cardmanager.AddressPopup> addressPopupMembersInjector;
  private dagger.MembersInjector<com.altarix.android.ui.cardmanager.CardDetailsActivity> cardDetailsActivityMembersInjector;
  private dagger.MembersInjector<com.altarix.android.ui.intro.SplashActivity> splashActivityMembersInjector;
  private dagger.MembersInjector<com.altarix.android.ui.virtual.AnimationsActivity> animationsActivityMembersInjector;
  private dagger.MembersInjector<com.altarix.android.ui.shipping.ListPickerDialog> listPickerDialogMembersInjector;
  private dagger.MembersInjector<com.altarix.android.ui.virtual.AnimationDialog> animationDialogMembersInjector;
  private javax.inject.Provider<com.altarix.android.ui.wallet.WalletAddView> provideWalletAddViewProvider;
  private javax.inject.Provider<com.altarix.android.ui.wallet.WalletPinView> provideWalletPinViewProvider;
  private javax.inject.Provider<com.altarix.android.ui.wallet.WalletDetailsView> provideWalletDetailsViewProvider;
  private dagger.MembersInjector<com.altarix.android.ui.wallet.activities.WalletActivity> walletActivityMembersInjector;
  private dagger.MembersInjector<com.altarix.android.ui.profile.ProfileActivity> profileActivityMembersInjector;
  private dagger.MembersInjector<com.altarix.android.ui.wallet.activities.WalletTransactionsActivity> walletTransactionsActivityMembersInjector;
  private dagger.MembersInjector<com.altarix.android.ui.profile.AddPaymentActivity> addPaymentActivityMembersInjector;
  private dagger.MembersInjector<com.altarix.android.ui.profile.SavedPaymentsActivity> savedPaymentsActivityMembersInjector;
  private dagger.MembersInjector<com.altarix.android.ui.cardmanager.ActivateBalanceCheckActivity> activateBalanceCheckActivityMembersInjector;
  private dagger.MembersInjector<com.altarix.android.ui.rewards.RewardsActivity> rewardsActivityMembersInjector;
  private dagger.MembersInjector<com.altarix.android.ui.crop.CropImageActivity> cropImageActivityMembersInjector;
  private dagger.MembersInjector<com.altarix.android.ui.home.actions.EGiftProductAction> eGiftProductActionMembersInjector;
  private dagger.MembersInjector<com.altarix.android.ui.home.actions.CreateACardProductAction> createACardProductActionMembersInjector;
  private dagger.MembersInjector<com.altarix.android.ui.rewards.RewardsContentFragment> rewardsContentFragmentMembersInjector;
  private dagger.MembersInjector<com.altarix.android.ui.virtual.tabs.MerchantsFragment> merchantsFragmentMembersInjector;
  private dagger.MembersInjector<com.altarix.android.ui.fragments.RateUsDialog> rateUsDialogMembersInjector;
  private dagger.MembersInjector<com.altarix.android.ui.login.LoginFragment> loginFragmentMembersInjector;
  private dagger.MembersInjector<com.altarix.android.ui.login.SignupFragment> signupFragmentMembersInjector;
  private dagger.MembersInjector<com.altarix.android.ui.login.ForgotPasswordFragment> forgotPasswordFragmentMembersInjector;
  private dagger.MembersInjector<com.altarix.android.ui.login.SocialSignUpFragment> socialSignUpFragmentMembersInjector;
  private dagger.MembersInjector<com.altarix.android.ui.wallet.fragments.EGiftListFragment> eGiftListFragmentMembersInjector;
  private dagger.MembersInjector<com.altarix.android.ui.wallet.fragments.PlasticListFragment> plasticListFragmentMembersInjector;
  private dagger.MembersInjector<com.altarix.android.ui.wallet.fragments.AllGiftsListFragment> allGiftsListFragmentMembersInjector;
  private dagger.MembersInjector<com.altarix.android.ui.wallet.fragments.WalletTabsFragment> walletTabsFragmentMembersInjector;
  private dagger.MembersInjector<com.altarix.android.ui.linking.DeepLinkingService> deepLinkingServiceMembersInjector;
  private dagger.MembersInjector<com.altarix.android.network.gcm.RegistrationIntentService> registrationIntentServiceMembersInjector;
  private dagger.MembersInjector<com.altarix.android.ui.linking.GiftCardsInstallReferrerReceiver> giftCardsInstallReferrerReceiverMembersInjector;
  private dagger.MembersInjector<com.altarix.android.network.gcm.GcmService> gcmServiceMembersInjector;
  private dagger.MembersInjector<com.altarix.android.ui.cac.views.CreateACardActivity> createACardActivityMembersInjector;
  private dagger.MembersInjector<com.altarix.android.ui.cac.views.tabs.AddPhoto> addPhotoMembersInjector;
  private dagger.MembersInjector<com.altarix.android.ui.cac.views.tabs.Embossment> embossmentMembersInjector;
  private dagger.MembersInjector<com.altarix.android.ui.cac.views.tabs.Network> networkMembersInjector;
  private dagger.MembersInjector<com.altarix.android.ui.cac.views.tabs.Value> valueMembersInjector;
  private dagger.MembersInjector<com.altarix.android.ui.cac.views.tabs.Packaging> packagingMembersInjector;
  private dagger.MembersInjector<com.altarix.android.ui.cac.views.tabs.Messaging> messagingMembersInjector;
  private javax.inject.Provider<com.altarix.android.network.account.CategoryApi> provideShoppingExperienceServiceProvider;
  private javax.inject.Provider<com.altarix.android.network.shopping.CategoriesHandler> provideShoppingExperienceControllerProvider;
  private javax.inject.Provider<com.altarix.android.network.shopping.ExperienceCardsLoader> provideStandardGreetingExperienceProviderProvider;
  private dagger.MembersInjector<com.altarix.android.ui.cac.views.StandardGreetingsActivity> standardGreetingsActivityMembersInjector;
  private dagger.MembersInjector<com.altarix.android.ui.cac.views.CreateACardReviewActivity> createACardReviewActivityMembersInjector;
  private dagger.MembersInjector<com.altarix.android.ui.cac.views.PredesignSelectionActivity> predesignSelectionActivityMembersInjector;
  private dagger.MembersInjector<com.altarix.android.ui.cart.ShoppingCartActivity> shoppingCartActivityMembersInjector;
  private dagger.MembersInjector<com.altarix.android.ui.linking.LaunchDelegateActivity> launchDelegateActivityMembersInjector;
  private dagger.MembersInjector<com.altarix.android.ui.billing.terms.CardHolderTermsFragment> cardHolderTermsFragmentMembersInjector;
  private dagger.MembersInjector<com.altarix.android.ui.virtual.VirtualGiftsTabFragment> virtualGiftsTabFragmentMembersInjector;
  private dagger.MembersInjector<com.altarix.android.ui.billing.terms.BottomAwareWebView> bottomAwareWebViewMembersInjector;

  /**
   * The constructor is private, so a component can only be made through Builder.build(). By then
   * build() has rejected a missing AppModule and replaced each other missing module with a
   * default, so every module field the setup passes read is non-null.
   */
  private DaggerAppComponent(
      Builder builder) {  
    // This check runs only when assertions are enabled. The only caller passes its own this, so in
    // practice the builder is never null here.
    assert builder != null;
    // initialize must run before initialize2, because the second pass reads providers that the
    // first pass stores, such as Gson, EventSink, CacModel, ApiRequester and ShoppingApi. If the
    // two calls were swapped, those factories would capture null fields.
    initialize(builder);
    initialize2(builder);
  }

  /**
   * This is the only way to get a Builder, since its constructor is private. Each call returns a
   * fresh builder whose five module fields are all null.
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * First setup pass. A create call captures the provider objects passed to it at that moment and
   * never sees a later change to the field. So each field is assigned before any later line that
   * reads it. No module method runs in this pass: DoubleCheck waits until the first get() to call
   * the wrapped factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
    // Gson has no dependencies, and many later factories and injectors take it: KeySetStore, the
    // base network dispatcher, ApiRequester, MemberStore, ApplicationApi and most injectors.
    this.provideGsonProvider = dagger.internal.DoubleCheck.provider(com.altarix.android.injection.modules.DataModule_ProvidesGsonFactory.create(builder.dataModule));
    this.provideHandlerProvider = dagger.internal.DoubleCheck.provider(com.altarix.android.injection.modules.AppModule_ProvideHandlerFactory.create(builder.appModule));
    // The application Context comes from the supplied AppModule. SharedPreferences on the next
    // line, TagManager, AnalyticsTracker and RequestQueue are all built on it, and
    // MerchantsFragment is the only injection target that takes it directly.
    this.provideApplicationProvider = dagger.internal.DoubleCheck.provider(com.altarix.android.injection.modules.AppModule_ProvideApplicationFactory.create(builder.appModule));
    this.provideSharedPreferencesProvider = dagger.internal.DoubleCheck.provider(com.altarix.android.injection.modules.DataModule_ProvidesSharedPreferencesFactory.create(builder.dataModule, this.provideApplicationProvider));
    this.simpleDateFormatProvider = dagger.internal.DoubleCheck.provider(com.altarix.android.injection.modules.DataModule_SimpleDateFormatFactory.create(builder.dataModule));
    // PreferenceStore is built on SharedPreferences and the shared SimpleDateFormat. On the first
    // get() here, SharedPreferences is created, which in turn creates the Context; all three are
    // then cached. A later get() from KeySetStore, UuidProvider or AppStarter reuses the same
    // store without touching that setup again.
    this.provideMemoryOperatorProvider = dagger.internal.DoubleCheck.provider(com.altarix.android.injection.modules.DataModule_ProvideMemoryOperatorFactory.create(builder.dataModule, this.provideSharedPreferencesProvider, this.simpleDateFormatProvider));
    // KeySetStore needs the PreferenceStore from the line above and the Gson from the start of
    // this pass. It goes on to feed ApiRequester and MemberStore.
    this.provideCookieJarProvider = dagger.internal.DoubleCheck.provider(com.altarix.android.injection.modules.NetworkModule_ProvideCookieJarFactory.create(builder.networkModule, this.provideMemoryOperatorProvider, this.provideGsonProvider));
    this.provideRiskifiedBeaconProvider = dagger.internal.DoubleCheck.provider(com.altarix.android.injection.modules.NetworkModule_ProvideRiskifiedBeaconFactory.create(builder.networkModule));
    // UuidProvider is built from the PreferenceStore alone. Its only consumer in this wiring is
    // the fraud-prevention interactor on the next line.
    this.provideUUIDProvider = dagger.internal.DoubleCheck.provider(com.altarix.android.injection.modules.NetworkModule_ProvideUUIDProviderFactory.create(builder.networkModule, this.provideMemoryOperatorProvider));
    // The fraud-prevention interactor combines the beacon API with the UuidProvider. ShoppingCart,
    // RequestDispatcher, BillingFragment and LaunchDelegateActivity all receive this same
    // provider, so they share one interactor.
    this.provideFraudPreventionInterfaceProvider = dagger.internal.DoubleCheck.provider(com.altarix.android.injection.modules.NetworkModule_ProvideFraudPreventionInterfaceFactory.create(builder.networkModule, this.provideRiskifiedBeaconProvider, this.provideUUIDProvider));
    // This injector must be stored before the next line. ShoppingCart_Factory.create takes the
    // injector object itself, not a provider that could be read later.
    this.shoppingCartMembersInjector = com.altarix.android.ui.cart.ShoppingCart_MembersInjector.create(this.provideGsonProvider, this.provideMemoryOperatorProvider, this.provideFraudPreventionInterfaceProvider);
    // The cart provider goes to every activity injector and to the billing, embossment,
    // cardholder-terms and both product-action injectors. All of them therefore share one cart per
    // component.
    this.provideShoppingCartProvider = dagger.internal.DoubleCheck.provider(com.altarix.android.ui.cart.ShoppingCart_Factory.create(shoppingCartMembersInjector));
    this.provideBusProvider = dagger.internal.DoubleCheck.provider(com.altarix.android.injection.modules.AppModule_ProvideBusFactory.create(builder.appModule));
    // EventSink wraps the Bus from the line above. The raw Bus provider is passed only to this
    // factory; every other consumer takes the EventSink provider instead.
    this.provideBusImplementationProvider = dagger.internal.DoubleCheck.provider(com.altarix.android.injection.modules.AppModule_ProvideBusImplementationFactory.create(builder.appModule, this.provideBusProvider));
    this.tagManagerProvider = dagger.internal.DoubleCheck.provider(com.altarix.android.injection.modules.DataModule_TagManagerFactory.create(builder.dataModule, this.provideApplicationProvider));
    // AnalyticsTracker needs both the Context and the TagManager, which is why the TagManager
    // provider is assigned on the line before.
    this.provideAnalyticsModuleProvider = dagger.internal.DoubleCheck.provider(com.altarix.android.injection.modules.DataModule_ProvideAnalyticsModuleFactory.create(builder.dataModule, this.provideApplicationProvider, this.tagManagerProvider));
    // HttpStack takes the AnalyticsTracker, so analytics is created before any request stack
    // exists.
    this.provideHttpStackProvider = dagger.internal.DoubleCheck.provider(com.altarix.android.injection.modules.NetworkModule_ProvideHttpStackFactory.create(builder.networkModule, this.provideAnalyticsModuleProvider));
    this.provideRequestQueueProvider = dagger.internal.DoubleCheck.provider(com.altarix.android.injection.modules.NetworkModule_ProvideRequestQueueFactory.create(builder.networkModule, this.provideApplicationProvider, this.provideHttpStackProvider));
    // The first get() on this provider runs the whole network chain. It creates RequestQueue, then
    // HttpStack, AnalyticsTracker, Context and TagManager, and separately the fraud-prevention
    // interactor with its beacon and UuidProvider. Each of these is cached, so later consumers of
    // any of them get the instances made by this one call.
    this.provideNetworkProvider = dagger.internal.DoubleCheck.provider(com.altarix.android.injection.modules.NetworkModule_ProvideNetworkFactory.create(builder.networkModule, this.provideRequestQueueProvider, this.provideFraudPreventionInterfaceProvider));
    // DefaultDispatcher combines the RequestDispatcher, EventSink and Gson. ApiRequester on the
    // next line and ApplicationApi further down are both built on it.
    this.provideBaseNetworkServiceProvider = dagger.internal.DoubleCheck.provider(com.altarix.android.injection.modules.NetworkModule_ProvideBaseNetworkServiceFactory.create(builder.networkModule, this.provideNetworkProvider, this.provideBusImplementationProvider, this.provideGsonProvider));
    // ApiRequester is the base for eight API objects assigned later: DesignApi, CardWalletApi,
    // ImageApi, SubmissionApi, AccountApi, PostalCodeApi, ShoppingApi and CategoryApi. Each of
    // those factories takes only this provider besides its module, so all eight share one
    // requester and, through it, one KeySetStore.
    this.provideGiftCardsNetworkServiceProvider = dagger.internal.DoubleCheck.provider(com.altarix.android.injection.modules.NetworkModule_ProvideGiftCardsNetworkServiceFactory.create(builder.networkModule, this.provideBaseNetworkServiceProvider, this.provideCookieJarProvider, this.provideGsonProvider, this.provideBusImplementationProvider));
    this.provideEGiftNetworkServiceProvider = dagger.internal.DoubleCheck.provider(com.altarix.android.injection.modules.NetworkModule_ProvideEGiftNetworkServiceFactory.create(builder.networkModule, this.provideGiftCardsNetworkServiceProvider));
    // ShoppingExperienceLoader takes EventSink, DesignApi and Gson. DesignApi is assigned on the
    // line above, so its provider exists when this factory captures it.
    this.provideInstantGiftsContentProvider = dagger.internal.DoubleCheck.provider(com.altarix.android.injection.modules.NetworkModule_ProvideInstantGiftsContentFactory.create(builder.networkModule, this.provideBusImplementationProvider, this.provideEGiftNetworkServiceProvider, this.provideGsonProvider));
    this.provideCompressBitmapTaskProvider = dagger.internal.DoubleCheck.provider(com.altarix.android.injection.modules.AppModule_ProvideCompressBitmapTaskFactory.create(builder.appModule, this.provideBusImplementationProvider));
    // VirtualGiftsPresenter needs the ShoppingExperienceLoader and ImageUploader from the two
    // lines above, plus EventSink and AnalyticsTracker. The presenter provider is passed to every
    // activity injector and to the virtual-gift fragments, the deep-linking service and the
    // animation dialog.
    this.providesInstantGiftsModelProvider = dagger.internal.DoubleCheck.provider(com.altarix.android.injection.modules.DataModule_ProvidesInstantGiftsModelFactory.create(builder.dataModule, this.provideInstantGiftsContentProvider, this.provideBusImplementationProvider, this.provideAnalyticsModuleProvider, this.provideCompressBitmapTaskProvider));
    this.cacLocalModelProvider = dagger.internal.DoubleCheck.provider(com.altarix.android.ui.cac.model.CacLocalModel_Factory.create());
    // CardWalletApi comes from ApiRequester. It feeds PinEntryController, the wallet details view,
    // and the wallet, card details, balance check and login activity injectors.
    this.provideCardManagerServiceProvider = dagger.internal.DoubleCheck.provider(com.altarix.android.injection.modules.NetworkModule_ProvideCardManagerServiceFactory.create(builder.networkModule, this.provideGiftCardsNetworkServiceProvider));
    // MemberStore is built from Gson, KeySetStore and PreferenceStore. It feeds
    // PinEntryController, SessionState and ContestEntryHelper, the EGiftRedemptionManager
    // injector, and many injectors directly.
    this.provideMemberSessionManagerProvider = dagger.internal.DoubleCheck.provider(com.altarix.android.injection.modules.MemberModule_ProvideMemberSessionManagerFactory.create(builder.memberModule, this.provideGsonProvider, this.provideCookieJarProvider, this.provideMemoryOperatorProvider));
    this.providePinValidatorProvider = dagger.internal.DoubleCheck.provider(com.altarix.android.injection.modules.ViewModule_ProvidePinValidatorFactory.create(builder.viewModule, this.provideCardManagerServiceProvider, this.provideMemberSessionManagerProvider));
    // WalletPinState depends only on PinEntryController, which needs CardWalletApi and
    // MemberStore. So the first get() on WalletPinState also creates the ApiRequester chain down
    // to the RequestQueue.
    this.provideWalletSessionManagerProvider = dagger.internal.DoubleCheck.provider(com.altarix.android.injection.modules.ViewModule_ProvideWalletSessionManagerFactory.create(builder.viewModule, this.providePinValidatorProvider));
    // OrderHistoryHelper comes from a factory with no arguments, so creating it wires nothing
    // else.
    this.orderHistoryHelperProvider = dagger.internal.DoubleCheck.provider(com.altarix.android.ui.order_history.OrderHistoryHelper_Factory.create());
    // CardInfoController receives WalletPinState through this injector rather than its factory's
    // arguments. The controller factory on the next line is given this injector object, so it must
    // already be stored.
    this.cardInfoControllerMembersInjector = com.altarix.android.ui.cardmanager.CardInfoController_MembersInjector.create(this.provideWalletSessionManagerProvider);
    this.cardInfoControllerProvider = dagger.internal.DoubleCheck.provider(com.altarix.android.ui.cardmanager.CardInfoController_Factory.create(cardInfoControllerMembersInjector));
    // CardSelection comes from MemberModule with no other provider, so it is the cheapest member
    // object to create.
    this.providePaymentMethodManagerProvider = dagger.internal.DoubleCheck.provider(com.altarix.android.injection.modules.MemberModule_ProvidePaymentMethodManagerFactory.create(builder.memberModule));
    // SessionState is built from MemberStore and CardSelection. Most activity injectors take it,
    // as do the billing, list-picker, rewards-content and cardholder-terms injectors.
    this.provideConsumerInfoControllerProvider = dagger.internal.DoubleCheck.provider(com.altarix.android.injection.modules.MemberModule_ProvideConsumerInfoControllerFactory.create(builder.memberModule, this.provideMemberSessionManagerProvider, this.providePaymentMethodManagerProvider));
    // This follows the same pattern as the cart and CardInfoController: the navigator's EventSink
    // and CacModel come in through this injector, and the navigator factory on the next line
    // captures it.
    this.createACardNavigatorMembersInjector = com.altarix.android.ui.cac.navigation.CreateACardNavigator_MembersInjector.create(this.provideBusImplementationProvider, this.cacLocalModelProvider);
    this.providesCreateACardNavigatorProvider = dagger.internal.DoubleCheck.provider(com.altarix.android.ui.cac.navigation.CreateACardNavigator_Factory.create(createACardNavigatorMembersInjector));
    // This call supplies only the BaseActivity overload. Each activity injector below is built
    // with its own argument list that repeats these twelve providers, and none of them takes this
    // injector.
    this.baseActivityMembersInjector = com.altarix.android.ui.activities.ActivityInjector.create(this.provideGsonProvider, this.provideHandlerProvider, this.provideCookieJarProvider, this.provideShoppingCartProvider, this.providesInstantGiftsModelProvider, this.cacLocalModelProvider, this.provideWalletSessionManagerProvider, this.orderHistoryHelperProvider, this.cardInfoControllerProvider, this.provideConsumerInfoControllerProvider, this.providesCreateACardNavigatorProvider, this.provideMemberSessionManagerProvider);
    // ContactPicker is built from Handler and EventSink. It is assigned here because the
    // VirtualGiftsActivity injector two lines down takes it.
    this.provideContactsAssistantProvider = dagger.internal.DoubleCheck.provider(com.altarix.android.injection.modules.AppModule_ProvideContactsAssistantFactory.create(builder.appModule, this.provideHandlerProvider, this.provideBusImplementationProvider));
    this.provideImageUploadServiceProvider = dagger.internal.DoubleCheck.provider(com.altarix.android.injection.modules.NetworkModule_ProvideImageUploadServiceFactory.create(builder.networkModule, this.provideGiftCardsNetworkServiceProvider));
    // The extras for this injector are EventSink, ContactPicker and ImageApi. The ContactPicker
    // and ImageApi providers are assigned on the lines just above so they exist before this create
    // call.
    this.virtualGiftsActivityMembersInjector = com.altarix.android.ui.virtual.VirtualGiftsActivityInjector.create(this.provideGsonProvider, this.provideHandlerProvider, this.provideCookieJarProvider, this.provideShoppingCartProvider, this.providesInstantGiftsModelProvider, this.cacLocalModelProvider, this.provideWalletSessionManagerProvider, this.orderHistoryHelperProvider, this.cardInfoControllerProvider, this.provideConsumerInfoControllerProvider, this.providesCreateACardNavigatorProvider, this.provideMemberSessionManagerProvider, this.provideBusImplementationProvider, this.provideContactsAssistantProvider, this.provideImageUploadServiceProvider);
    this.messageFragmentMembersInjector = com.altarix.android.ui.virtual.tabs.MessageFragmentMembersInjector.create(this.provideBusImplementationProvider, this.providesInstantGiftsModelProvider);
    this.virtualGiftsContentFragmentMembersInjector = com.altarix.android.ui.virtual.VirtualGiftsContentFragmentInjector.create(this.provideGsonProvider, this.provideBusImplementationProvider, this.provideImageUploadServiceProvider, this.providesInstantGiftsModelProvider);
    this.tutorialActivityMembersInjector = com.altarix.android.ui.intro.TutorialActivity_MembersInjector.create(this.provideGsonProvider, this.provideHandlerProvider, this.provideCookieJarProvider, this.provideShoppingCartProvider, this.providesInstantGiftsModelProvider, this.cacLocalModelProvider, this.provideWalletSessionManagerProvider, this.orderHistoryHelperProvider, this.cardInfoControllerProvider, this.provideConsumerInfoControllerProvider, this.providesCreateACardNavigatorProvider, this.provideMemberSessionManagerProvider, this.provideAnalyticsModuleProvider);
    this.createACardTabFragmentMembersInjector = com.altarix.android.ui.cac.views.CreateACardTabFragmentMembersInjector.create(this.cacLocalModelProvider, this.provideBusImplementationProvider, this.providesCreateACardNavigatorProvider);
    // SessionManager is built from EventSink alone. Its only consumer in this wiring is AppStarter
    // on the next line.
    this.provideSessionExpiredListenerProvider = dagger.internal.DoubleCheck.provider(com.altarix.android.injection.modules.MemberModule_ProvideSessionExpiredListenerFactory.create(builder.memberModule, this.provideBusImplementationProvider));
    // AppStarter combines RequestQueue, PreferenceStore, AnalyticsTracker and SessionManager. It
    // is injected into the home, login, policy and launch-delegate activities and into the login
    // and social sign-up fragments.
    this.provideAppStateControllerProvider = dagger.internal.DoubleCheck.provider(com.altarix.android.injection.modules.AppModule_ProvideAppStateControllerFactory.create(builder.appModule, this.provideRequestQueueProvider, this.provideMemoryOperatorProvider, this.provideAnalyticsModuleProvider, this.provideSessionExpiredListenerProvider));
    // ContestEntryHelper is built from Handler, AnalyticsTracker and MemberStore. It goes to the
    // home activity and to GcmService.
    this.providePushNotificationContestProvider = dagger.internal.DoubleCheck.provider(com.altarix.android.injection.modules.MemberModule_ProvidePushNotificationContestFactory.create(builder.memberModule, this.provideHandlerProvider, this.provideAnalyticsModuleProvider, this.provideMemberSessionManagerProvider));
    this.provideSubmissionServiceProvider = dagger.internal.DoubleCheck.provider(com.altarix.android.injection.modules.NetworkModule_ProvideSubmissionServiceFactory.create(builder.networkModule, this.provideGiftCardsNetworkServiceProvider));
    // After the shared twelve, the home injector adds AnalyticsTracker, PreferenceStore,
    // AppStarter, ContestEntryHelper and SubmissionApi, so the two providers above it must be
    // assigned first.
    this.homeActivityMembersInjector = com.altarix.android.ui.home.HomeActivity_MembersInjector.create(this.provideGsonProvider, this.provideHandlerProvider, this.provideCookieJarProvider, this.provideShoppingCartProvider, this.providesInstantGiftsModelProvider, this.cacLocalModelProvider, this.provideWalletSessionManagerProvider, this.orderHistoryHelperProvider, this.cardInfoControllerProvider, this.provideConsumerInfoControllerProvider, this.providesCreateACardNavigatorProvider, this.provideMemberSessionManagerProvider, this.provideAnalyticsModuleProvider, this.provideMemoryOperatorProvider, this.provideAppStateControllerProvider, this.providePushNotificationContestProvider, this.provideSubmissionServiceProvider);
    // CardScanner is built from EventSink and Handler. It goes to the billing, wallet and
    // add-payment activities and to BillingFragment.
    this.provideCardIOImplementationProvider = dagger.internal.DoubleCheck.provider(com.altarix.android.injection.modules.ViewModule_ProvideCardIOImplementationFactory.create(builder.viewModule, this.provideBusImplementationProvider, this.provideHandlerProvider));
    // The billing injector adds EventSink, CardSelection, analytics, ContactPicker, CardScanner
    // and SubmissionApi after the shared twelve.
    this.billingActivityMembersInjector = com.altarix.android.ui.billing.BillingActivityMembersInjector.create(this.provideGsonProvider, this.provideHandlerProvider, this.provideCookieJarProvider, this.provideShoppingCartProvider, this.providesInstantGiftsModelProvider, this.cacLocalModelProvider, this.provideWalletSessionManagerProvider, this.orderHistoryHelperProvider, this.cardInfoControllerProvider, this.provideConsumerInfoControllerProvider, this.providesCreateACardNavigatorProvider, this.provideMemberSessionManagerProvider, this.provideBusImplementationProvider, this.providePaymentMethodManagerProvider, this.provideAnalyticsModuleProvider, this.provideContactsAssistantProvider, this.provideCardIOImplementationProvider, this.provideSubmissionServiceProvider);
    this.provideUserAccountServiceProvider = dagger.internal.DoubleCheck.provider(com.altarix.android.injection.modules.NetworkModule_ProvideUserAccountServiceFactory.create(builder.networkModule, this.provideGiftCardsNetworkServiceProvider));
    this.eGiftRedemptionManagerMembersInjector = com.altarix.android.ui.linking.EGiftRedemptionManager_MembersInjector.create(this.provideMemberSessionManagerProvider, this.provideConsumerInfoControllerProvider);
    // One EGiftRedemptionManager per component is shared by seven injectors: login, splash,
    // wallet, sign-up, social sign-up, the deep-linking service and the install-referrer receiver.
    // Its own fields, MemberStore and SessionState, come from the injector above.
    this.eGiftRedemptionManagerProvider = dagger.internal.DoubleCheck.provider(com.altarix.android.ui.linking.EGiftRedemptionManager_Factory.create(eGiftRedemptionManagerMembersInjector));
    // Login has one of the longest argument lists. It adds AppStarter, AccountApi,
    // EGiftRedemptionManager, ContestEntryHelper and CardWalletApi to the shared twelve, so all of
    // those must already be stored.
    this.loginActivityMembersInjector = com.altarix.android.ui.login.LoginActivity_MembersInjector.create(this.provideGsonProvider, this.provideHandlerProvider, this.provideCookieJarProvider, this.provideShoppingCartProvider, this.providesInstantGiftsModelProvider, this.cacLocalModelProvider, this.provideWalletSessionManagerProvider, this.orderHistoryHelperProvider, this.cardInfoControllerProvider, this.provideConsumerInfoControllerProvider, this.providesCreateACardNavigatorProvider, this.provideMemberSessionManagerProvider, this.provideBusImplementationProvider, this.provideAnalyticsModuleProvider, this.provideAppStateControllerProvider, this.provideUserAccountServiceProvider, this.eGiftRedemptionManagerProvider, this.providePushNotificationContestProvider, this.provideCardManagerServiceProvider);
    // PostalCodeApi comes from ApiRequester. It feeds the shipping activity, BillingFragment and
    // the TextFormatWatcher assigned later.
    this.provideShippingNetworkServiceProvider = dagger.internal.DoubleCheck.provider(com.altarix.android.injection.modules.NetworkModule_ProvideShippingNetworkServiceFactory.create(builder.networkModule, this.provideGiftCardsNetworkServiceProvider));
    this.shippingActivityMembersInjector = com.altarix.android.ui.shipping.ShippingActivity_MembersInjector.create(this.provideGsonProvider, this.provideHandlerProvider, this.provideCookieJarProvider, this.provideShoppingCartProvider, this.providesInstantGiftsModelProvider, this.cacLocalModelProvider, this.provideWalletSessionManagerProvider, this.orderHistoryHelperProvider, this.cardInfoControllerProvider, this.provideConsumerInfoControllerProvider, this.providesCreateACardNavigatorProvider, this.provideMemberSessionManagerProvider, this.provideBusImplementationProvider, this.provideAnalyticsModuleProvider, this.provideContactsAssistantProvider, this.provideSubmissionServiceProvider, this.provideShippingNetworkServiceProvider);
    this.virtualGiftsReviewActivityMembersInjector = com.altarix.android.ui.virtual.VirtualGiftsReviewActivityMembersInjector.create(this.provideGsonProvider, this.provideHandlerProvider, this.provideCookieJarProvider, this.provideShoppingCartProvider, this.providesInstantGiftsModelProvider, this.cacLocalModelProvider, this.provideWalletSessionManagerProvider, this.orderHistoryHelperProvider, this.cardInfoControllerProvider, this.provideConsumerInfoControllerProvider, this.providesCreateACardNavigatorProvider, this.provideMemberSessionManagerProvider, this.provideAnalyticsModuleProvider, this.provideSubmissionServiceProvider);
    // RetryView is built from Handler. Because this provider is cached, all nine injectors that
    // take it receive the same RetryView object: policy fragment, order history, invoice details,
    // profile, balance check, rewards, merchants, standard greetings and predesign selection.
    this.provideRetryViewProvider = dagger.internal.DoubleCheck.provider(com.altarix.android.injection.modules.ViewModule_ProvideRetryViewFactory.create(builder.viewModule, this.provideHandlerProvider));
    // Unlike the eight API objects built on ApiRequester, ApplicationApi is built on
    // DefaultDispatcher, PreferenceStore and Gson. Only the policy fragment and the splash
    // activity take it.
    this.provideUtilityServiceProvider = dagger.internal.DoubleCheck.provider(com.altarix.android.injection.modules.NetworkModule_ProvideUtilityServiceFactory.create(builder.networkModule, this.provideBaseNetworkServiceProvider, this.provideMemoryOperatorProvider, this.provideGsonProvider));
    this.policyFragmentMembersInjector = com.altarix.android.ui.billing.PolicyFragment_MembersInjector.create(this.provideRetryViewProvider, this.provideBusImplementationProvider, this.provideUtilityServiceProvider);
    this.provideCreateACardNetworkServiceProvider = dagger.internal.DoubleCheck.provider(com.altarix.android.injection.modules.NetworkModule_ProvideCreateACardNetworkServiceFactory.create(builder.networkModule, this.provideGiftCardsNetworkServiceProvider));
    // BillingFragment takes twenty providers, including the ShoppingApi assigned on the line above
    // and the DesignApi, cart and fraud-prevention interactor from earlier. Removing any of those
    // earlier assignments would leave this call capturing null.
    this.billingFragmentMembersInjector = com.altarix.android.ui.billing.BillingFragment_MembersInjector.create(this.provideGsonProvider, this.provideBusImplementationProvider, this.provideMemoryOperatorProvider, this.provideAnalyticsModuleProvider, this.cacLocalModelProvider, this.providesCreateACardNavigatorProvider, this.provideConsumerInfoControllerProvider, this.provideMemberSessionManagerProvider, this.provideContactsAssistantProvider, this.provideCardIOImplementationProvider, this.provideUserAccountServiceProvider, this.provideShippingNetworkServiceProvider, this.provideCreateACardNetworkServiceProvider, this.provideEGiftNetworkServiceProvider, this.providesInstantGiftsModelProvider, this.provideShoppingCartProvider, this.provideFraudPreventionInterfaceProvider, this.orderHistoryHelperProvider, this.provideSubmissionServiceProvider, this.providePaymentMethodManagerProvider);
    this.orderHistoryActivityMembersInjector = com.altarix.android.ui.order_history.OrderHistoryActivityMembersInjector.create(this.provideGsonProvider, this.provideHandlerProvider, this.provideCookieJarProvider, this.provideShoppingCartProvider, this.providesInstantGiftsModelProvider, this.cacLocalModelProvider, this.provideWalletSessionManagerProvider, this.orderHistoryHelperProvider, this.cardInfoControllerProvider, this.provideConsumerInfoControllerProvider, this.providesCreateACardNavigatorProvider, this.provideMemberSessionManagerProvider, this.provideRetryViewProvider, this.provideBusImplementationProvider, this.provideAnalyticsModuleProvider, this.provideUserAccountServiceProvider);
    this.invoiceDetailsActivityMembersInjector = com.altarix.android.ui.order_history.InvoiceDetailsActivityMembersInjector.create(this.provideGsonProvider, this.provideHandlerProvider, this.provideCookieJarProvider, this.provideShoppingCartProvider, this.providesInstantGiftsModelProvider, this.cacLocalModelProvider, this.provideWalletSessionManagerProvider, this.orderHistoryHelperProvider, this.cardInfoControllerProvider, this.provideConsumerInfoControllerProvider, this.providesCreateACardNavigatorProvider, this.provideMemberSessionManagerProvider, this.provideBusImplementationProvider, this.provideAnalyticsModuleProvider, this.provideUserAccountServiceProvider, this.provideRetryViewProvider);
    this.webviewActivityMembersInjector = com.altarix.android.ui.web.WebviewActivityMembersInjector.create(this.provideGsonProvider, this.provideHandlerProvider, this.provideCookieJarProvider, this.provideShoppingCartProvider, this.providesInstantGiftsModelProvider, this.cacLocalModelProvider, this.provideWalletSessionManagerProvider, this.orderHistoryHelperProvider, this.cardInfoControllerProvider, this.provideConsumerInfoControllerProvider, this.providesCreateACardNavigatorProvider, this.provideMemberSessionManagerProvider, this.provideAnalyticsModuleProvider);
    this.policyActivityMembersInjector = com.altarix.android.ui.intro.PolicyActivity_MembersInjector.create(this.provideGsonProvider, this.provideHandlerProvider, this.provideCookieJarProvider, this.provideShoppingCartProvider, this.providesInstantGiftsModelProvider, this.cacLocalModelProvider, this.provideWalletSessionManagerProvider, this.orderHistoryHelperProvider, this.cardInfoControllerProvider, this.provideConsumerInfoControllerProvider, this.providesCreateACardNavigatorProvider, this.provideMemberSessionManagerProvider, this.provideAnalyticsModuleProvider, this.provideBusImplementationProvider, this.provideAppStateControllerProvider);
    this.recipientFragmentMembersInjector = com.altarix.android.ui.virtual.tabs.RecipientFragmentMembersInjector.create(this.provideBusImplementationProvider, this.provideContactsAssistantProvider, this.providesInstantGiftsModelProvider);
    this.pinPopupMembersInjector = com.altarix.android.ui.wallet.fragments.PinPopup_MembersInjector.create(this.provideBusImplementationProvider);
    // TextFormatWatcher is built from EventSink and PostalCodeApi. Only AddressPopup and
    // AddPaymentActivity take it.
    this.provideZipEntryMonitorProvider = dagger.internal.DoubleCheck.provider(com.altarix.android.injection.modules.ViewModule_ProvideZipEntryMonitorFactory.create(builder.viewModule, this.provideBusImplementationProvider, this.provideShippingNetworkServiceProvider));
    this.addressPopupMembersInjector = com.altarix.android.ui.cardmanager.AddressPopup_MembersInjector.create(this.provideBusImplementationProvider, this.provideZipEntryMonitorProvider);
    this.cardDetailsActivityMembersInjector = com.altarix.android.ui.cardmanager.CardDetailsActivity_MembersInjector.create(this.provideGsonProvider, this.provideHandlerProvider, this.provideCookieJarProvider, this.provideShoppingCartProvider, this.providesInstantGiftsModelProvider, this.cacLocalModelProvider, this.provideWalletSessionManagerProvider, this.orderHistoryHelperProvider, this.cardInfoControllerProvider, this.provideConsumerInfoControllerProvider, this.providesCreateACardNavigatorProvider, this.provideMemberSessionManagerProvider, this.provideBusImplementationProvider, this.provideAnalyticsModuleProvider, this.provideCardManagerServiceProvider);
    this.splashActivityMembersInjector = com.altarix.android.ui.intro.SplashActivity_MembersInjector.create(this.provideGsonProvider, this.provideHandlerProvider, this.provideCookieJarProvider, this.provideShoppingCartProvider, this.providesInstantGiftsModelProvider, this.cacLocalModelProvider, this.provideWalletSessionManagerProvider, this.orderHistoryHelperProvider, this.cardInfoControllerProvider, this.provideConsumerInfoControllerProvider, this.providesCreateACardNavigatorProvider, this.provideMemberSessionManagerProvider, this.provideBusImplementationProvider, this.provideUtilityServiceProvider, this.eGiftRedemptionManagerProvider);
    this.animationsActivityMembersInjector = com.altarix.android.ui.virtual.AnimationsActivityInjector.create(this.provideGsonProvider, this.provideHandlerProvider, this.provideCookieJarProvider, this.provideShoppingCartProvider, this.providesInstantGiftsModelProvider, this.cacLocalModelProvider, this.provideWalletSessionManagerProvider, this.orderHistoryHelperProvider, this.cardInfoControllerProvider, this.provideConsumerInfoControllerProvider, this.providesCreateACardNavigatorProvider, this.provideMemberSessionManagerProvider, this.provideBusImplementationProvider, this.provideEGiftNetworkServiceProvider);
    this.listPickerDialogMembersInjector = com.altarix.android.ui.shipping.ListPickerDialog_MembersInjector.create(this.provideBusImplementationProvider, this.providePaymentMethodManagerProvider, this.provideConsumerInfoControllerProvider);
    this.animationDialogMembersInjector = com.altarix.android.ui.virtual.AnimationDialogInjector.create(this.providesInstantGiftsModelProvider);
    // WalletAddView comes from ViewModule with no other provider. WalletPinView and
    // WalletDetailsView on the next two lines do have dependencies.
    this.provideWalletAddViewProvider = dagger.internal.DoubleCheck.provider(com.altarix.android.injection.modules.ViewModule_ProvideWalletAddViewFactory.create(builder.viewModule));
    // WalletPinView needs PinEntryController, AnalyticsTracker and EventSink. WalletDetailsView
    // needs EventSink, CardInfoController, CardWalletApi and WalletPinState.
    this.provideWalletPinViewProvider = dagger.internal.DoubleCheck.provider(com.altarix.android.injection.modules.ViewModule_ProvideWalletPinViewFactory.create(builder.viewModule, this.providePinValidatorProvider, this.provideAnalyticsModuleProvider, this.provideBusImplementationProvider));
    this.provideWalletDetailsViewProvider = dagger.internal.DoubleCheck.provider(com.altarix.android.injection.modules.ViewModule_ProvideWalletDetailsViewFactory.create(builder.viewModule, this.provideBusImplementationProvider, this.cardInfoControllerProvider, this.provideCardManagerServiceProvider, this.provideWalletSessionManagerProvider));
    // The wallet injector takes twenty-one providers, the most of any here. It needs all three
    // wallet views from the lines above, plus CardScanner, CardWalletApi, PinEntryController and
    // EGiftRedemptionManager.
    this.walletActivityMembersInjector = com.altarix.android.ui.wallet.activities.WalletActivityMembersInjector.create(this.provideGsonProvider, this.provideHandlerProvider, this.provideCookieJarProvider, this.provideShoppingCartProvider, this.providesInstantGiftsModelProvider, this.cacLocalModelProvider, this.provideWalletSessionManagerProvider, this.orderHistoryHelperProvider, this.cardInfoControllerProvider, this.provideConsumerInfoControllerProvider, this.providesCreateACardNavigatorProvider, this.provideMemberSessionManagerProvider, this.provideBusImplementationProvider, this.provideAnalyticsModuleProvider, this.provideCardIOImplementationProvider, this.provideCardManagerServiceProvider, this.providePinValidatorProvider, this.provideWalletAddViewProvider, this.provideWalletPinViewProvider, this.provideWalletDetailsViewProvider, this.eGiftRedemptionManagerProvider);
    this.profileActivityMembersInjector = com.altarix.android.ui.profile.ProfileActivity_MembersInjector.create(this.provideGsonProvider, this.provideHandlerProvider, this.provideCookieJarProvider, this.provideShoppingCartProvider, this.providesInstantGiftsModelProvider, this.cacLocalModelProvider, this.provideWalletSessionManagerProvider, this.orderHistoryHelperProvider, this.cardInfoControllerProvider, this.provideConsumerInfoControllerProvider, this.providesCreateACardNavigatorProvider, this.provideMemberSessionManagerProvider, this.provideRetryViewProvider, this.provideBusImplementationProvider, this.provideAnalyticsModuleProvider, this.provideUserAccountServiceProvider, this.providePaymentMethodManagerProvider);
    this.walletTransactionsActivityMembersInjector = com.altarix.android.ui.wallet.activities.WalletTransactionsActivityMembersInjector.create(this.provideGsonProvider, this.provideHandlerProvider, this.provideCookieJarProvider, this.provideShoppingCartProvider, this.providesInstantGiftsModelProvider, this.cacLocalModelProvider, this.provideWalletSessionManagerProvider, this.orderHistoryHelperProvider, this.cardInfoControllerProvider, this.provideConsumerInfoControllerProvider, this.providesCreateACardNavigatorProvider, this.provideMemberSessionManagerProvider, this.provideAnalyticsModuleProvider);
    this.addPaymentActivityMembersInjector = com.altarix.android.ui.profile.AddPaymentActivityMembersInjector.create(this.provideGsonProvider, this.provideHandlerProvider, this.provideCookieJarProvider, this.provideShoppingCartProvider, this.providesInstantGiftsModelProvider, this.cacLocalModelProvider, this.provideWalletSessionManagerProvider, this.orderHistoryHelperProvider, this.cardInfoControllerProvider, this.provideConsumerInfoControllerProvider, this.providesCreateACardNavigatorProvider, this.provideMemberSessionManagerProvider, this.provideBusImplementationProvider, this.provideZipEntryMonitorProvider, this.provideAnalyticsModuleProvider, this.providePaymentMethodManagerProvider, this.provideCardIOImplementationProvider, this.provideUserAccountServiceProvider);
    this.savedPaymentsActivityMembersInjector = com.altarix.android.ui.profile.SavedPaymentsActivity_MembersInjector.create(this.provideGsonProvider, this.provideHandlerProvider, this.provideCookieJarProvider, this.provideShoppingCartProvider, this.providesInstantGiftsModelProvider, this.cacLocalModelProvider, this.provideWalletSessionManagerProvider, this.orderHistoryHelperProvider, this.cardInfoControllerProvider, this.provideConsumerInfoControllerProvider, this.providesCreateACardNavigatorProvider, this.provideMemberSessionManagerProvider, this.provideBusImplementationProvider, this.provideAnalyticsModuleProvider, this.provideUserAccountServiceProvider, this.providePaymentMethodManagerProvider);
    this.activateBalanceCheckActivityMembersInjector = com.altarix.android.ui.cardmanager.ActivateBalanceCheckActivity_MembersInjector.create(this.provideGsonProvider, this.provideHandlerProvider, this.provideCookieJarProvider, this.provideShoppingCartProvider, this.providesInstantGiftsModelProvider, this.cacLocalModelProvider, this.provideWalletSessionManagerProvider, this.orderHistoryHelperProvider, this.cardInfoControllerProvider, this.provideConsumerInfoControllerProvider, this.providesCreateACardNavigatorProvider, this.provideMemberSessionManagerProvider, this.provideRetryViewProvider, this.provideBusImplementationProvider, this.provideAnalyticsModuleProvider, this.provideCardManagerServiceProvider);
    this.rewardsActivityMembersInjector = com.altarix.android.ui.rewards.RewardsActivityMembersInjector.create(this.provideGsonProvider, this.provideHandlerProvider, this.provideCookieJarProvider, this.provideShoppingCartProvider, this.providesInstantGiftsModelProvider, this.cacLocalModelProvider, this.provideWalletSessionManagerProvider, this.orderHistoryHelperProvider, this.cardInfoControllerProvider, this.provideConsumerInfoControllerProvider, this.providesCreateACardNavigatorProvider, this.provideMemberSessionManagerProvider, this.provideBusImplementationProvider, this.provideRetryViewProvider, this.provideAnalyticsModuleProvider, this.provideUserAccountServiceProvider);
    this.cropImageActivityMembersInjector = com.altarix.android.ui.crop.CropImageActivity_MembersInjector.create(this.provideGsonProvider, this.provideHandlerProvider, this.provideCookieJarProvider, this.provideShoppingCartProvider, this.providesInstantGiftsModelProvider, this.cacLocalModelProvider, this.provideWalletSessionManagerProvider, this.orderHistoryHelperProvider, this.cardInfoControllerProvider, this.provideConsumerInfoControllerProvider, this.providesCreateACardNavigatorProvider, this.provideMemberSessionManagerProvider, this.provideMemoryOperatorProvider);
    this.eGiftProductActionMembersInjector = com.altarix.android.ui.home.actions.EGiftProductAction_MembersInjector.create(this.provideShoppingCartProvider, this.provideMemberSessionManagerProvider);
    this.createACardProductActionMembersInjector = com.altarix.android.ui.home.actions.CreateACardProductAction_MembersInjector.create(this.providesCreateACardNavigatorProvider, this.provideShoppingCartProvider, this.provideMemberSessionManagerProvider);
    this.rewardsContentFragmentMembersInjector = com.altarix.android.ui.rewards.RewardsContentFragmentMembersInjector.create(this.provideBusImplementationProvider, this.provideMemberSessionManagerProvider, this.provideConsumerInfoControllerProvider);
    // Of all the injectors, only this one takes the application Context provider directly; the
    // rest reach the Context only through objects built on it.
    this.merchantsFragmentMembersInjector = com.altarix.android.ui.virtual.tabs.MerchantsFragment_MembersInjector.create(this.provideApplicationProvider, this.provideRetryViewProvider, this.provideBusImplementationProvider, this.providesInstantGiftsModelProvider);
    this.rateUsDialogMembersInjector = com.altarix.android.ui.fragments.RateUsDialogMembersInjector.create(this.provideMemoryOperatorProvider, this.provideMemberSessionManagerProvider);
    this.loginFragmentMembersInjector = com.altarix.android.ui.login.LoginFragment_MembersInjector.create(this.provideMemoryOperatorProvider, this.provideUserAccountServiceProvider, this.provideAppStateControllerProvider);
    this.signupFragmentMembersInjector = com.altarix.android.ui.login.SignupFragment_MembersInjector.create(this.provideGsonProvider, this.provideMemoryOperatorProvider, this.provideUserAccountServiceProvider, this.provideWalletSessionManagerProvider, this.eGiftRedemptionManagerProvider);
    this.forgotPasswordFragmentMembersInjector = com.altarix.android.ui.login.ForgotPasswordFragment_MembersInjector.create(this.provideUserAccountServiceProvider);
    this.socialSignUpFragmentMembersInjector = com.altarix.android.ui.login.SocialSignUpFragment_MembersInjector.create(this.provideBusImplementationProvider, this.provideAppStateControllerProvider, this.provideUserAccountServiceProvider, this.eGiftRedemptionManagerProvider, this.provideMemberSessionManagerProvider);
    // The three wallet list fragments each take only CardInfoController. They therefore share the
    // one controller that the wallet details view and the activity injectors also use.
    this.eGiftListFragmentMembersInjector = com.altarix.android.ui.wallet.fragments.EGiftListFragment_MembersInjector.create(this.cardInfoControllerProvider);
    this.plasticListFragmentMembersInjector = com.altarix.android.ui.wallet.fragments.PlasticListFragment_MembersInjector.create(this.cardInfoControllerProvider);
    this.allGiftsListFragmentMembersInjector = com.altarix.android.ui.wallet.fragments.AllGiftsListFragment_MembersInjector.create(this.cardInfoControllerProvider);
  }

  /**
   * Second setup pass, which continues the dependency order. It reads only fields assigned in
   * initialize or earlier in this method.
   */
  private void initialize2(final Builder builder) {  
    this.walletTabsFragmentMembersInjector = com.altarix.android.ui.wallet.fragments.WalletTabsFragment_MembersInjector.create(this.provideWalletSessionManagerProvider);
    // The deep-linking service gets Gson, Handler, analytics, VirtualGiftsPresenter,
    // WalletPinState, SessionState and EGiftRedemptionManager, all of which were assigned in the
    // first pass.
    this.deepLinkingServiceMembersInjector = com.altarix.android.ui.linking.DeepLinkingService_MembersInjector.create(this.provideGsonProvider, this.provideHandlerProvider, this.provideAnalyticsModuleProvider, this.providesInstantGiftsModelProvider, this.provideWalletSessionManagerProvider, this.provideConsumerInfoControllerProvider, this.eGiftRedemptionManagerProvider);
    this.registrationIntentServiceMembersInjector = com.altarix.android.network.gcm.RegistrationIntentServiceMembersInjector.create(this.provideMemoryOperatorProvider);
    this.giftCardsInstallReferrerReceiverMembersInjector = com.altarix.android.ui.linking.GiftCardsInstallReferrerReceiver_MembersInjector.create(this.eGiftRedemptionManagerProvider);
    this.gcmServiceMembersInjector = com.altarix.android.network.gcm.GcmServiceMembersInjector.create(this.providePushNotificationContestProvider);
    // The create-a-card injector adds EventSink, analytics, ImageApi, ShoppingApi, ImageUploader
    // and SubmissionApi to the shared twelve, all of them from the first pass.
    this.createACardActivityMembersInjector = com.altarix.android.ui.cac.views.CreateACardActivityMembersInjector.create(this.provideGsonProvider, this.provideHandlerProvider, this.provideCookieJarProvider, this.provideShoppingCartProvider, this.providesInstantGiftsModelProvider, this.cacLocalModelProvider, this.provideWalletSessionManagerProvider, this.orderHistoryHelperProvider, this.cardInfoControllerProvider, this.provideConsumerInfoControllerProvider, this.providesCreateACardNavigatorProvider, this.provideMemberSessionManagerProvider, this.provideBusImplementationProvider, this.provideAnalyticsModuleProvider, this.provideImageUploadServiceProvider, this.provideCreateACardNetworkServiceProvider, this.provideCompressBitmapTaskProvider, this.provideSubmissionServiceProvider);
    this.addPhotoMembersInjector = com.altarix.android.ui.cac.views.tabs.AddPhotoMembersInjector.create(this.cacLocalModelProvider, this.providesCreateACardNavigatorProvider);
    this.embossmentMembersInjector = com.altarix.android.ui.cac.views.tabs.EmbossmentMembersInjector.create(this.provideGsonProvider, this.provideBusImplementationProvider, this.cacLocalModelProvider, this.provideShoppingCartProvider, this.providesCreateACardNavigatorProvider, this.provideCreateACardNetworkServiceProvider);
    this.networkMembersInjector = com.altarix.android.ui.cac.views.tabs.NetworkMembersInjector.create(this.cacLocalModelProvider, this.providesCreateACardNavigatorProvider);
    this.valueMembersInjector = com.altarix.android.ui.cac.views.tabs.ValueMembersInjector.create(this.cacLocalModelProvider);
    this.packagingMembersInjector = com.altarix.android.ui.cac.views.tabs.PackagingMembersInjector.create(this.cacLocalModelProvider, this.provideBusImplementationProvider, this.providesCreateACardNavigatorProvider, this.provideCreateACardNetworkServiceProvider);
    this.messagingMembersInjector = com.altarix.android.ui.cac.views.tabs.MessagingMembersInjector.create(this.provideGsonProvider, this.provideBusImplementationProvider, this.cacLocalModelProvider, this.providesCreateACardNavigatorProvider, this.provideCreateACardNetworkServiceProvider, this.provideCompressBitmapTaskProvider);
    // These three lines build a chain in order. CategoryApi comes from ApiRequester.
    // CategoriesHandler takes EventSink and CategoryApi. ExperienceCardsLoader takes EventSink,
    // ShoppingApi and CategoriesHandler. Each line reads the field set on the line before it.
    this.provideShoppingExperienceServiceProvider = dagger.internal.DoubleCheck.provider(com.altarix.android.injection.modules.NetworkModule_ProvideShoppingExperienceServiceFactory.create(builder.networkModule, this.provideGiftCardsNetworkServiceProvider));
    this.provideShoppingExperienceControllerProvider = dagger.internal.DoubleCheck.provider(com.altarix.android.injection.modules.NetworkModule_ProvideShoppingExperienceControllerFactory.create(builder.networkModule, this.provideBusImplementationProvider, this.provideShoppingExperienceServiceProvider));
    this.provideStandardGreetingExperienceProviderProvider = dagger.internal.DoubleCheck.provider(com.altarix.android.injection.modules.NetworkModule_ProvideStandardGreetingExperienceProviderFactory.create(builder.networkModule, this.provideBusImplementationProvider, this.provideCreateACardNetworkServiceProvider, this.provideShoppingExperienceControllerProvider));
    // The standard-greetings injector takes ExperienceCardsLoader and RetryView after the shared
    // twelve, so it must come after the chain above.
    this.standardGreetingsActivityMembersInjector = com.altarix.android.ui.cac.views.StandardGreetingsActivityMembersInjector.create(this.provideGsonProvider, this.provideHandlerProvider, this.provideCookieJarProvider, this.provideShoppingCartProvider, this.providesInstantGiftsModelProvider, this.cacLocalModelProvider, this.provideWalletSessionManagerProvider, this.orderHistoryHelperProvider, this.cardInfoControllerProvider, this.provideConsumerInfoControllerProvider, this.providesCreateACardNavigatorProvider, this.provideMemberSessionManagerProvider, this.provideRetryViewProvider, this.provideStandardGreetingExperienceProviderProvider);
    this.createACardReviewActivityMembersInjector = com.altarix.android.ui.cac.views.CreateACardReviewActivityMembersInjector.create(this.provideGsonProvider, this.provideHandlerProvider, this.provideCookieJarProvider, this.provideShoppingCartProvider, this.providesInstantGiftsModelProvider, this.cacLocalModelProvider, this.provideWalletSessionManagerProvider, this.orderHistoryHelperProvider, this.cardInfoControllerProvider, this.provideConsumerInfoControllerProvider, this.providesCreateACardNavigatorProvider, this.provideMemberSessionManagerProvider, this.provideAnalyticsModuleProvider, this.provideCreateACardNetworkServiceProvider, this.provideSubmissionServiceProvider);
    this.predesignSelectionActivityMembersInjector = com.altarix.android.ui.cac.views.PredesignSelectionActivityMembersInjector.create(this.provideGsonProvider, this.provideHandlerProvider, this.provideCookieJarProvider, this.provideShoppingCartProvider, this.providesInstantGiftsModelProvider, this.cacLocalModelProvider, this.provideWalletSessionManagerProvider, this.orderHistoryHelperProvider, this.cardInfoControllerProvider, this.provideConsumerInfoControllerProvider, this.providesCreateACardNavigatorProvider, this.provideMemberSessionManagerProvider, this.provideRetryViewProvider, this.provideBusImplementationProvider, this.provideAnalyticsModuleProvider, this.provideCreateACardNetworkServiceProvider);
    this.shoppingCartActivityMembersInjector = com.altarix.android.ui.cart.ShoppingCartActivity_MembersInjector.create(this.provideGsonProvider, this.provideHandlerProvider, this.provideCookieJarProvider, this.provideShoppingCartProvider, this.providesInstantGiftsModelProvider, this.cacLocalModelProvider, this.provideWalletSessionManagerProvider, this.orderHistoryHelperProvider, this.cardInfoControllerProvider, this.provideConsumerInfoControllerProvider, this.providesCreateACardNavigatorProvider, this.provideMemberSessionManagerProvider, this.provideBusImplementationProvider, this.provideSubmissionServiceProvider);
    // LaunchDelegateActivity takes CategoriesHandler directly, alongside AppStarter and the
    // fraud-prevention interactor.
    this.launchDelegateActivityMembersInjector = com.altarix.android.ui.linking.LaunchDelegateActivity_MembersInjector.create(this.provideGsonProvider, this.provideHandlerProvider, this.provideCookieJarProvider, this.provideShoppingCartProvider, this.providesInstantGiftsModelProvider, this.cacLocalModelProvider, this.provideWalletSessionManagerProvider, this.orderHistoryHelperProvider, this.cardInfoControllerProvider, this.provideConsumerInfoControllerProvider, this.providesCreateACardNavigatorProvider, this.provideMemberSessionManagerProvider, this.provideAppStateControllerProvider, this.provideFraudPreventionInterfaceProvider, this.provideShoppingExperienceControllerProvider);
    this.cardHolderTermsFragmentMembersInjector = com.altarix.android.ui.billing.terms.CardHolderTermsFragment_MembersInjector.create(this.provideBusImplementationProvider, this.provideShoppingCartProvider, this.provideSubmissionServiceProvider, this.provideConsumerInfoControllerProvider);
    this.virtualGiftsTabFragmentMembersInjector = com.altarix.android.ui.virtual.VirtualGiftsTabFragmentMembersInjector.create(this.provideBusImplementationProvider, this.providesInstantGiftsModelProvider);
    // After this line, every field that the inject methods read has been assigned.
    this.bottomAwareWebViewMembersInjector = com.altarix.android.ui.billing.terms.BottomAwareWebView_MembersInjector.create(this.provideBusImplementationProvider);
  }

  /**
   * Java picks the overload from the argument's compile-time type. A call whose argument is typed
   * as BaseActivity runs only this injector, even if the object is a HomeActivity, so any extra
   * fields that the HomeActivity injector would set stay unset.
   */
  @Override
  public void inject(com.altarix.android.ui.activities.BaseActivity baseActivity) {  
    baseActivityMembersInjector.injectMembers(baseActivity);
  }

  /**
   * The injector for this type is built with the shared twelve providers plus EventSink,
   * ContactPicker and ImageApi.
   */
  @Override
  public void inject(com.altarix.android.ui.virtual.VirtualGiftsActivity virtualGiftsActivity) {  
    virtualGiftsActivityMembersInjector.injectMembers(virtualGiftsActivity);
  }

  @Override
  public void inject(com.altarix.android.ui.virtual.tabs.MessageFragment messageFragment) {  
    messageFragmentMembersInjector.injectMembers(messageFragment);
  }

  /**
   * Every other inject method uses an injector stored during construction; this one gets the
   * library's shared no-op injector on each call.
   */
  @Override
  public void inject(com.altarix.android.ui.virtual.tabs.MediaFragment mediaFragment) {  
    // MediaFragment has no injected members, so a no-op injector is used.
    dagger.internal.MembersInjectors.noOp().injectMembers(mediaFragment);
  }

  @Override
  public void inject(com.altarix.android.ui.virtual.VirtualGiftsContentFragment virtualGiftsContentFragment) {  
    virtualGiftsContentFragmentMembersInjector.injectMembers(virtualGiftsContentFragment);
  }

  @Override
  public void inject(com.altarix.android.ui.intro.TutorialActivity tutorialActivity) {  
    tutorialActivityMembersInjector.injectMembers(tutorialActivity);
  }

  @Override
  public void inject(com.altarix.android.ui.cac.views.CreateACardTabFragment createACardTabFragment) {  
    createACardTabFragmentMembersInjector.injectMembers(createACardTabFragment);
  }

  /**
   * Uses the home injector, whose argument list includes the shared twelve plus five more; the
   * base injector is not involved.
   */
  @Override
  public void inject(com.altarix.android.ui.home.HomeActivity homeActivity) {  
    homeActivityMembersInjector.injectMembers(homeActivity);
  }

  @Override
  public void inject(com.altarix.android.ui.billing.BillingActivity billingActivity) {  
    billingActivityMembersInjector.injectMembers(billingActivity);
  }

  @Override
  public void inject(com.altarix.android.ui.login.LoginActivity loginActivity) {  
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  @Override
  public void inject(com.altarix.android.ui.shipping.ShippingActivity shippingActivity) {  
    shippingActivityMembersInjector.injectMembers(shippingActivity);
  }

  @Override
  public void inject(com.altarix.android.ui.virtual.VirtualGiftsReviewActivity virtualGiftsReviewActivity) {  
    virtualGiftsReviewActivityMembersInjector.injectMembers(virtualGiftsReviewActivity);
  }

  @Override
  public void inject(com.altarix.android.ui.billing.PolicyFragment policyFragment) {  
    policyFragmentMembersInjector.injectMembers(policyFragment);
  }

  @Override
  public void inject(com.altarix.android.ui.billing.BillingFragment billingFragment) {  
    billingFragmentMembersInjector.injectMembers(billingFragment);
  }

  @Override
  public void inject(com.altarix.android.ui.order_history.OrderHistoryActivity orderHistoryActivity) {  
    orderHistoryActivityMembersInjector.injectMembers(orderHistoryActivity);
  }

  @Override
  public void inject(com.altarix.android.ui.order_history.InvoiceDetailsActivity invoiceDetailsActivity) {  
    invoiceDetailsActivityMembersInjector.injectMembers(invoiceDetailsActivity);
  }

  @Override
  public void inject(com.altarix.android.ui.web.WebviewActivity webviewActivity) {  
    webviewActivityMembersInjector.injectMembers(webviewActivity);
  }

  @Override
  public void inject(com.altarix.android.ui.intro.PolicyActivity policyActivity) {  
    policyActivityMembersInjector.injectMembers(policyActivity);
  }

  @Override
  public void inject(com.altarix.android.ui.virtual.tabs.RecipientFragment recipientFragment) {  
    recipientFragmentMembersInjector.injectMembers(recipientFragment);
  }

  /**
   * PinPopup's injector takes only EventSink.
   */
  @Override
  public void inject(com.altarix.android.ui.wallet.fragments.PinPopup pinPopup) {  
    pinPopupMembersInjector.injectMembers(pinPopup);
  }

  @Override
  public void inject(com.altarix.android.ui.cardmanager.AddressPopup addressPopup) {  
    addressPopupMembersInjector.injectMembers(addressPopup);
  }

  @Override
  public void inject(com.altarix.android.ui.cardmanager.CardDetailsActivity cardDetailsActivity) {  
    cardDetailsActivityMembersInjector.injectMembers(cardDetailsActivity);
  }

  @Override
  public void inject(com.altarix.android.ui.intro.SplashActivity splashActivity) {  
    splashActivityMembersInjector.injectMembers(splashActivity);
  }

  @Override
  public void inject(com.altarix.android.ui.virtual.AnimationsActivity animationsActivity) {  
    animationsActivityMembersInjector.injectMembers(animationsActivity);
  }

  @Override
  public void inject(com.altarix.android.ui.shipping.ListPickerDialog listPickerDialog) {  
    listPickerDialogMembersInjector.injectMembers(listPickerDialog);
  }

  @Override
  public void inject(com.altarix.android.ui.virtual.AnimationDialog animationDialog) {  
    animationDialogMembersInjector.injectMembers(animationDialog);
  }

  @Override
  public void inject(com.altarix.android.ui.wallet.activities.WalletActivity walletActivity) {  
    walletActivityMembersInjector.injectMembers(walletActivity);
  }

  @Override
  public void inject(com.altarix.android.ui.profile.ProfileActivity profileActivity) {  
    profileActivityMembersInjector.injectMembers(profileActivity);
  }

  @Override
  public void inject(com.altarix.android.ui.wallet.activities.WalletTransactionsActivity walletTransactionsActivity) {  
    walletTransactionsActivityMembersInjector.injectMembers(walletTransactionsActivity);
  }

  @Override
  public void inject(com.altarix.android.ui.profile.AddPaymentActivity addPaymentActivity) {  
    addPaymentActivityMembersInjector.injectMembers(addPaymentActivity);
  }

  @Override
  public void inject(com.altarix.android.ui.profile.SavedPaymentsActivity savedPaymentsActivity) {  
    savedPaymentsActivityMembersInjector.injectMembers(savedPaymentsActivity);
  }

  @Override
  public void inject(com.altarix.android.ui.cardmanager.ActivateBalanceCheckActivity activateBalanceCheckActivity) {  
    activateBalanceCheckActivityMembersInjector.injectMembers(activateBalanceCheckActivity);
  }

  @Override
  public void inject(com.altarix.android.ui.rewards.RewardsActivity rewardsActivity) {  
    rewardsActivityMembersInjector.injectMembers(rewardsActivity);
  }

  @Override
  public void inject(com.altarix.android.ui.crop.CropImageActivity cropImageActivity) {  
    cropImageActivityMembersInjector.injectMembers(cropImageActivity);
  }

  @Override
  public void inject(com.altarix.android.ui.home.actions.EGiftProductAction eGiftProductAction) {  
    eGiftProductActionMembersInjector.injectMembers(eGiftProductAction);
  }

  @Override
  public void inject(com.altarix.android.ui.home.actions.CreateACardProductAction createACardProductAction) {  
    createACardProductActionMembersInjector.injectMembers(createACardProductAction);
  }

  @Override
  public void inject(com.altarix.android.ui.rewards.RewardsContentFragment rewardsContentFragment) {  
    rewardsContentFragmentMembersInjector.injectMembers(rewardsContentFragment);
  }

  @Override
  public void inject(com.altarix.android.ui.virtual.tabs.MerchantsFragment merchantsFragment) {  
    merchantsFragmentMembersInjector.injectMembers(merchantsFragment);
  }

  @Override
  public void inject(com.altarix.android.ui.fragments.RateUsDialog rateUsDialog) {  
    rateUsDialogMembersInjector.injectMembers(rateUsDialog);
  }

  @Override
  public void inject(com.altarix.android.ui.login.LoginFragment loginFragment) {  
    loginFragmentMembersInjector.injectMembers(loginFragment);
  }

  @Override
  public void inject(com.altarix.android.ui.login.SignupFragment signupFragment) {  
    signupFragmentMembersInjector.injectMembers(signupFragment);
  }

  @Override
  public void inject(com.altarix.android.ui.login.ForgotPasswordFragment forgotPasswordFragment) {  
    forgotPasswordFragmentMembersInjector.injectMembers(forgotPasswordFragment);
  }

  @Override
  public void inject(com.altarix.android.ui.login.SocialSignUpFragment socialSignUpFragment) {  
    socialSignUpFragmentMembersInjector.injectMembers(socialSignUpFragment);
  }

  @Override
  public void inject(com.altarix.android.ui.wallet.fragments.EGiftListFragment eGiftListFragment) {  
    eGiftListFragmentMembersInjector.injectMembers(eGiftListFragment);
  }

  @Override
  public void inject(com.altarix.android.ui.wallet.fragments.PlasticListFragment plasticListFragment) {  
    plasticListFragmentMembersInjector.injectMembers(plasticListFragment);
  }

  @Override
  public void inject(com.altarix.android.ui.wallet.fragments.AllGiftsListFragment allGiftsListFragment) {  
    allGiftsListFragmentMembersInjector.injectMembers(allGiftsListFragment);
  }

  @Override
  public void inject(com.altarix.android.ui.wallet.fragments.WalletTabsFragment walletTabsFragment) {  
    walletTabsFragmentMembersInjector.injectMembers(walletTabsFragment);
  }

  @Override
  public void inject(com.altarix.android.ui.linking.DeepLinkingService deepLinkingService) {  
    deepLinkingServiceMembersInjector.injectMembers(deepLinkingService);
  }

  /**
   * Services and receivers are injected here as well as UI classes; this service's injector takes
   * only PreferenceStore.
   */
  @Override
  public void inject(com.altarix.android.network.gcm.RegistrationIntentService registrationIntentService) {  
    registrationIntentServiceMembersInjector.injectMembers(registrationIntentService);
  }

  @Override
  public void inject(com.altarix.android.ui.linking.GiftCardsInstallReferrerReceiver giftCardsInstallReferrerReceiver) {  
    giftCardsInstallReferrerReceiverMembersInjector.injectMembers(giftCardsInstallReferrerReceiver);
  }

  /**
   * GcmService's injector takes only ContestEntryHelper.
   */
  @Override
  public void inject(com.altarix.android.network.gcm.GcmService gcmService) {  
    gcmServiceMembersInjector.injectMembers(gcmService);
  }

  @Override
  public void inject(com.altarix.android.ui.cac.views.CreateACardActivity createACardActivity) {  
    createACardActivityMembersInjector.injectMembers(createACardActivity);
  }

  @Override
  public void inject(com.altarix.android.ui.cac.views.tabs.AddPhoto addPhoto) {  
    addPhotoMembersInjector.injectMembers(addPhoto);
  }

  @Override
  public void inject(com.altarix.android.ui.cac.views.tabs.Embossment embossment) {  
    embossmentMembersInjector.injectMembers(embossment);
  }

  /**
   * This Network is the tab type from the create-a-card views package, not a type from the network
   * package. Its injector takes only CacModel and the navigator.
   */
  @Override
  public void inject(com.altarix.android.ui.cac.views.tabs.Network network) {  
    networkMembersInjector.injectMembers(network);
  }

  @Override
  public void inject(com.altarix.android.ui.cac.views.tabs.Value value) {  
    valueMembersInjector.injectMembers(value);
  }

  @Override
  public void inject(com.altarix.android.ui.cac.views.tabs.Packaging packaging) {  
    packagingMembersInjector.injectMembers(packaging);
  }

  @Override
  public void inject(com.altarix.android.ui.cac.views.tabs.Messaging messaging) {  
    messagingMembersInjector.injectMembers(messaging);
  }

  @Override
  public void inject(com.altarix.android.ui.cac.views.StandardGreetingsActivity standardGreetingsActivity) {  
    standardGreetingsActivityMembersInjector.injectMembers(standardGreetingsActivity);
  }

  @Override
  public void inject(com.altarix.android.ui.cac.views.CreateACardReviewActivity createACardReviewActivity) {  
    createACardReviewActivityMembersInjector.injectMembers(createACardReviewActivity);
  }

  @Override
  public void inject(com.altarix.android.ui.cac.views.PredesignSelectionActivity predesignSelectionActivity) {  
    predesignSelectionActivityMembersInjector.injectMembers(predesignSelectionActivity);
  }

  @Override
  public void inject(com.altarix.android.ui.cart.ShoppingCartActivity shoppingCartActivity) {  
    shoppingCartActivityMembersInjector.injectMembers(shoppingCartActivity);
  }

  @Override
  public void inject(com.altarix.android.ui.linking.LaunchDelegateActivity launchDelegateActivity) {  
    launchDelegateActivityMembersInjector.injectMembers(launchDelegateActivity);
  }

  @Override
  public void inject(com.altarix.android.ui.billing.terms.CardHolderTermsFragment cardHolderTermsFragment) {  
    cardHolderTermsFragmentMembersInjector.injectMembers(cardHolderTermsFragment);
  }

  @Override
  public void inject(com.altarix.android.ui.virtual.VirtualGiftsTabFragment virtualGiftsTabFragment) {  
    virtualGiftsTabFragmentMembersInjector.injectMembers(virtualGiftsTabFragment);
  }

  /**
   * BottomAwareWebView's injector takes only EventSink.
   */
  @Override
  public void inject(com.altarix.android.ui.billing.terms.BottomAwareWebView bottomAwareWebView) {  
    bottomAwareWebViewMembersInjector.injectMembers(bottomAwareWebView);
  }

  /**
   * Collects the modules for one component. Only AppModule has a setter; the other four fields are
   * private with no setter, so build() always fills them with default instances.
   */
  public static final class Builder {
    /**
     * Null until build() runs. After the first build() it keeps the DataModule it created, so a
     * second build() on the same builder reuses that instance.
     */
    private DataModule dataModule;

    private AppModule appModule;

    private NetworkModule networkModule;

    private MemberModule memberModule;

    private ViewModule viewModule;

    /**
     * Private, so a builder can only be obtained through DaggerAppComponent.builder().
     */
    private Builder() {  
    }

    /**
     * Example: with b = builder().appModule(m), calling b.build() twice gives two components that
     * share m and the same four default modules. Each component still creates its own Gson, cart
     * and other cached objects, because the DoubleCheck wrappers live inside each component.
     * Calling build() without first calling appModule throws.
     */
    public AppComponent build() {  
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (appModule == null) {
        // The message names the missing module by its canonical name:
        // "com.altarix.android.injection.modules.AppModule must be set". The exception is thrown
        // before any module or provider is created, so a failed build() leaves nothing half-wired.
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // The network, member and view modules are filled with default instances in the same way as
      // the data module.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (memberModule == null) {
        this.memberModule = new MemberModule();
      }
      if (viewModule == null) {
        this.viewModule = new ViewModule();
      }
      // All five module fields are non-null at this point, and the constructor reads them directly
      // without further checks.
      return new DaggerAppComponent(this);
    }

    /**
     * Returns this builder so calls can be chained, as in builder().appModule(m).build(). A second
     * call replaces the stored module, so the last module set before build() is the one used.
     */
    public Builder appModule(AppModule appModule) {  
      // checkNotNull throws NullPointerException for a null argument. So passing null fails here
      // at the call site instead of surfacing later as the IllegalStateException from build().
      this.appModule = dagger.internal.Preconditions.checkNotNull(appModule);
      return this;
    }

  }
}
