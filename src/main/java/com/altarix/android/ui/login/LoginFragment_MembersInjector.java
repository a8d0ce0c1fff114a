/*
 * Fills LoginFragment's preference store, account API and app starter fields from three Dagger
 * providers. The providers are captured at construction, and each injectMembers call asks every
 * provider for a value and writes it straight into the fragment. create is a static factory that
 * only calls the constructor.
 */
package com.altarix.android.ui.login;

import com.altarix.android.appstate.AppStarter;
import com.altarix.android.memory.PreferenceStore;
import com.altarix.android.network.account.AccountApi;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets LoginFragment's three injected fields.
 */
public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  /**
   * The providers stay unchanged after construction, and no returned value is cached here;
   * injecting twice asks every provider again.
   */
  private final Provider<PreferenceStore> memoryOperatorProvider;
  private final Provider<AccountApi> userAccountServiceProvider;
  private final Provider<AppStarter> appStateControllerProvider;

  public LoginFragment_MembersInjector(Provider<PreferenceStore> memoryOperatorProvider,
      Provider<AccountApi> userAccountServiceProvider,
      Provider<AppStarter> appStateControllerProvider) {
    this.memoryOperatorProvider = memoryOperatorProvider;
    this.userAccountServiceProvider = userAccountServiceProvider;
    this.appStateControllerProvider = appStateControllerProvider;
  }

  public static MembersInjector<LoginFragment> create(Provider<PreferenceStore> memoryOperatorProvider,
      Provider<AccountApi> userAccountServiceProvider,
      Provider<AppStarter> appStateControllerProvider) {
    return new LoginFragment_MembersInjector(memoryOperatorProvider, userAccountServiceProvider, appStateControllerProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // A null target fails before any provider is asked or any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The target fields can't be private, since this class assigns them directly from the same
    // package.
    instance.memoryOperator = memoryOperatorProvider.get();
    instance.userAccountService = userAccountServiceProvider.get();
    instance.appStateController = appStateControllerProvider.get();
  }
}
