/*
 * Builds the ways out of the onboarding video screen, each a bare action id with no arguments;
 * callers reach them through the shared Companion instance, as the private constructor allows no
 * other.
 */
package ai.dalnefen.android.ui.start;

import ai.dalnefen.android.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

/**
 * Navigation actions out of the older onboarding video screen.
 */
public final class StartVideoFragmentDirections {
    public static final Actions Companion = new Actions();

    public static final class Actions {
        private Actions() {
        }

        public final NavDirections actionForward() {
            return new ActionOnlyNavDirections(R.id.actionStartVideoForward);
        }

        public final NavDirections actionPermissionRequired() {
            return new ActionOnlyNavDirections(R.id.actionStartVideoToPermissionRequired);
        }
    }
}
