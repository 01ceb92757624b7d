/*
 * Declares the closed set of intents that the drafts view model accepts; its only case, Refresh,
 * is a shared singleton that asks for a reload.
 */
package app.ui.drafts;

import kotlin.jvm.internal.DefaultConstructorMarker;
import mvi.MviIntent;

public abstract sealed class DraftsIntent implements MviIntent {

    private DraftsIntent() {
    }

    public DraftsIntent(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class Refresh extends DraftsIntent {
        public static final Refresh INSTANCE = new Refresh();

        private Refresh() {
            super(null);
        }
    }
}
