/*
 * Sealed MVI action type for the profile screen; its only permitted subtype, NoAction, is a
 * stateless singleton reached through INSTANCE.
 */
package profile;

import mvi.MviAction;

public abstract sealed class ProfileAction implements MviAction {

    private ProfileAction() {
    }

    public ProfileAction(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }


    public static final class NoAction extends ProfileAction {
        public static final NoAction INSTANCE = new NoAction();
        private NoAction(){
            super();
        }
    }
}
