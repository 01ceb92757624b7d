package ai.dalnefen.android.utils;

import android.content.Context;

/**
 * Connectivity helpers of the older version's screens, under the name their Java callers use.
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    /**
     * True when the device has a network that reaches the internet.
     */
    public static boolean isNetworkAvailable(Context context) {
        // A null context gives false rather than an exception, because the Kotlin function takes a
        // nullable Context.
        return NetworkUtilsKt.isNetworkAvailable(context);
    }
}
