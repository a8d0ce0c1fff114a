/*
 * Supplies a WalletPinView. get() passes a PinEntryController, an AnalyticsTracker and an
 * EventSink, fetched from their providers, to ViewModule.provideWalletPinView. That method
 * forwards them to the WalletPinView constructor in the same order. The factory stores only the
 * module and the providers, so every get() call builds through the module again.
 */
package com.altarix.android.injection.modules;

import com.altarix.android.network.bus.EventSink;
import com.altarix.android.network.analytics.AnalyticsTracker;
import com.altarix.android.ui.wallet.PinEntryController;
import com.altarix.android.ui.wallet.WalletPinView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a WalletPinView from a PinEntryController, an AnalyticsTracker and an EventSink through
 * module.provideWalletPinView.
 */
public final class ViewModule_ProvideWalletPinViewFactory implements Factory<WalletPinView> {
  private final Provider<EventSink> appContextProvider;
  private final ViewModule module;
  private final Provider<PinEntryController> pinValidatorProvider;
  private final Provider<AnalyticsTracker> sessionStoreProvider;

  /**
   * The providers come in the module method's order (PinEntryController, AnalyticsTracker,
   * EventSink), while the fields are sorted by name. The assignments below pair each parameter
   * with its own field.
   */
  public ViewModule_ProvideWalletPinViewFactory(ViewModule module, Provider<PinEntryController> pinValidatorProvider, Provider<AnalyticsTracker> sessionStoreProvider, Provider<EventSink> appContextProvider) {
    assert module != null;
    this.module = module;
    assert pinValidatorProvider != null;
    this.pinValidatorProvider = pinValidatorProvider;
    assert sessionStoreProvider != null;
    this.sessionStoreProvider = sessionStoreProvider;
    assert appContextProvider != null;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public WalletPinView get() {
    // PinEntryController is resolved first, then AnalyticsTracker, then EventSink. A null result
    // throws NullPointerException.
    return Preconditions.checkNotNull(this.module.provideWalletPinView(this.pinValidatorProvider.get(), this.sessionStoreProvider.get(), this.appContextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shorthand for the constructor, with identical parameter order.
   */
  public static Factory<WalletPinView> create(ViewModule module, Provider<PinEntryController> pinValidatorProvider, Provider<AnalyticsTracker> sessionStoreProvider, Provider<EventSink> appContextProvider) {
    return new ViewModule_ProvideWalletPinViewFactory(module, pinValidatorProvider, sessionStoreProvider, appContextProvider);
  }
}
