/*
 * Supplies SignupFragment's dependencies from five Dagger providers captured at construction.
 * injectMembers pulls one value from each provider and writes it straight into the fragment.
 * create is a plain static factory over the constructor. The assignments run in a different order
 * from the constructor parameters, but each provider feeds exactly one field.
 */
package com.altarix.android.ui.login;

import com.altarix.android.memory.PreferenceStore;
import com.altarix.android.network.account.AccountApi;
import com.altarix.android.ui.linking.EGiftRedemptionManager;
import com.altarix.android.ui.wallet.WalletPinState;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets SignupFragment's five injected fields.
 */
public final class SignupFragment_MembersInjector implements MembersInjector<SignupFragment> {
  /**
   * Each provider is kept as given and asked once per injectMembers call. Nothing here caches what
   * it returns, so a second injection fetches every value again.
   */
  private final Provider<Gson> gsonProvider;
  private final Provider<PreferenceStore> memoryOperatorProvider;
  private final Provider<AccountApi> userAccountServiceProvider;
  private final Provider<WalletPinState> walletSessionManagerProvider;
  private final Provider<EGiftRedemptionManager> eGiftRedemptionManagerProvider;

  public SignupFragment_MembersInjector(Provider<Gson> gsonProvider,
      Provider<PreferenceStore> memoryOperatorProvider,
      Provider<AccountApi> userAccountServiceProvider,
      Provider<WalletPinState> walletSessionManagerProvider,
      Provider<EGiftRedemptionManager> eGiftRedemptionManagerProvider) {
    this.gsonProvider = gsonProvider;
    this.memoryOperatorProvider = memoryOperatorProvider;
    this.userAccountServiceProvider = userAccountServiceProvider;
    this.walletSessionManagerProvider = walletSessionManagerProvider;
    this.eGiftRedemptionManagerProvider = eGiftRedemptionManagerProvider;
  }

  public static MembersInjector<SignupFragment> create(Provider<Gson> gsonProvider,
      Provider<PreferenceStore> memoryOperatorProvider,
      Provider<AccountApi> userAccountServiceProvider,
      Provider<WalletPinState> walletSessionManagerProvider,
      Provider<EGiftRedemptionManager> eGiftRedemptionManagerProvider) {
    return new SignupFragment_MembersInjector(gsonProvider, memoryOperatorProvider, userAccountServiceProvider, walletSessionManagerProvider, eGiftRedemptionManagerProvider);
  }

  @Override
  public void injectMembers(SignupFragment instance) {
    // Rejecting null first means no provider is called and no field is written for a missing
    // target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These fields can't be private because this class sets them directly. Their names don't match
    // the provider types; for example, walletSessionManager receives a WalletPinState. Check the
    // types, not the names, when changing a binding.
    instance.memoryOperator = memoryOperatorProvider.get();
    instance.userAccountService = userAccountServiceProvider.get();
    instance.eGiftRedemptionManager = eGiftRedemptionManagerProvider.get();
    instance.walletSessionManager = walletSessionManagerProvider.get();
    instance.gson = gsonProvider.get();
  }
}
