/*
 * Sets the AppEvents instance on a PhotoActivity by writing its public globalEvent field directly.
 */
package ai.dalnefen.android.ui.photo;

import app.share.AppEvents;

public final class GlobalEventInjector {

    public static void setGlobalEvent(PhotoActivity activity, AppEvents globalEvent) {
        activity.globalEvent = globalEvent;
    }
}
