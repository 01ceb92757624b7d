package ai.dalnefen.android;

import android.app.Application;

import app.analytics.AnalyticsTracker;
import app.di.AppInjector;
import app.share.AppPreferences;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * The Hilt application: it builds the committed AppComponent, which every activity, fragment,
 * service and view model is injected from, then starts analytics and counts the launches that the
 * subscription popup in MainActivity waits for.
 */
public class App extends Application implements GeneratedComponentManagerHolder {

    /**
     * The app's preferences, set by AppComponent through AppBinder.
     */
    public AppPreferences q;

    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return AppComponent.builder().applicationContextModule(new ApplicationContextModule(App.this)).build();
        }
    });

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        ((AppInjector) generatedComponent()).inject(this);
        super.onCreate();
        AnalyticsTracker.INSTANCE.initialize(this);
        q.setAppLaunchCount(q.getAppLaunchCount() + 1);
    }
}
