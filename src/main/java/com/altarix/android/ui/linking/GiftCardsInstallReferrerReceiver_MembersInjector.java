/*
 * Supplies GiftCardsInstallReferrerReceiver's only injected field, eGiftRedemptionManager, from
 * one provider. onReceive fills it through the component before reading the referrer, so the
 * receiver writes its pending code into whichever manager instance the provider returns.
 */
package com.altarix.android.ui.linking;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GiftCardsInstallReferrerReceiver_MembersInjector implements MembersInjector<GiftCardsInstallReferrerReceiver> {
  private final Provider<EGiftRedemptionManager> eGiftRedemptionManagerProvider;

  public GiftCardsInstallReferrerReceiver_MembersInjector(Provider<EGiftRedemptionManager> eGiftRedemptionManagerProvider) {
    assert eGiftRedemptionManagerProvider != null;
    this.eGiftRedemptionManagerProvider = eGiftRedemptionManagerProvider;
  }

  @Override
  public void injectMembers(GiftCardsInstallReferrerReceiver instance) {
    // A null instance is rejected with a NullPointerException before the field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eGiftRedemptionManager = eGiftRedemptionManagerProvider.get();
  }

  public static MembersInjector<GiftCardsInstallReferrerReceiver> create(Provider<EGiftRedemptionManager> eGiftRedemptionManagerProvider) {  
	  return new GiftCardsInstallReferrerReceiver_MembersInjector(eGiftRedemptionManagerProvider);  
  }
}
