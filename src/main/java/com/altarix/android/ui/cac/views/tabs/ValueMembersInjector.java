/*
 * Sets the localModel field of a Value from a single CacModel provider, reading the provider again
 * on every injectMembers call.
 */
package com.altarix.android.ui.cac.views.tabs;

import com.altarix.android.ui.cac.model.CacModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ValueMembersInjector implements MembersInjector<Value> {
  private final Provider<CacModel> localModelProvider;

  public ValueMembersInjector(Provider<CacModel> localModelProvider) {
    // Skipped unless assertions are enabled.
    assert localModelProvider != null;
    this.localModelProvider = localModelProvider;
  }

  @Override
  public void injectMembers(Value instance) {
    // A null target throws before the provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.localModel = localModelProvider.get();
  }

  public static MembersInjector<Value> create(Provider<CacModel> localModelProvider) {
    return new ValueMembersInjector(localModelProvider);
  }
}
