/*
 * Closed set of user intents for the profile edit screen: save, cancel and load. Each case is a
 * stateless singleton reached through INSTANCE, and equals is not overridden, so matching is by
 * identity.
 */
package profileedit.mvi;

import mvi.MviIntent;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract sealed class ProfileEditIntent implements MviIntent {
    private ProfileEditIntent() {
    }

    /**
     * Delegates to the private constructor; the nested cases call it with null.
     */
    public ProfileEditIntent(DefaultConstructorMarker constructorMarker) {
        this();
    }

    public static final class SaveIntent extends ProfileEditIntent {
        public static final SaveIntent INSTANCE = new SaveIntent();

        private SaveIntent() {
            super(null);
        }
    }

    public static final class CancelIntent extends ProfileEditIntent {
        public static final CancelIntent INSTANCE = new CancelIntent();

        private CancelIntent() {
            super(null);
        }
    }

    public static final class LoadIntent extends ProfileEditIntent {
        public static final LoadIntent INSTANCE = new LoadIntent();

        private LoadIntent() {
            super(null);
        }
    }
}
