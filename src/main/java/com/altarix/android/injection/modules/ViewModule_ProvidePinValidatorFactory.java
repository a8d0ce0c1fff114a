/*
 * Supplies a PinEntryController. get() fetches a CardWalletApi and a MemberStore and passes them
 * to ViewModule.providePinValidator, throwing a NullPointerException if the module returns null.
 * Only the module and the two providers are stored, so each call asks the module again. This class
 * alone therefore does not make the controller a single shared instance.
 */
package com.altarix.android.injection.modules;

import com.altarix.android.network.account.CardWalletApi;
import com.altarix.android.member.MemberStore;
import com.altarix.android.ui.wallet.PinEntryController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a PinEntryController from a CardWalletApi and a MemberStore through
 * module.providePinValidator.
 */
public final class ViewModule_ProvidePinValidatorFactory implements Factory<PinEntryController> {
  private final ViewModule module;
  private final Provider<MemberStore> pinPolicyProvider;
  private final Provider<CardWalletApi> validationServiceProvider;

  /**
   * The CardWalletApi provider comes before the MemberStore provider, the same order create() and
   * the module method use.
   */
  public ViewModule_ProvidePinValidatorFactory(ViewModule module, Provider<CardWalletApi> validationServiceProvider, Provider<MemberStore> pinPolicyProvider) {
    assert module != null;
    this.module = module;
    assert validationServiceProvider != null;
    this.validationServiceProvider = validationServiceProvider;
    assert pinPolicyProvider != null;
    this.pinPolicyProvider = pinPolicyProvider;
  }

  @Override
  public PinEntryController get() {
    // Both providers are read on every call. The CardWalletApi is read before the MemberStore, so
    // an exception from the first skips the second.
    return Preconditions.checkNotNull(this.module.providePinValidator(this.validationServiceProvider.get(), this.pinPolicyProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shorthand for the constructor.
   */
  public static Factory<PinEntryController> create(ViewModule module, Provider<CardWalletApi> validationServiceProvider, Provider<MemberStore> pinPolicyProvider) {
    return new ViewModule_ProvidePinValidatorFactory(module, validationServiceProvider, pinPolicyProvider);
  }
}
