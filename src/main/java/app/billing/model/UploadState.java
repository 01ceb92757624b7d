/*
 * Upload states, with a companion that maps a stored ordinal back to a constant.
 */
package app.billing.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum UploadState {
    PENDING,
    SUCCESS,
    ERROR,
    PROCESSING;

    public static final Companion companion = new Companion(null);

    public static final class Companion {

        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final UploadState fromOrdinal(int i) {
            UploadState[] uploadStateArrValues = UploadState.values();
            // Out-of-range input falls back to PENDING, so 1 gives SUCCESS but -1 or 4 give
            // PENDING.
            return (i >= 0 && i <= kotlin.collections.ArraysKt.getLastIndex(uploadStateArrValues)) ? uploadStateArrValues[i] : PENDING;
        }
    }
}
