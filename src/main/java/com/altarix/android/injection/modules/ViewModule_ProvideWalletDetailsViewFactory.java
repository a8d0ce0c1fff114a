/*
 * Supplies a WalletDetailsView from four dependencies: an EventSink, a CardInfoController, a
 * CardWalletApi and a WalletPinState. get() fetches each from its provider and passes them to
 * ViewModule.provideWalletDetailsView. In ViewModule the WalletPinState is built from a
 * PinEntryController, so that object is needed before this view can be made. A null return raises
 * a NullPointerException.
 */
package com.altarix.android.injection.modules;

import com.altarix.android.network.account.CardWalletApi;
import com.altarix.android.network.bus.EventSink;
import com.altarix.android.ui.cardmanager.CardInfoController;
import com.altarix.android.ui.wallet.WalletDetailsView;
import com.altarix.android.ui.wallet.WalletPinState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModule_ProvideWalletDetailsViewFactory implements Factory<WalletDetailsView> {
  private final Provider<EventSink> appContextProvider;
  private final Provider<CardInfoController> cardInfoControllerProvider;
  private final ViewModule module;
  private final Provider<WalletPinState> sessionManagerProvider;
  private final Provider<CardWalletApi> validationServiceProvider;

  /**
   * Parameter order matches the module method: EventSink, CardInfoController, CardWalletApi,
   * WalletPinState. The fields are declared alphabetically, which has no effect on behavior.
   */
  public ViewModule_ProvideWalletDetailsViewFactory(ViewModule module, Provider<EventSink> appContextProvider, Provider<CardInfoController> cardInfoControllerProvider, Provider<CardWalletApi> validationServiceProvider, Provider<WalletPinState> sessionManagerProvider) {
    assert module != null;
    this.module = module;
    assert appContextProvider != null;
    this.appContextProvider = appContextProvider;
    assert cardInfoControllerProvider != null;
    this.cardInfoControllerProvider = cardInfoControllerProvider;
    assert validationServiceProvider != null;
    this.validationServiceProvider = validationServiceProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public WalletDetailsView get() {
    // Providers are read left to right, so the WalletPinState is resolved last. If an earlier
    // provider throws, no later one is asked and the module is not called.
    return Preconditions.checkNotNull(this.module.provideWalletDetailsView(this.appContextProvider.get(), this.cardInfoControllerProvider.get(), this.validationServiceProvider.get(), this.sessionManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WalletDetailsView> create(ViewModule module, Provider<EventSink> appContextProvider, Provider<CardInfoController> cardInfoControllerProvider, Provider<CardWalletApi> validationServiceProvider, Provider<WalletPinState> sessionManagerProvider) {
    return new ViewModule_ProvideWalletDetailsViewFactory(module, appContextProvider, cardInfoControllerProvider, validationServiceProvider, sessionManagerProvider);
  }
}
