/*
 * The four states of a task: pending, success, error or processing; the companion it creates holds
 * no members.
 */
package app.billing.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum TaskState {
    PENDING,
    SUCCESS,
    ERROR,
    PROCESSING;

    static {
        new Companion(null);
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
