/*
 * Supplies SessionState. On each get() it takes a MemberStore and a CardSelection from its
 * providers and passes them to MemberModule.provideConsumerInfoController. No instance is kept, so
 * the singleton scope of the binding has to be enforced by whatever wraps this factory. A null
 * result from the module throws NullPointerException.
 */
package com.altarix.android.injection.modules;

import com.altarix.android.member.CardSelection;
import com.altarix.android.member.MemberStore;
import com.altarix.android.member.SessionState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MemberModule_ProvideConsumerInfoControllerFactory implements Factory<SessionState> {

  private final MemberModule module;
  private final Provider<MemberStore> sessionManagerProvider;
  private final Provider<CardSelection> stateHolderProvider;

  @Override public SessionState get() {
    return provideConsumerInfoController();
  }

  public MemberModule_ProvideConsumerInfoControllerFactory(
      MemberModule module,
      Provider<MemberStore> sessionManagerProvider,
      Provider<CardSelection> stateHolderProvider) {
    // These assertions are active only when enabled at runtime. Otherwise a null provider is
    // stored and only fails at get().
    assert module != null;
    this.module = module;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
    assert stateHolderProvider != null;
    this.stateHolderProvider = stateHolderProvider;
  }

  public SessionState provideConsumerInfoController() {
    // The MemberStore is fetched before the CardSelection, so that store and its own dependencies
    // resolve first.
    return Preconditions.checkNotNull(
        module.provideConsumerInfoController(
            sessionManagerProvider.get(), stateHolderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut that forwards its arguments unchanged to the constructor.
   */
  public static Factory<SessionState> create(
      MemberModule module,
      Provider<MemberStore> sessionManagerProvider,
      Provider<CardSelection> stateHolderProvider) {
    return new MemberModule_ProvideConsumerInfoControllerFactory(
        module, sessionManagerProvider, stateHolderProvider);
  }
}
