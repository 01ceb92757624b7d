/*
 * Hands out the one shared AppEvents object instead of creating one.
 */
package di;

import app.share.AppEvents;

public final class ProvideAppEventsFactory {

    public static AppEvents provideAppEvents() {
        return AppEvents.INSTANCE;
    }
}
