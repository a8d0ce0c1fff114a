/*
 * Supplies a WalletPinState by fetching a PinEntryController from pinValidatorProvider and passing
 * it to ViewModule.provideWalletSessionManager. A null result throws a NullPointerException.
 */
package com.altarix.android.injection.modules;

import com.altarix.android.ui.wallet.PinEntryController;
import com.altarix.android.ui.wallet.WalletPinState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModule_ProvideWalletSessionManagerFactory implements Factory<WalletPinState> {
  private final ViewModule module;
  private final Provider<PinEntryController> pinValidatorProvider;

  public ViewModule_ProvideWalletSessionManagerFactory(ViewModule module, Provider<PinEntryController> pinValidatorProvider) {
    assert module != null;
    this.module = module;
    assert pinValidatorProvider != null;
    this.pinValidatorProvider = pinValidatorProvider;
  }

  @Override
  public WalletPinState get() {
    // The controller is read on each call. If pinValidatorProvider yields a shared instance, each
    // WalletPinState made here wraps that same controller.
    return Preconditions.checkNotNull(this.module.provideWalletSessionManager(this.pinValidatorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes its arguments in the same order as the constructor.
   */
  public static Factory<WalletPinState> create(ViewModule module, Provider<PinEntryController> pinValidatorProvider) {
    return new ViewModule_ProvideWalletSessionManagerFactory(module, pinValidatorProvider);
  }
}
