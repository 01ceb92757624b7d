/*
 * Wraps one process-wide FirebaseAnalytics handle, held in a static field, behind a singleton that
 * logs custom events, screen views and the user id. initialize must run first, because every
 * logging method reads the field and throws UninitializedPropertyAccessException while it is still
 * null. Event fields are copied into a Bundle under fixed keys. The static default-argument helper
 * resolves omitted values by mask before calling the same logEvent.
 */
package app.analytics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.hilt.android.qualifiers.ApplicationContext;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint("MissingPermission")
public final class AnalyticsTracker {

    /**
     * Static rather than per instance, so one initialize call serves INSTANCE and every later
     * caller; it is replaced if initialize runs again.
     */
    private static FirebaseAnalytics firebaseAnalytics;
    public static final AnalyticsTracker INSTANCE = new AnalyticsTracker();

    private AnalyticsTracker() {}

    // Applies the defaults selected by the mask bits: itemId -> null, itemName -> itemId,
    // contentType -> null, errorValue -> null.
    public static void logEventDefault(AnalyticsTracker tracker, String eventKey, String itemId, String itemName,
                                       String contentType, String errorValue, int mask, Object marker) {
        String id;
        if ((mask & 2) != 0) {
            id = null;
        } else {
            id = itemId;
        }
        // Bit 4 copies the resolved id, not the passed itemId, so mask 6 makes both id and name
        // null; the marker argument is ignored here.
        tracker.logEvent(eventKey, id, (mask & 4) != 0 ? id : itemName, (mask & 8) != 0 ? null : contentType,
                (mask & 0x10) != 0 ? null : errorValue);
    }

    public final void initialize(@ApplicationContext Context appContext) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(appContext);
    }

    // The two-argument form Kotlin callers use: the item name defaults to the item id.
    public static void logEvent(String eventKey, String itemId) {
        INSTANCE.logEvent(eventKey, itemId, itemId, null, null);
    }

    public final void logEvent(String eventKey, String itemId, String itemName, String contentType, String errorValue) {
        Bundle bundle = new Bundle();
        // Null and empty values are left out of the bundle rather than sent as empty strings, so
        // an event with all four fields empty carries an empty bundle.
        if (itemId != null && itemId.length() != 0) {
            bundle.putString("item_id", itemId);
        }
        if (itemName != null && itemName.length() != 0) {
            bundle.putString("item_name", itemName);
        }
        if (contentType != null && contentType.length() != 0) {
            bundle.putString("content_type", contentType);
        }
        if (errorValue != null && errorValue.length() != 0) {
            bundle.putString("error_value", errorValue);
        }
        FirebaseAnalytics analytics = firebaseAnalytics;
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
        }
        analytics.logEvent(eventKey, bundle);
    }

    public final void logScreenView(String screenName, Class<?> clazz) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
        // getSimpleName drops the package, so a class app.start.Foo is reported as Foo; a null
        // clazz fails here with a NullPointerException.
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, clazz.getSimpleName());
        FirebaseAnalytics analytics = firebaseAnalytics;
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
        }
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    public final void setUserId(String value) {
        FirebaseAnalytics analytics = firebaseAnalytics;
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
        }
        analytics.setUserId(value);
    }
}
