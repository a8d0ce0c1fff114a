/*
 * Sets EGiftRedemptionManager's two injected fields, taking one value from the MemberStore
 * provider and one from the SessionState provider. EGiftRedemptionManager_Factory runs this right
 * after construction, so startRedemption can call memberSessionManager.hasValidToken on an
 * injected store.
 */
package com.altarix.android.ui.linking;

import com.altarix.android.member.MemberStore;
import com.altarix.android.member.SessionState;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EGiftRedemptionManager_MembersInjector implements MembersInjector<EGiftRedemptionManager> {
  private final Provider<MemberStore> memberStoreProvider;
  private final Provider<SessionState> sessionStateProvider;

  public EGiftRedemptionManager_MembersInjector(Provider<MemberStore> memberStoreProvider, Provider<SessionState> sessionStateProvider) {
    assert memberStoreProvider != null;
    this.memberStoreProvider = memberStoreProvider;
    assert sessionStateProvider != null;
    this.sessionStateProvider = sessionStateProvider;
  }

  @Override
  public void injectMembers(EGiftRedemptionManager instance) {
    // A null instance fails here with a clear NullPointerException instead of on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.memberSessionManager = memberStoreProvider.get();
    instance.consumerInfoController = sessionStateProvider.get();
  }

  public static MembersInjector<EGiftRedemptionManager> create(Provider<MemberStore> memberStoreProvider, Provider<SessionState> sessionStateProvider) {  
	  return new EGiftRedemptionManager_MembersInjector(memberStoreProvider, sessionStateProvider); 
  }
}
