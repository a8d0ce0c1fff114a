/*
 * Supplies application-wide objects to AppComponent, each marked @Singleton so the component
 * creates it once and shares it. Basic Android handles come from the App passed to the
 * constructor; the Bus feeds the EventSink binding, which in turn feeds ImageUploader and
 * ContactPicker, while AppStarter draws on bindings not defined in this module.
 */
package com.altarix.android.injection.modules;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;

import app.App;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;
import com.android.volley.RequestQueue;
import com.altarix.android.appstate.AppStarter;
import com.altarix.android.member.SessionManager;
import com.altarix.android.memory.PreferenceStore;
import com.altarix.android.network.analytics.AnalyticsTracker;
import com.altarix.android.network.bus.EventSink;
import com.altarix.android.ui.shipping.ContactPicker;
import com.altarix.android.utils.ImageUploader;
import com.altarix.android.utils.views.AppContainer;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Provides application-wide singletons.
 */
@Module
public class AppModule {

    private final App app;

    public AppModule(App app) { this.app = app; }

    @Provides
    @Singleton
    Context provideApplication() {
        return app;
    }

    @Provides
    @Singleton
    AppContainer provideAppContainer() {
        return AppContainer.INSTANCE;
    }

    @Provides
    @Singleton
    Handler provideHandler() {
        // Bound to the main looper, so work posted through this Handler runs on the UI thread
        // whatever thread posts it.
        return new Handler(Looper.getMainLooper());
    }

    @Provides
    @Singleton
    LayoutInflater provideLayoutInflater() {
        // Built from the application context, so inflated views carry the application's theme
        // rather than any activity's.
        return LayoutInflater.from(app);
    }

    @Provides
    @Singleton
    Bus provideBus() {
        // ThreadEnforcer.ANY lets code register and post on any thread; Otto then delivers each
        // event on the thread that posted it.
        return new Bus(ThreadEnforcer.ANY);
    }

    @Provides
    @Singleton
    EventSink provideBusImplementation(Bus bus) {
        // The shared EventSink.DEFAULT is pointed at the Bus instance from provideBus before it is
        // handed out.
        return EventSink.DEFAULT.setTarget(bus);
    }

    @Singleton
    @Provides
    ImageUploader provideCompressBitmapTask(EventSink eventBusAdapter) {
        return new ImageUploader(app, eventBusAdapter);
    }

    @Singleton
    @Provides
    ContactPicker provideContactsAssistant(Handler handler, EventSink eventBusAdapter) {
        return new ContactPicker(handler, eventBusAdapter);
    }

    @Singleton
    @Provides
    AppStarter provideAppStateController(RequestQueue requestQueue, PreferenceStore preferenceStore, AnalyticsTracker networkService, SessionManager dataManager) {
        return new AppStarter(requestQueue, preferenceStore, networkService, dataManager);
    }


}
