/*
 * Closed set of one-shot MVI actions for the profile edit screen: refresh, dismiss and retry. Each
 * case is a singleton with no fields and no overridden equals, so cases compare by identity
 * against INSTANCE.
 */
package profileedit.mvi;

import mvi.MviAction;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract sealed class ProfileEditAction implements MviAction {
    private ProfileEditAction() {
    }

    /**
     * Public entry used by the nested cases, which pass null; it only runs the private
     * constructor.
     */
    public ProfileEditAction(DefaultConstructorMarker constructorMarker) {
        this();
    }

    public static final class Refresh extends ProfileEditAction {
        public static final Refresh INSTANCE = new Refresh();

        private Refresh() {
            super(null);
        }
    }

    public static final class Dismiss extends ProfileEditAction {
        public static final Dismiss INSTANCE = new Dismiss();

        private Dismiss() {
            super(null);
        }
    }

    public static final class Retry extends ProfileEditAction {
        public static final Retry INSTANCE = new Retry();

        private Retry() {
            super(null);
        }
    }
}
