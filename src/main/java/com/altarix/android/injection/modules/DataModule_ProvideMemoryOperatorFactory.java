/*
 * Supplies the PreferenceStore. Each get() fetches the SharedPreferences and the SimpleDateFormat
 * from their providers and hands both to DataModule.provideMemoryOperator. Nothing is cached here,
 * so a second get() calls the module again and builds a new store unless the caller wraps this
 * factory in a caching provider.
 */
package com.altarix.android.injection.modules;

import android.content.SharedPreferences;

import com.altarix.android.memory.PreferenceStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.SimpleDateFormat;

import javax.inject.Provider;

public final class DataModule_ProvideMemoryOperatorFactory implements Factory<PreferenceStore> {

  private final DataModule module;
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  private final Provider<SimpleDateFormat> dateFormatProvider;

  @Override public PreferenceStore get() {
    return provideMemoryOperator();
  }

  public DataModule_ProvideMemoryOperatorFactory(DataModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SimpleDateFormat> dateFormatProvider) {
    // These checks run only when assertions are enabled. Without them a null provider surfaces as
    // a NullPointerException at the first get().
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert dateFormatProvider != null;
    this.dateFormatProvider = dateFormatProvider;
  }

  public PreferenceStore provideMemoryOperator() {
    // Preferences are fetched before the date format. A null result from the module throws
    // NullPointerException with the message below instead of being injected.
    return Preconditions.checkNotNull(
        module.provideMemoryOperator(sharedPreferencesProvider.get(), dateFormatProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PreferenceStore> create(DataModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SimpleDateFormat> dateFormatProvider) {
    // Static shortcut that behaves exactly like the constructor.
    return new DataModule_ProvideMemoryOperatorFactory(module, sharedPreferencesProvider, dateFormatProvider);
  }
}
