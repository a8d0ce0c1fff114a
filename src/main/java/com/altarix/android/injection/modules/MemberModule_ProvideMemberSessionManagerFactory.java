/*
 * Supplies MemberStore. On each get() it fetches a Gson, a KeySetStore and a PreferenceStore and
 * passes them to MemberModule.provideMemberSessionManager. The Gson provider leads back to
 * DataModule's configured instance, and the PreferenceStore provider leads to the store built on
 * the default preferences. The factory caches nothing, so sharing one MemberStore depends on its
 * caller.
 */
package com.altarix.android.injection.modules;

import com.altarix.android.member.MemberStore;
import com.altarix.android.memory.PreferenceStore;
import com.altarix.android.network.KeySetStore;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MemberModule_ProvideMemberSessionManagerFactory implements Factory<MemberStore> {

  private final MemberModule module;
  private final Provider<Gson> gsonProvider;
  private final Provider<KeySetStore> networkProvider;
  private final Provider<PreferenceStore> memoryProvider;

  /**
   * Every call delegates, so each get() asks the module for a fresh MemberStore unless the caller
   * caches the result.
   */
  @Override public MemberStore get() {
    return provideMemberSessionManager();
  }

  /**
   * networkProvider yields a KeySetStore and memoryProvider a PreferenceStore.
   */
  public MemberModule_ProvideMemberSessionManagerFactory(MemberModule module,
                                                         Provider<Gson> gsonProvider,
                                                         Provider<KeySetStore> networkProvider,
                                                         Provider<PreferenceStore> memoryProvider) {
    // Checked only with assertions enabled. In a normal runtime a null provider is accepted here
    // and causes a NullPointerException later.
    assert module != null;
    this.module = module;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert networkProvider != null;
    this.networkProvider = networkProvider;
    assert memoryProvider != null;
    this.memoryProvider = memoryProvider;
  }

  public MemberStore provideMemberSessionManager() {
    // The three providers are queried left to right: Gson, then KeySetStore, then PreferenceStore.
    // A null from the module throws NullPointerException with the message given.
    return Preconditions.checkNotNull(
        module.provideMemberSessionManager(
            gsonProvider.get(), networkProvider.get(), memoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that takes the same four arguments as the constructor and passes them on
   * unchanged.
   */
  public static Factory<MemberStore> create(
      MemberModule module,
      Provider<Gson> gsonProvider,
      Provider<KeySetStore> networkProvider,
      Provider<PreferenceStore> memoryProvider) {
    return new MemberModule_ProvideMemberSessionManagerFactory(
        module, gsonProvider, networkProvider, memoryProvider);
  }
}
