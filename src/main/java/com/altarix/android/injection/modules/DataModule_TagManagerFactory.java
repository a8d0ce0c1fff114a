/*
 * Supplies the TagManager from DataModule.tagManager, using a Context fetched from its provider on
 * every get(). A null result throws NullPointerException with the message given.
 */
package com.altarix.android.injection.modules;

import android.content.Context;

import com.google.android.gms.tagmanager.TagManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_TagManagerFactory implements Factory<TagManager> {

  private final DataModule module;
  private final Provider<Context> contextProvider;

  @Override public TagManager get() {
    return provideTagManager();
  }

  public DataModule_TagManagerFactory(DataModule module, Provider<Context> contextProvider) {
    // These lines run only under enabled assertions. Otherwise nulls are accepted here and fail
    // later.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public TagManager provideTagManager() {
    // The module returns the library's shared Tag Manager for the process, so repeated calls reach
    // the same underlying instance even without caching here.
    return Preconditions.checkNotNull(
        module.tagManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TagManager> create(DataModule module, Provider<Context> contextProvider) {
    return new DataModule_TagManagerFactory(module, contextProvider);
  }
}
