/*
 * Supplies SocialSignUpFragment's dependencies from five Dagger providers captured in the
 * constructor. injectMembers takes one value from each provider and assigns it directly to a
 * fragment field. create only wraps the constructor. The fields are set in a different order from
 * the parameters, but each provider still maps to exactly one field.
 */
package com.altarix.android.ui.login;

import com.altarix.android.appstate.AppStarter;
import com.altarix.android.member.MemberStore;
import com.altarix.android.network.account.AccountApi;
import com.altarix.android.network.bus.EventSink;
import com.altarix.android.ui.linking.EGiftRedemptionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets SocialSignUpFragment's five injected fields.
 */
public final class SocialSignUpFragment_MembersInjector implements MembersInjector<SocialSignUpFragment> {
  /**
   * The providers are held for the injector's lifetime. Each injectMembers call asks every
   * provider anew, and whether that yields a shared instance depends on the component's binding.
   */
  private final Provider<EventSink> busProvider;
  private final Provider<AppStarter> appStateControllerProvider;
  private final Provider<AccountApi> userAccountServiceProvider;
  private final Provider<EGiftRedemptionManager> eGiftRedemptionManagerProvider;
  private final Provider<MemberStore> memberSessionManagerProvider;

  public SocialSignUpFragment_MembersInjector(Provider<EventSink> busProvider,
      Provider<AppStarter> appStateControllerProvider,
      Provider<AccountApi> userAccountServiceProvider,
      Provider<EGiftRedemptionManager> eGiftRedemptionManagerProvider,
      Provider<MemberStore> memberSessionManagerProvider) {
    this.busProvider = busProvider;
    this.appStateControllerProvider = appStateControllerProvider;
    this.userAccountServiceProvider = userAccountServiceProvider;
    this.eGiftRedemptionManagerProvider = eGiftRedemptionManagerProvider;
    this.memberSessionManagerProvider = memberSessionManagerProvider;
  }

  public static MembersInjector<SocialSignUpFragment> create(Provider<EventSink> busProvider,
      Provider<AppStarter> appStateControllerProvider,
      Provider<AccountApi> userAccountServiceProvider,
      Provider<EGiftRedemptionManager> eGiftRedemptionManagerProvider,
      Provider<MemberStore> memberSessionManagerProvider) {
    return new SocialSignUpFragment_MembersInjector(busProvider, appStateControllerProvider, userAccountServiceProvider, eGiftRedemptionManagerProvider, memberSessionManagerProvider);
  }

  @Override
  public void injectMembers(SocialSignUpFragment instance) {
    // A null fragment throws a NullPointerException before any provider is asked or any field is
    // set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are written directly, so none of them can be private.
    instance.userAccountService = userAccountServiceProvider.get();
    instance.eGiftRedemptionManager = eGiftRedemptionManagerProvider.get();
    // The field names differ from their types: memberSessionManager takes a MemberStore and
    // appStateController takes an AppStarter. Go by the provider type when rewiring.
    instance.memberSessionManager = memberSessionManagerProvider.get();
    instance.appStateController = appStateControllerProvider.get();
    instance.bus = busProvider.get();
  }
}
