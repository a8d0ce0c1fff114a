package com.altarix.android.injection.modules;

import android.os.Handler;

import com.altarix.android.member.CardSelection;
import com.altarix.android.member.MemberStore;
import com.altarix.android.member.SessionManager;
import com.altarix.android.member.SessionState;
import com.altarix.android.memory.PreferenceStore;
import com.altarix.android.network.KeySetStore;
import com.altarix.android.network.analytics.AnalyticsTracker;
import com.altarix.android.network.bus.EventSink;
import com.altarix.android.network.gcm.ContestEntryHelper;
import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class MemberModule {

  /**
   * The parameter named sessionManager is a MemberStore, not the SessionManager bound further
   * down.
   */
  @Provides @Singleton
  public SessionState provideConsumerInfoController(MemberStore sessionManager,
                                                     CardSelection stateHolder) {
    return new SessionState(sessionManager, stateHolder);
  }

  /**
   * Gson comes from DataModule, so member data is read and written with the adapters registered
   * there.
   */
  @Provides @Singleton
  public MemberStore provideMemberSessionManager(
          Gson gson,
          KeySetStore network,
          PreferenceStore memory) {

    return new MemberStore(gson, network, memory);
  }

  @Provides @Singleton
  public CardSelection provideMemberStateHolder() {
    return new CardSelection();
  }

  @Provides @Singleton
  SessionManager provideMemberNetworkHelper(EventSink client) {
    return new SessionManager(client);
  }

  /**
   * The parameter named memory is the MemberStore, not the PreferenceStore.
   */
  @Provides @Singleton
  ContestEntryHelper provideGcmRegistrar(Handler handler,
                                            AnalyticsTracker tracker,
                                            MemberStore memory) {

    return new ContestEntryHelper(handler, tracker, memory);
  }
}
