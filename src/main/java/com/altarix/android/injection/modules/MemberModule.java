/*
 * Binds member-session objects. MemberStore is built from the Gson and PreferenceStore that
 * DataModule provides plus a KeySetStore. SessionState combines that store with a
 * member.CardSelection, a different class from the bus.request CardSelection registered in
 * DataModule's Gson. SessionManager and ContestEntryHelper are also built here, the latter reusing
 * the MemberStore and the analytics tracker. All five bindings are singletons, so these objects
 * share one MemberStore.
 */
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
   * Receives the singleton MemberStore and CardSelection from the two providers below, so session
   * state reads the same stores as every other consumer.
   */
  @Provides @Singleton
  public SessionState provideConsumerInfoController(MemberStore memberStore,
                                                     CardSelection stateHolder) {
    return new SessionState(memberStore, stateHolder);
  }

  /**
   * The Gson passed in is the one with all of DataModule's custom adapters. The PreferenceStore is
   * the one backed by the default preferences and the shared date format.
   */
  @Provides @Singleton
  public MemberStore provideMemberSessionManager(
          Gson gson,
          KeySetStore keySetStore,
          PreferenceStore preferenceStore) {

    return new MemberStore(gson, keySetStore, preferenceStore);
  }

  /**
   * Takes no inputs. Singleton scope makes it one shared holder for everyone who injects
   * CardSelection.
   */
  @Provides @Singleton
  public CardSelection providePaymentMethodManager() {
    return new CardSelection();
  }

  /**
   * Depends only on the EventSink, which is bound outside this module.
   */
  @Provides @Singleton
  SessionManager provideSessionExpiredListener(EventSink client) {
    return new SessionManager(client);
  }

  /**
   * The Handler is bound outside this module. The AnalyticsTracker and MemberStore are the
   * singletons from DataModule and from this module.
   */
  @Provides @Singleton
  ContestEntryHelper providePushNotificationContest(Handler handler,
                                            AnalyticsTracker tracker,
                                            MemberStore memberStore) {

    return new ContestEntryHelper(handler, tracker, memberStore);
  }
}
