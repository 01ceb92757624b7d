/*
 * Returns a new AppSettings report mapper on each call.
 */
package di;

import mapper.AppSettings;

public final class ProvideAppSettingsFactory {

    public static AppSettings provideAppSettings() {
        return new AppSettings();
    }
}
