/*
 * Sealed MVI intent type for the profile screen; its only permitted subtype, NoIntent, is a
 * stateless singleton shared through INSTANCE.
 */
package profile;

import mvi.MviIntent;

public abstract sealed class ProfileIntent implements MviIntent {

    private ProfileIntent(){
    }

    public ProfileIntent(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }


    public static final class NoIntent extends ProfileIntent {
        public static final NoIntent INSTANCE = new NoIntent();

        private NoIntent() {
            super();
        }
    }
}
