package app.ui;

import android.os.Bundle;

import androidx.navigation.NavController;

import kotlin.jvm.internal.Intrinsics;

public final class NavControllerUtils {
    // Bit 2 of mask selects the default (no) arguments.
    public static void navigateSafelyWithDefaults$default(NavController navController, int destinationId, Bundle bundle, int mask, Object marker) {
        Bundle args;
        if ((mask & 2) != 0) {
            args = null;
        } else {
            args = bundle;
        }
        navigateSafely(navController, destinationId, args);
    }

    /**
     * Sets the graph (by its navigation resource id) only when none is set yet; a controller that
     * already has a graph is left as it is.
     */
    public static final void navigateSafely(NavController navController, int destinationId, Bundle bundle) {
        Intrinsics.checkNotNullParameter(navController, "<this>");
        try {
            navController.getGraph();
        } catch (IllegalStateException illegalStateException) {
            navController.setGraph(destinationId, bundle);
        }
    }
}
