package app.ui;

import android.os.Bundle;

import androidx.navigation.NavController;

import jvm.Intrinsics;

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
     * Navigates only when i() throws IllegalStateException; when it returns normally nothing
     * happens.
     */
    public static final void navigateSafely(NavController navController, int destinationId, Bundle bundle) {
        Intrinsics.checkNotNullParameter(navController, "<this>");
        try {
            navController.i();
        } catch (IllegalStateException illegalStateException) {
            navController.navigate(destinationId, bundle);
        }
    }
}
