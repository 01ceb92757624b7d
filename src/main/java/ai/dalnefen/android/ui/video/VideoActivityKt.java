/*
 * Static setter that writes an AppEvents instance directly into a VideoActivity's globalEvent
 * field.
 */
package ai.dalnefen.android.ui.video;

import app.share.AppEvents;

public final class VideoActivityKt {

    public static void setGlobalEvent(VideoActivity videoActivity, AppEvents appEvents) {
        videoActivity.globalEvent = appEvents;
    }
}
