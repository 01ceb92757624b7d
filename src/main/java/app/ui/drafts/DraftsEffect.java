/*
 * Declares the closed set of one-shot effects for the drafts screen; its only case, Empty, is a
 * shared singleton that carries no data.
 */
package app.ui.drafts;

import kotlin.jvm.internal.DefaultConstructorMarker;
import mvi.MviAction;

public abstract sealed class DraftsEffect implements MviAction {

    private DraftsEffect() {
    }

    public DraftsEffect(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class Empty extends DraftsEffect {
        public static final Empty INSTANCE = new Empty();

        private Empty() {
            super(null);
        }
    }

}
