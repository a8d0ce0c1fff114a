/*
 * Supplies the configured Gson by calling DataModule.providesGson on each get() and rejecting a
 * null result. The factory keeps no copy of the Gson.
 */
package com.altarix.android.injection.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvidesGsonFactory implements Factory<Gson> {

  private final DataModule module;

  @Override public Gson get() {
    return provideGson();
  }

  public DataModule_ProvidesGsonFactory(DataModule module) {
    assert module != null;
    this.module = module;
  }

  public Gson provideGson() {
    // Each call runs the whole adapter registration in the module again. Sharing one instance
    // depends on a caching wrapper around this factory.
    return Preconditions.checkNotNull(
        module.providesGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(DataModule module) {
    return new DataModule_ProvidesGsonFactory(module);
  }
}
