/*
 * Hook through which the application-level component injects the App instance.
 */
package app.di;

import ai.dalnefen.android.App;

public interface AppInjector {
    void inject(App app);
}
