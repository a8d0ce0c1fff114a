/*
 * Builds EGiftRedemptionManager instances. newInstance calls the no-arg constructor and then runs
 * the members injector to fill memberSessionManager and consumerInfoController. Each get call
 * builds a fresh instance, because this class keeps no cached one.
 */
package com.altarix.android.ui.linking;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class EGiftRedemptionManager_Factory implements Factory<EGiftRedemptionManager> {
  private final MembersInjector<EGiftRedemptionManager> membersInjector;

  public EGiftRedemptionManager_Factory(MembersInjector<EGiftRedemptionManager> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public EGiftRedemptionManager get() {
    return newInstance();
  }

  public EGiftRedemptionManager newInstance() {
    return MembersInjectors.injectMembers(membersInjector, new EGiftRedemptionManager());
  }

  public static Factory<EGiftRedemptionManager> create(MembersInjector<EGiftRedemptionManager> membersInjector) {
	  return new EGiftRedemptionManager_Factory(membersInjector);
  }
}
