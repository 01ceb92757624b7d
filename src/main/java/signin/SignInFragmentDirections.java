/*
 * Builds the two navigation actions from the sign-in screen, to registration and to password
 * recovery. Neither takes arguments, and each call returns a fresh ActionOnlyNavDirections
 * wrapping an action id from R.
 */
package signin;

import ai.dalnefen.android.R;

import androidx.navigation.NavDirections;

public final class SignInFragmentDirections {
    public static final Actions Companion = new Actions();

    public static final class Actions {
        private Actions() {
        }

        public final NavDirections toRegisterFragment() {
            return new androidx.navigation.ActionOnlyNavDirections( R.id.actionRegisterFragment);
        }

        public final NavDirections toForgotPasswordFragment() {
            return new androidx.navigation.ActionOnlyNavDirections( R.id.actionToForgotPasswordFragment);
        }
    }
}
