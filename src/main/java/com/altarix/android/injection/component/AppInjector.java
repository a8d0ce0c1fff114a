/*
 * Declares one members-injection method per class whose fields the object graph fills in;
 * AppComponent inherits them, so Dagger generates their bodies. A caller first builds or receives
 * an instance, then passes it to the matching overload, which sets that instance's @Inject members
 * from the bindings reachable in AppComponent. Each overload is keyed only by its parameter type,
 * so a class can be injected only once it has its own entry here.
 */
package com.altarix.android.injection.component;

import com.altarix.android.network.gcm.GcmService;
import com.altarix.android.network.gcm.RegistrationIntentService;
import com.altarix.android.ui.activities.BaseActivity;
import com.altarix.android.ui.billing.BillingActivity;
import com.altarix.android.ui.billing.BillingFragment;
import com.altarix.android.ui.billing.PolicyFragment;
import com.altarix.android.ui.billing.terms.BottomAwareWebView;
import com.altarix.android.ui.billing.terms.CardHolderTermsFragment;
import com.altarix.android.ui.cac.views.CreateACardActivity;
import com.altarix.android.ui.cac.views.CreateACardReviewActivity;
import com.altarix.android.ui.cac.views.CreateACardTabFragment;
import com.altarix.android.ui.cac.views.PredesignSelectionActivity;
import com.altarix.android.ui.cac.views.StandardGreetingsActivity;
import com.altarix.android.ui.cac.views.tabs.AddPhoto;
import com.altarix.android.ui.cac.views.tabs.Embossment;
import com.altarix.android.ui.cac.views.tabs.Messaging;
import com.altarix.android.ui.cac.views.tabs.Network;
import com.altarix.android.ui.cac.views.tabs.Packaging;
import com.altarix.android.ui.cac.views.tabs.Value;
import com.altarix.android.ui.cardmanager.ActivateBalanceCheckActivity;
import com.altarix.android.ui.cardmanager.AddressPopup;
import com.altarix.android.ui.cardmanager.CardDetailsActivity;
import com.altarix.android.ui.cart.ShoppingCartActivity;
import com.altarix.android.ui.crop.CropImageActivity;
import com.altarix.android.ui.fragments.RateUsDialog;
import com.altarix.android.ui.home.HomeActivity;
import com.altarix.android.ui.home.actions.CreateACardProductAction;
import com.altarix.android.ui.home.actions.EGiftProductAction;
import com.altarix.android.ui.intro.PolicyActivity;
import com.altarix.android.ui.intro.SplashActivity;
import com.altarix.android.ui.intro.TutorialActivity;
import com.altarix.android.ui.linking.DeepLinkingService;
import com.altarix.android.ui.linking.GiftCardsInstallReferrerReceiver;
import com.altarix.android.ui.linking.LaunchDelegateActivity;
import com.altarix.android.ui.login.ForgotPasswordFragment;
import com.altarix.android.ui.login.LoginActivity;
import com.altarix.android.ui.login.LoginFragment;
import com.altarix.android.ui.login.SignupFragment;
import com.altarix.android.ui.login.SocialSignUpFragment;
import com.altarix.android.ui.order_history.InvoiceDetailsActivity;
import com.altarix.android.ui.order_history.OrderHistoryActivity;
import com.altarix.android.ui.profile.AddPaymentActivity;
import com.altarix.android.ui.profile.ProfileActivity;
import com.altarix.android.ui.profile.SavedPaymentsActivity;
import com.altarix.android.ui.rewards.RewardsActivity;
import com.altarix.android.ui.rewards.RewardsContentFragment;
import com.altarix.android.ui.shipping.ListPickerDialog;
import com.altarix.android.ui.shipping.ShippingActivity;
import com.altarix.android.ui.virtual.AnimationDialog;
import com.altarix.android.ui.virtual.AnimationsActivity;
import com.altarix.android.ui.virtual.VirtualGiftsActivity;
import com.altarix.android.ui.virtual.VirtualGiftsContentFragment;
import com.altarix.android.ui.virtual.VirtualGiftsReviewActivity;
import com.altarix.android.ui.virtual.VirtualGiftsTabFragment;
import com.altarix.android.ui.virtual.tabs.MediaFragment;
import com.altarix.android.ui.virtual.tabs.MerchantsFragment;
import com.altarix.android.ui.virtual.tabs.MessageFragment;
import com.altarix.android.ui.virtual.tabs.RecipientFragment;
import com.altarix.android.ui.wallet.activities.WalletActivity;
import com.altarix.android.ui.wallet.activities.WalletTransactionsActivity;
import com.altarix.android.ui.wallet.fragments.AllGiftsListFragment;
import com.altarix.android.ui.wallet.fragments.EGiftListFragment;
import com.altarix.android.ui.wallet.fragments.PinPopup;
import com.altarix.android.ui.wallet.fragments.PlasticListFragment;
import com.altarix.android.ui.wallet.fragments.WalletTabsFragment;
import com.altarix.android.ui.web.WebviewActivity;

