/*
 * Navigation directions for the home screen, reached through the Companion singleton.
 * openLeftMenuAction returns a new argument-free ActionOnlyNavDirections for R.id.openLeftMenu on
 * each call.
 */
package app.ui.home;

import ai.dalnefen.android.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HomeNavigation {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        /**
         * The marker is ignored; this constructor only forwards to the private one.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        private Companion() {
        }

        public final NavDirections openLeftMenuAction() {
            return new ActionOnlyNavDirections(R.id.openLeftMenu);
        }
    }
}
