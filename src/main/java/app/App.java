package app;

import android.app.Application;

import com.altarix.android.injection.component.AppComponent;
import com.altarix.android.injection.component.DaggerAppComponent;
import com.altarix.android.injection.modules.AppModule;

/**
 * Application class: builds the one dependency graph that activities, services, receivers and
 * views inject from.
 */
public class App extends Application {

    private AppComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        // Only AppModule needs the application; build() creates the other four modules.
        component = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
    }

    public AppComponent getComponent() {
        return component;
    }
}
