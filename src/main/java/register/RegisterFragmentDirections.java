/*
 * Navigation entry point for the registration screen. Through the static Companion instance it
 * offers one action toward the sign-in screen, which takes no arguments.
 */
package register;

import ai.dalnefen.android.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RegisterFragmentDirections {
   public static final RegisterFragmentDirections.Companion instance = new RegisterFragmentDirections.Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public final NavDirections getActionSignInFragment() {
            // ActionOnlyNavDirections carries only the action id and an empty argument bundle.
            return new ActionOnlyNavDirections(R.id.actionSignInFragment);
         }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
         }
     }
}