/**
 * Inject points of application, {@link AppComponent} will be used for injection.
 */
public interface AppInjector {

    void inject(GcmService service);

    void inject(RegistrationIntentService service);

    void inject(BaseActivity baseActivity);

    void inject(BillingActivity billingActivity);

    void inject(BillingFragment billingFragment);

    void inject(PolicyFragment policyFragment);

    void inject(BottomAwareWebView bottomAwareWebView);

    void inject(CardHolderTermsFragment cardHolderTermsFragment);

    void inject(CreateACardActivity createACardActivity);

    void inject(CreateACardReviewActivity createACardReviewActivity);

    void inject(CreateACardTabFragment createACardTabFragment);

    void inject(PredesignSelectionActivity predesignSelectionActivity);

    void inject(StandardGreetingsActivity standardGreetingsActivity);

    /**
     * Each tab class needs its own overload because members injection works on the declared type:
     * injecting a tab through a supertype overload would skip the fields that the tab class itself
     * declares.
     */
    void inject(AddPhoto addPhoto);

    void inject(Embossment embossment);

    void inject(Messaging messaging);

    void inject(Network network);

    void inject(Packaging packaging);

    void inject(Value value);

    void inject(ActivateBalanceCheckActivity activateBalanceCheckActivity);

    void inject(AddressPopup addressPopup);

    void inject(CardDetailsActivity cardDetailsActivity);

    void inject(ShoppingCartActivity shoppingCartActivity);

    void inject(CropImageActivity cropImageActivity);

    void inject(RateUsDialog rateUsDialog);

    void inject(HomeActivity homeActivity);

    void inject(CreateACardProductAction createACardProductAction);

    void inject(EGiftProductAction eGiftProductAction);

    void inject(PolicyActivity policyActivity);

    void inject(SplashActivity splashActivity);

    void inject(TutorialActivity tutorialActivity);

    void inject(DeepLinkingService deepLinkingService);

    void inject(GiftCardsInstallReferrerReceiver giftCardsInstallReferrerReceiver);

    void inject(LaunchDelegateActivity launchDelegateActivity);

    void inject(ForgotPasswordFragment forgotPasswordFragment);

    void inject(LoginActivity loginActivity);

    void inject(LoginFragment loginFragment);

    void inject(SignupFragment signupFragment);

    void inject(SocialSignUpFragment socialSignUpFragment);

    void inject(InvoiceDetailsActivity invoiceDetailsActivity);

    void inject(OrderHistoryActivity orderHistoryActivity);

    void inject(AddPaymentActivity addPaymentActivity);

    void inject(ProfileActivity profileActivity);

    void inject(SavedPaymentsActivity savedPaymentsActivity);

    void inject(RewardsActivity rewardsActivity);

    void inject(RewardsContentFragment rewardsContentFragment);

    void inject(ListPickerDialog listPickerDialog);

    void inject(ShippingActivity shippingActivity);

    void inject(AnimationDialog animationDialog);

    void inject(AnimationsActivity animationsActivity);

    void inject(VirtualGiftsActivity virtualGiftsActivity);

    void inject(VirtualGiftsContentFragment virtualGiftsContentFragment);

    void inject(VirtualGiftsReviewActivity virtualGiftsReviewActivity);

    void inject(VirtualGiftsTabFragment virtualGiftsTabFragment);

    void inject(MediaFragment mediaFragment);

    void inject(MerchantsFragment merchantsFragment);

    void inject(MessageFragment messageFragment);

    void inject(RecipientFragment recipientFragment);

    /**
     * Two overloads with the same parameter type would not compile, so each class appears once;
     * parameter names play no part in matching.
     */
    void inject(WalletActivity walletActivity);

    void inject(WalletTransactionsActivity walletTransactionsActivity);

    void inject(AllGiftsListFragment allGiftsListFragment);

    void inject(EGiftListFragment eGiftListFragment);

    void inject(PinPopup pinPopup);

    void inject(PlasticListFragment plasticListFragment);

    void inject(WalletTabsFragment walletTabsFragment);

    /**
     * To make a new class injectable, add an overload for its exact type here; AppComponent picks
     * it up through inheritance with no change of its own.
     */
    void inject(WebviewActivity webviewActivity);

}
