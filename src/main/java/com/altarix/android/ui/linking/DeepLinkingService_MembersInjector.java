/*
 * Fills DeepLinkingService's injected fields from Dagger providers. The constructor and create
 * take seven providers in a fixed order, one per field. injectMembers pulls one value from each
 * provider and writes it straight into the service's package-private fields. The
 * EGiftRedemptionManager provider matters most: that class is marked @Singleton, so within one
 * component the service and GiftCardsInstallReferrerReceiver share the same pending-redemption
 * state.
 */
package com.altarix.android.ui.linking;

import android.os.Handler;

import com.altarix.android.member.SessionState;
import com.altarix.android.network.analytics.AnalyticsTracker;
import com.altarix.android.ui.virtual.VirtualGiftsPresenter;
import com.altarix.android.ui.wallet.WalletPinState;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeepLinkingService_MembersInjector implements MembersInjector<DeepLinkingService> {
  private final Provider<Gson> gsonProvider;
  private final Provider<Handler> handlerProvider;
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;
  private final Provider<VirtualGiftsPresenter> virtualGiftsManagerProvider;
  private final Provider<WalletPinState> walletPinStateProvider;
  private final Provider<SessionState> sessionStateProvider;
  private final Provider<EGiftRedemptionManager> eGiftRedemptionManagerProvider;

  public DeepLinkingService_MembersInjector(Provider<Gson> gsonProvider, Provider<Handler> handlerProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<VirtualGiftsPresenter> virtualGiftsManagerProvider, Provider<WalletPinState> walletPinStateProvider, Provider<SessionState> sessionStateProvider, Provider<EGiftRedemptionManager> eGiftRedemptionManagerProvider) {
    // These assert checks run only when JVM assertions are enabled; otherwise a null provider is
    // stored and fails later, when injectMembers asks it for a value.
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert handlerProvider != null;
    this.handlerProvider = handlerProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    assert virtualGiftsManagerProvider != null;
    this.virtualGiftsManagerProvider = virtualGiftsManagerProvider;
    assert walletPinStateProvider != null;
    this.walletPinStateProvider = walletPinStateProvider;
    assert sessionStateProvider != null;
    this.sessionStateProvider = sessionStateProvider;
    assert eGiftRedemptionManagerProvider != null;
    this.eGiftRedemptionManagerProvider = eGiftRedemptionManagerProvider;
  }

  @Override
  public void injectMembers(DeepLinkingService instance) {
    // A null instance is rejected with a NullPointerException and a clear message before any field
    // is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.gson = gsonProvider.get();
    instance.handler = handlerProvider.get();
    // Field names differ from provider names here and below: analyticsTrackerProvider feeds
    // analyticsModule, walletPinStateProvider feeds walletSessionManager and sessionStateProvider
    // feeds consumerInfoController. Match them by type when adding or reordering.
    instance.analyticsModule = analyticsTrackerProvider.get();
    instance.virtualGiftsPresenter = virtualGiftsManagerProvider.get();
    instance.walletSessionManager = walletPinStateProvider.get();
    instance.consumerInfoController = sessionStateProvider.get();
    instance.eGiftRedemptionManager = eGiftRedemptionManagerProvider.get();
  }

  /**
   * Takes the same parameter order as the constructor. All seven parameter types differ, so
   * swapped arguments fail to compile, but a new dependency must be added at the same position in
   * both places.
   */
  public static MembersInjector<DeepLinkingService> create(Provider<Gson> gsonProvider, Provider<Handler> handlerProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<VirtualGiftsPresenter> virtualGiftsManagerProvider, Provider<WalletPinState> walletPinStateProvider, Provider<SessionState> sessionStateProvider, Provider<EGiftRedemptionManager> eGiftRedemptionManagerProvider) {  
	  return new DeepLinkingService_MembersInjector(gsonProvider, handlerProvider, analyticsTrackerProvider, virtualGiftsManagerProvider, walletPinStateProvider, sessionStateProvider, eGiftRedemptionManagerProvider);  
  }
}
