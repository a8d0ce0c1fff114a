/*
 * Supplies SharedPreferences by passing the Context from its provider to
 * DataModule.providesSharedPreferences on each get(). A null result is turned into a
 * NullPointerException, and no instance is kept between calls.
 */
package com.altarix.android.injection.modules;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvidesSharedPreferencesFactory implements Factory<SharedPreferences> {

  private final DataModule module;
  private final Provider<Context> contextProvider;

  @Override public SharedPreferences get() {
    return provideSharedPreferences();
  }

  public DataModule_ProvidesSharedPreferencesFactory(DataModule module,
      Provider<Context> contextProvider) {
    // Checked only when assertions are enabled. Without that, a null here fails at the first
    // get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public SharedPreferences provideSharedPreferences() {
    // The Context is fetched anew on every call, so the preferences come from whatever Context the
    // provider currently yields.
    return Preconditions.checkNotNull(
        module.providesSharedPreferences(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(DataModule module,
      Provider<Context> contextProvider) {
    // Same as calling the constructor.
    return new DataModule_ProvidesSharedPreferencesFactory(module, contextProvider);
  }
}
