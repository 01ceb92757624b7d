/*
 * Sends named events to Firebase Analytics. Item id, item name, content type and error value are
 * attached as bundle strings only when they are non-empty. The FirebaseAnalytics instance is
 * created on first use from the stored context and then reused. The two-argument logEvent goes
 * through the static logEvent$default, whose bit mask chooses which optional arguments take their
 * defaults before it calls the five-argument form.
 */
package ai.dalnefen.android.managers;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class Analytics {

    private final Context appContext;

    /**
     * Kotlin's default lazy runs this block at most once, on the first getValue, so the context
     * must be usable by the first logEvent.
     */
    private final Lazy analyticsLazy = LazyKt.lazy(new Function0() {
        @Override
        public final FirebaseAnalytics invoke() {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(appContext);
            return firebaseAnalytics;
        }
    });

    public Analytics(Context _context) {
        appContext = _context;
    }

    private FirebaseAnalytics getFirebaseAnalytics() {
        return (FirebaseAnalytics) analyticsLazy.getValue();
    }

    public final void logEvent(
            String eventKey,
            @Nullable String itemId,
            @Nullable String itemName,
            @Nullable String contentType,
            @Nullable String errorValue
    ) {
        Bundle bundle = new Bundle();

        if (bundle != null) {
            // XOR with true negates the check, so the key is written only for non-null, non-empty
            // text; null and "" both leave it out.
            if (true ^ (itemId == null || itemId.length() == 0)) {
                bundle.putString("item_id", itemId);
            }
            if (true ^ (itemName == null || itemName.length() == 0)) {
                bundle.putString("item_name", itemName);
            }
            if (true ^ (contentType == null || contentType.length() == 0)) {
                bundle.putString("content_type", contentType);
            }
            if (true ^ (errorValue == null || errorValue.length() == 0)) {
                bundle.putString("error_value", errorValue);
            }

            // With every optional value missing, the event is still logged, with an empty bundle.
            this.getFirebaseAnalytics().logEvent(eventKey, bundle);
        }
    }

    /**
     * The two-argument form Kotlin callers use: the item name is the item id.
     */
    public final void logEvent(String eventKey, @Nullable String itemId) {
        // Mask 28 is 4|8|16, so itemId is kept, itemName becomes itemId, and contentType and
        // errorValue become null; logEvent("open", "42") logs item_id and item_name both as "42".
        logEvent$default(this, eventKey, itemId, null, null, null, 28, null);
    }

    public static void logEvent$default(
        Analytics analytics,
        String eventKey,
        String itemId,
        String itemName,
        String contentType,
        String errorValue,
        int mask,
        Object marker
    ) {
        // Each set bit replaces one argument with its default; bit 1, for eventKey, is never
        // checked.
        if ((mask & 2) != 0) itemId = null;
        // the item name falls back to the item id
        if ((mask & 4) != 0) itemName = itemId;
        if ((mask & 8) != 0) contentType = null;
        if ((mask & 16) != 0) errorValue = null;

        analytics.logEvent(eventKey, itemId, itemName, contentType, errorValue);
    }
}
