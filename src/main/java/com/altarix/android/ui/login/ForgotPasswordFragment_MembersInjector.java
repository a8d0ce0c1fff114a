/*
 * Dagger MembersInjector with a single provider. Each injectMembers call rejects a null fragment,
 * then calls get() once and writes the result into the fragment's userAccountService field.
 */
package com.altarix.android.ui.login;

import com.altarix.android.network.account.AccountApi;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets ForgotPasswordFragment's account service.
 */
public final class ForgotPasswordFragment_MembersInjector implements MembersInjector<ForgotPasswordFragment> {
  private final Provider<AccountApi> userAccountServiceProvider;

  public ForgotPasswordFragment_MembersInjector(Provider<AccountApi> userAccountServiceProvider) {
    this.userAccountServiceProvider = userAccountServiceProvider;
  }

  public static MembersInjector<ForgotPasswordFragment> create(Provider<AccountApi> userAccountServiceProvider) {
    return new ForgotPasswordFragment_MembersInjector(userAccountServiceProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A direct field write, so userAccountService must stay visible to this package; each call
    // makes a fresh get(), so whether fragments share one service depends on the provider.
    instance.userAccountService = userAccountServiceProvider.get();
  }
}
