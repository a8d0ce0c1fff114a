/*
 * Supplies the shared SimpleDateFormat by calling DataModule.simpleDateFormat on each get(). That
 * method needs no inputs, so the factory holds only the module.
 */
package com.altarix.android.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.SimpleDateFormat;

public final class DataModule_SimpleDateFormatFactory implements Factory<SimpleDateFormat> {

  private final DataModule module;

  @Override public SimpleDateFormat get() {
    return provideSimpleDateFormat();
  }

  public DataModule_SimpleDateFormatFactory(DataModule module) {
    assert module != null;
    this.module = module;
  }

  public SimpleDateFormat provideSimpleDateFormat() {
    // Each call asks the module again, and the module creates a new formatter each time. A single
    // shared formatter therefore relies on caching outside this class.
    return Preconditions.checkNotNull(
        module.simpleDateFormat(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SimpleDateFormat> create(DataModule module) {
    return new DataModule_SimpleDateFormatFactory(module);
  }
}
