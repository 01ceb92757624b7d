package app.di;

import ai.dalnefen.android.App;
import app.share.AppPreferences;

public final class AppBinder {

    /**
     * Связывает инъекцию {@link app.share.AppPreferences} с {@link App#q}
     *
     * @param app Экземпляр приложения для внедрения зависимостей
     */
    public static void bind(App app, AppPreferences appPreferences) {
        // Overwrites any earlier value; callers must pass the preferences before the application
        // reads the field.
        app.q = appPreferences;
    }
}
